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

import org.junit.Test;

public class ZprtappTest {

	static class Printapp extends Zprtapp {
		volatile Zprtwu zdone;
		volatile Thread zdonethread;
		Printapp() { super("en", "US", (Image)null); }
		public void zprtcompleted(Zprtwu prtwu) { zdonethread = Thread.currentThread(); zdone = prtwu; }
	}

	@Test
	public void printWorkRunsOnThreadBThenCompletesOnThreadA() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		Printapp app = new Printapp();
		app.start();
		final double[] imageablex = new double[1];
		Printable twopages = new Printable() {
			public int print(Graphics g, PageFormat pf, int pgnum) {
				if (pgnum > 1) return NO_SUCH_PAGE;
				imageablex[0] = pf.getImageableX();
				g.drawString("Page " + pgnum, 100, 100);
				return PAGE_EXISTS;
			}
		};
		Zprtprocj proc = new Zprtprocj(twopages);
		Zprttestutil.zanswer("Print");
		assertTrue(app.zprtgo(null, 10500, proc, 30, 40, 30, 40));
		for (int i = 0; i < 200 && app.zdone == null; i++) Thread.sleep(50);
		assertEquals(10500, app.zdone.zwui);
		assertEquals("Report printed successfully.", app.zdone.zmsgwku.zmsgs);
		assertNotSame(Thread.currentThread(), app.zdonethread);
		assertTrue(app.zqueempty());
		assertEquals(2, Zprttestutil.zpages(prtdir));
		assertEquals(40, imageablex[0], 0.5);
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
		for (int i = 0; i < 200 && !started[0]; i++) Thread.sleep(50);
		Zprttestutil.zanswer("Yes");
		app.zprtcancel();
		for (int i = 0; i < 200 && app.zdone == null; i++) Thread.sleep(50);
		assertEquals(10501, app.zdone.zwui);
		assertTrue(app.zdone.zmsgwku.zmsgs.endsWith("Print cancelled."));
		assertNotSame(Thread.currentThread(), app.zdonethread);
		assertTrue(app.zqueempty());
		assertEquals(0, Zprttestutil.zpages(prtdir));
	}
}
