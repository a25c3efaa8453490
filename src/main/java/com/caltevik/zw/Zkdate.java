/*
 * A combo box of consecutive days, each shown as a ZDTF_YY_MM_DD date string. By default it spans
 * 365 days before today to 365 days after, with today selected. zfromtime keeps the first day so
 * that zset can map a time to an index by whole days elapsed, and zdftresetidx keeps the index
 * picked by set for zreset.
 */
package com.caltevik.zw;

import com.caltevik.zj.Ztime;

import java.awt.Container;

public class Zkdate extends Zjcombobox {
	/**
	 * Seconds per day, 86400.
	 */
	public static final int NMSDY = 60*60*24;
	Ztime zfromtime;
	int zdftresetidx = 0;
	public Zkdate(Container parent) {
		super(parent);
		Ztime timenow = new Ztime();
		Ztime timework = new Ztime(timenow);
		timework.zdateadd(-365); // 1 y bef
		Ztime timefr = new Ztime(timework);
		timework.zdateadd(730); // 1 y aft
		Ztime timeto = new Ztime(timework);
		set(timefr, timeto, timenow);
	}
	public int set(Ztime timefr, Ztime timeto, Ztime timesel) {
		this.removeAllItems();
		zfromtime = new Ztime(timefr.zdateexactget());
		Ztime timecur = new Ztime(timefr);
		int choidx = 0;
		boolean selNotFound = true;
		int selectedIdx = -1;
		for(;;) {
			addItem(timecur.zdatestr(Ztime.ZDTF_YY_MM_DD));
			timecur.zdateadd(1);
			if (selNotFound) {
				// This picks the first item whose following day is past timesel, so a timesel
				// earlier than timefr selects index 0.
				if (timecur.ztimems>timesel.ztimems) {
					setSelectedIndex(choidx);
					selectedIdx = choidx;
					selNotFound = false;
					zdftresetidx = selectedIdx;
				}
			}
			if (timecur.ztimems>timeto.ztimems) break;
			choidx++;
		}
		return selectedIdx;
	}
	public Ztime zget() {
		return new Ztime((String)getSelectedItem(), Ztime.ZDTF_YY_MM_DD, 0);
	}
	public void zreset() {
		setSelectedIndex(zdftresetidx);
	}
	public int zset(Ztime timeval) {
		int seconds = (int)((timeval.ztimems-zfromtime.ztimems)/1000);
		// For example, 2.5 days after zfromtime is 216000 seconds, which gives index 2.
		int days = seconds/NMSDY;
		if (seconds < 0 || days >= getItemCount()) return -1;
		setSelectedIndex(days);
		return days;
	}
	public int zset(String strDate) {
		return this.zset(new Ztime(strDate, Ztime.ZDTF_YY_MM_DD, 0));
	}
	public void zsetcurdate() {
		Ztime timenow = new Ztime();
		this.zset(timenow);
	}
	public int zsetiso(String strDate) {
		return this.zset(new Ztime(strDate, Ztime.ZDTF_YYYY_MM_DD, 0));
	}
}
