package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zwku;

/**
 * Work unit that runs one print procedure.
 */
public class Zprtwu extends Zwku { 
	public Zprtproc zprtproc; // procedure that runs the print job
	
	/**
	 * This is the constructor.
	 * 
	 * @param prtproc
	 * @param wuid
	 */
	public Zprtwu(Zprtproc prtproc, int wuid) {
		super(0, 0, wuid);

		zprtproc = prtproc;
	}

	
	/**
	 * Runs the print job.
	 * 
	 * @throws Zmsg
	 */
	public void zprint() throws Zmsg {
		zprtproc.zjobstart();
		
		// This message is set only if zjobstart returns without throwing.
		zmsgwku = new Zmsg(0, "Report printed successfully.");
	}

	/**
	 * This allows the cancellation of the print job.
	 * 
	 */
	public void zprintcancel() {
		zprtproc.zprintcancel();
	} 
	
}
