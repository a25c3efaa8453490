/*
 * Runs print jobs through a started Zprtapp and checks where they finish: zprtgo queues a work
 * unit, the job prints off the test thread, and zprtcompleted receives the unit on another thread.
 * Dialogs are clicked by Zprttestutil.zanswer, and printed pages are counted as %%Page: markers in
 * the folder set by zprtdir. A cancel during the first of two queued jobs must end only that job,
 * and a background job's Zmsg must reach System.err.
 */
package com.caltevik.zp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.caltevik.zj.Zmsg;
import com.caltevik.zw.Zgraspace;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

public class ZprtappTest {

	/**
	 * Records each completed unit and the thread it arrived on. The fields are volatile and the
	 * list is locked because completions come from a thread other than the test's.
	 */
	static class Printapp extends Zprtapp {
		volatile Zprtwu zdone;
		volatile Thread zdonethread;
		final ArrayList zdoneall = new ArrayList();
		/**
		 * The cast picks the constructor taking an Image, unlike the int form used at the end of
		 * the first test.
		 */
		Printapp() { super("en", "US", (Image)null); }
		public void zprtcompleted(Zprtwu prtwu) {
			zdonethread = Thread.currentThread();
			zdone = prtwu;
			synchronized (zdoneall) { zdoneall.add(prtwu); }
		}
	}

	@Test
	public void printWorkRunsOnThreadBThenCompletesOnThreadA() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		Printapp app = new Printapp();
		app.start();
		final double[] imageablex = new double[1];
		final double[] paperwid = new double[1];
		Printable twopages = new Printable() {
			public int print(Graphics g, PageFormat pf, int pgnum) {
				if (pgnum > 1) return NO_SUCH_PAGE;
				imageablex[0] = pf.getImageableX();
				paperwid[0] = pf.getPaper().getWidth();
				g.drawString("Page " + pgnum, 100, 100);
				return PAGE_EXISTS;
			}
		};
		Zprtprocj proc = new Zprtprocj(twopages);
		// Started before zprtgo so that its poller, which makes up to 300 tries 100 ms apart, is
		// already looking when the Print dialog appears.
		Zprttestutil.zanswer("Print");
		assertTrue(app.zprtgo(null, 10500, proc, 30, 40, 30, 40));
		// Polls at most 200 times at 50 ms, about 10 s.
		for (int i = 0; i < 200 && app.zdone == null; i++) Thread.sleep(50);
		assertEquals(10500, app.zdone.zwui);
		assertEquals("Report printed successfully.", app.zdone.zmsgwku.zmsgs);
		assertNotSame(Thread.currentThread(), app.zdonethread);
		assertTrue(app.zqueempty());
		assertEquals(2, Zprttestutil.zpages(prtdir));
		// The page format handed to the Printable has imageable x 40 from the margins passed.
		assertEquals(40, imageablex[0], 0.5);

		// the native dialog's job takes the paper size given
		Zprttestutil.zanswer("Print");
		assertTrue(app.zprtgonative(null, 10502, new Zprtprocj(twopages), 30, 40, 30, 40, 1, 500, 700));
		// zdone still holds unit 10500, so the wait is for the new id.
		for (int i = 0; i < 200 && app.zdone.zwui != 10502; i++) Thread.sleep(50);
		assertEquals(500, paperwid[0], 0.5);
		assertTrue(new Zprtapp("en", "US", 0).zqueempty());
	}

	@Test
	public void printCancelledWhilePrintingStillCompletesOnThreadA() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		Printapp app = new Printapp();
		app.start();
		final boolean[] started = new boolean[1];
		Zprtproc proc = new Zprtproc(true, false, false, null, null, null, null, null, null) {
			public int zprint(Zgraspace g, Zprtparampage pgformat, int pgnum, boolean peekonly) throws Zmsg {
				started[0] = true;
				while (!zprintcancelled()) try { Thread.sleep(20); } catch (InterruptedException e) { }
				zprintabortifcancelled();
				return PAGE_EXISTS;
			}
		};
		Zprttestutil.zanswer("Print");
		assertTrue(app.zprtgo(null, 10501, proc, 30, 40, 30, 40));
		// The second job is queued only once the first is inside zprint, so the cancel hits a
		// running job.
		for (int i = 0; i < 200 && !started[0]; i++) Thread.sleep(50);
		Printable onepage = new Printable() {
			public int print(Graphics g, PageFormat pf, int pgnum) { return pgnum > 0 ? NO_SUCH_PAGE : PAGE_EXISTS; }
		};
		Zprttestutil.zanswer("Print");
		assertTrue(app.zprtgo(null, 10502, new Zprtprocj(onepage), 30, 40, 30, 40));
		Zprttestutil.zanswer("Yes");
		app.zprtcancel();
		for (int i = 0; i < 200 && app.zdoneall.size() < 2; i++) Thread.sleep(50);
		Zprtwu first = (Zprtwu)app.zdoneall.get(0);
		assertEquals(10501, first.zwui);
		// The cancelled job still completes with a message ending in the cancel text, and the job
		// queued behind it prints normally.
		assertTrue(first.zmsgwku.zmsgs.endsWith("Print cancelled."));
		assertEquals("Report printed successfully.", ((Zprtwu)app.zdoneall.get(1)).zmsgwku.zmsgs);
		assertNotSame(Thread.currentThread(), app.zdonethread);
		assertTrue(app.zqueempty());
		assertEquals(1, Zprttestutil.zpages(prtdir));

		// a background job's failure is told
		java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
		java.io.PrintStream olderr = System.err;
		// System.err is swapped to capture output and is restored in finally, so later tests keep
		// the real stream.
		System.setErr(new java.io.PrintStream(err, true));
		try {
			new Zprtproc(true, false, false, null, null, null, null, null, null) {
				public int zprint(Zgraspace g, Zprtparampage pgformat, int pgnum, boolean peekonly) throws Zmsg {
					throw new Zmsg(-1, "Paper jam.");
				}
			}.zjobstartbg();
			for (int i = 0; i < 200 && err.size() == 0; i++) Thread.sleep(50);
		} finally {
			System.setErr(olderr);
		}
		assertTrue(err.toString().contains("Paper jam."));
	}
}
