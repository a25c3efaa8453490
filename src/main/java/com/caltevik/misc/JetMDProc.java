/*
 * Runs a print job on a background thread and feeds it pages as work units. zstart records the
 * caller thread and the page format, then starts the job in the background. run performs the job
 * and sends the outcome back to the caller thread as a message. zprint is called per page; it
 * takes one work unit for each new page number and caches it, so repeated calls for the same page
 * reuse that data.
 */
package com.caltevik.misc;

import com.caltevik.report.JetWriter;
import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zthcc;
import com.caltevik.zj.Zwku;
import com.caltevik.zp.Zprtmdpg;
import com.caltevik.zp.Zprtparampage;
import com.caltevik.zp.Zprtproc;
import com.caltevik.zw.Zgraspace;

import java.awt.print.Printable;
import java.sql.SQLException;

public class JetMDProc extends Zprtproc implements Runnable
{
Zthcc jetcallerthread = null;
/**
 * Starts at -1 so that the first zprint call always fetches a unit, even for page 0.
 */
int lastpagereceived;
Zprtmdpg lastpagedata;

public JetMDProc(Zprtproc srcproc)
{
	super(srcproc);

	zparampage = null; //uninitialized page format
	lastpagereceived = -1;
	lastpagedata = null;

}
public void run()
{
Zwku pagedata;
Zmsg msg;

	try
	{
		zjobstart();
		msg = new Zmsg(0, "Report printed successfully.");
	}
	catch (Zmsg m)
	{
		msg = m;
	}

	// The outcome, either the success message or the thrown Zmsg, travels to the caller thread
	// inside a work unit; a Zmsg thrown while sending it is caught with nothing done.
	pagedata = new Zwku(0, 0, 0);
	pagedata.zmsgwku = msg;
	try { jetcallerthread.zwkrqs(pagedata, false, true, null); }
	catch (Zmsg m1) {}

}
public int zprint(Zgraspace g,
	Zprtparampage pgformat,
	int pgnum,
	boolean peekonly)
	throws Zmsg, SQLException
{
Zwku workrec;

	// The cancellation check comes before any base-class printing or fetching of work.
	zprintabortifcancelled();

	super.zprint(g,pgformat,pgnum,peekonly);

	// A new page number consumes the next work unit. A repeated number, such as a peek followed by
	// the real draw, reuses lastpagedata.
	if (pgnum != lastpagereceived)
	{
		workrec = zthct.zwkwa();

		if (workrec == null)
		{
			return Printable.NO_SUCH_PAGE;
		}

		// the end-of-data work unit carries a new caller thread instead of page data
		if (workrec.zwui == JetWriter.JETWID_EOD)
		{
			jetcallerthread = (Zthcc)workrec.zdtot;
			return Printable.NO_SUCH_PAGE;
		}

		lastpagedata = (Zprtmdpg)workrec.zdtot;
		lastpagereceived = pgnum;
	}

	// A peek draws a small marker chosen by the page's data type instead of replaying the full
	// page.
	if (peekonly == true)
	{
		if (lastpagedata.zpgdaty() == Zprtmdpg.DATY_GRAPHIC)
		{
			g.drawLine(10,10,50,50);
		}
		else
		{
			g.drawString("abc",10,10);
		}
		return Printable.PAGE_EXISTS;
	}
	lastpagedata.zreplay(g);
	return Printable.PAGE_EXISTS;

}
public void zstart(Zthcc callerthread, Zprtparampage pageformat)
{

	jetcallerthread = callerthread;

	// The page format is stored before the background job starts, and the constructor left it
	// null.
	zparampage = pageformat;

	zjobstartbg();


}

}
