package com.caltevik.misc;

import com.caltevik.report.JetException;
import com.caltevik.zj.Zthcwin;
import com.caltevik.zp.Zprtsplent;
import com.caltevik.zp.Zprtsplsys;

/**
 * To manage the caltevik spool system up to whole Swing application level which may be applets.
 *
 */
public class JetSpoolSys {
	
	public static String SPL_DFAULT_FOLDER = Zprtsplsys.ZSPL_DFAULT_FOLDER;
	Zprtsplsys zsplsys;
	/**
	 * @param spoolfolder 
	 * 		Spool folder; if null, SPL_DFAULT_FOLDER is used.
	 */
	public JetSpoolSys (String spoolfolder) {
		String jetspoolfolder;
		// Only null falls back to the default folder; a blank string is passed on as given.
		if(spoolfolder == null) {
			jetspoolfolder = SPL_DFAULT_FOLDER;
		}
		else {
			jetspoolfolder = spoolfolder;
		}
		zsplsys = new Zprtsplsys(jetspoolfolder);
	}
	/**
	 * Do nothing right now.
	 */
	public void zaaini(){
		
	}
	
	/**
	 * Create a new spool entry; the parameters are not used yet.
	 */
	public JetSpoolEntry spoolEntryCreate(String reportname, String reportdes, boolean spool2harddisk, Zthcwin listener) throws JetException {
		// The entry always wraps null, whatever arguments are given.
		Zprtsplent splentry = null;
		return new JetSpoolEntry(splentry);
	}
}
