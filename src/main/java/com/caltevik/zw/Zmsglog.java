package com.caltevik.zw;

import com.caltevik.zj.Zmsg;

import java.util.LinkedList;

/**
 * Keeps at most znummsgmax messages. When full, the oldest is dropped first, so with a maximum of
 * 100 the 101st append removes the first message.
 */
public class Zmsglog {
	LinkedList zloglist;
	int znummsgcur = 0; /** <pre> The current number of messages held in this log. </pre>*/
	int znummsgmax = 100; /** <pre> This default Maximum number of messages can be changed. </pre>*/
	public Zmsglog() {
		this.zloglist = new LinkedList();
	}

	public void zmsgappend(Zmsg m) {
		// The test is equality, so the cap holds only while znummsgmax is not set below
		// znummsgcur.
		if (znummsgcur==znummsgmax) {
			this.zloglist.removeFirst();
			this.znummsgcur--;
		}
		this.zloglist.add(m);
		this.znummsgcur++;
	}

	/**
	 * Returns null when the log is empty.
	 */
	public Zmsg zmsggetlast() {
		Zmsg msglast = null;
		int logsize = this.zloglist.size();
		if (logsize>0) {
			msglast = (Zmsg)(this.zloglist.get(this.zloglist.size()-1));
		}
		return msglast;
	}
}
