/*
 * Drives the spool manager window against a temporary folder holding two spooled reports, New with
 * three pages and Old with one, where each page shows a 50-point black square. Setup spools both
 * files, back-dates them so that New is newer, builds the manager on the Swing thread and waits
 * until both rows are listed and an entry is selected. Each test then clicks buttons on the Swing
 * thread and checks the table, the name fields, the message bar, preview pixels or printed pages.
 */
package com.caltevik.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.caltevik.zp.Zprtmdpg;
import com.caltevik.zp.Zprtparampage;
import com.caltevik.zp.Zprtparamreport;
import com.caltevik.zp.Zprtsplent;
import com.caltevik.zp.Zprtsplsys;
import com.caltevik.zp.Zprttestutil;
import com.caltevik.zw.Zjapplet;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JetSpoolMgrTest {
	File spldir;
	JetSpoolMgr mgr;

	// spools a report whose pages each show a black square at x; names have millisecond steps
	File zspool(String name, int pages, int x, long modified) throws Exception {
		// Keeps each spool file's millisecond-based name distinct from the previous one.
		Thread.sleep(2);
		File[] before = spldir.listFiles();
		Zprtparampage pageparam = new Zprtparampage(new PageFormat());
		Zprtsplent ent = new Zprtsplent(true, new Zprtsplsys(spldir.getPath()), null, null,
			new Zprtparamreport(name, name + " report"), pageparam);
		for (int p = 0; p < pages; p++) {
			Zprtmdpg pg = new Zprtmdpg(pageparam);
			pg.fillRect(x, 100, 50, 50);
			ent.zspldataappend(pg);
		}
		ent.zsplclose();
		// The new file is the one that is missing from the listing taken before spooling.
		File[] after = spldir.listFiles();
		for (int i = 0; i < after.length; i++) {
			if (!java.util.Arrays.asList(before).contains(after[i])) {
				// The caller's time decides where the file sorts in the newest-first list,
				// whatever order the files were written in.
				after[i].setLastModified(modified);
				return after[i];
			}
		}
		return null;
	}

	void zedt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	void zwait(int rows) throws Exception {
		// Polls up to 100 times at 50 ms, about 5 s, until the manager is ready, shows the
		// expected number of rows and has an entry selected. A timeout does not fail here; the
		// asserts that follow do.
		for (int i = 0; i < 100 && !(mgr.isready && mgr.splenttb.getRowCount() == rows && mgr.splentry != null); i++) Thread.sleep(50);
		// An empty task on the Swing thread returns only after the events queued before it have
		// run.
		zedt(new Runnable() { public void run() {} });
	}

	// black at x, y of the preview pane
	boolean zshows(int x, int y) throws Exception {
		final BufferedImage img = new BufferedImage(1024, 1024, BufferedImage.TYPE_INT_RGB);
		zedt(new Runnable() { public void run() { mgr.zprtpvwpane.paint(img.getGraphics()); } });
		// Paints the preview into a fresh image and tests a single pixel. 325,125 and 125,125 are
		// the centres of New's and Old's squares in page coordinates.
		return img.getRGB(x, y) == Color.BLACK.getRGB();
	}

	@Before
	public void start() throws Exception {
		spldir = Files.createTempDirectory("spl").toFile();
		// Old is 100 s old and New is 50 s old, so New must be row 0.
		zspool("Old", 1, 100, System.currentTimeMillis() - 100000);
		zspool("New", 3, 300, System.currentTimeMillis() - 50000);
		zedt(new Runnable() { public void run() {
			mgr = new JetSpoolMgr(spldir.getPath());
			// A shared static frame, disposed in stop after each test.
			Zjapplet.zappframe = new JFrame("Spool Manager");
			Zjapplet.zappframe.getContentPane().add(mgr);
			Zjapplet.zappframe.setSize(700, 740);
			mgr.init();
			mgr.start();
			Zjapplet.zappframe.setVisible(true);
		}});
		zwait(2);
	}

	@After
	public void stop() {
		Zjapplet.zappframe.dispose();
	}

	@Test
	public void listsNewestFirstWithTheirNames() throws Exception {
		assertEquals(true, mgr.splenttb.isShowing());
		assertEquals("New", mgr.splenttb.getValueAt(0, 0));
		assertEquals("Old", mgr.splenttb.getValueAt(1, 0));
		// Newest gets the current time, so after the refresh it must come first.
		zspool("Newest", 1, 200, System.currentTimeMillis());
		zedt(new Runnable() { public void run() { mgr.splenttb.clearSelection(); mgr.zrefreshbtn.doClick(); } });
		// Waits for the third row first, because zwait also needs an entry to be selected.
		for (int i = 0; i < 100 && mgr.splenttb.getRowCount() != 3; i++) Thread.sleep(50);
		zwait(3);
		assertEquals("Newest", mgr.splenttb.getValueAt(0, 0));
		assertEquals("New", mgr.splenttb.getValueAt(1, 0));
		assertEquals("Old", mgr.splenttb.getValueAt(2, 0));
		// The refresh must not have logged any message.
		assertEquals(null, mgr.zmsglog.zmsggetlast());
	}

	@Test
	public void selectingShowsPageOneNameAndDescription() throws Exception {
		assertEquals("New", mgr.repnamef.getText());
		assertEquals("New report", mgr.repdesf.getText());
		assertSame(mgr.splentry, mgr.zprtpvwpane.zsplentry);
		assertEquals(true, zshows(325, 125));
		zedt(new Runnable() { public void run() { mgr.splenttb.setRowSelectionInterval(1, 1); } });
		assertEquals("Old", mgr.repnamef.getText());
		assertEquals("Old report", mgr.repdesf.getText());
		assertEquals(1, mgr.zpvwpagenumf.zgetint());
		assertEquals(true, zshows(125, 125));
		assertFalse(zshows(325, 125));
	}

	@Test
	public void pagingStopsAtTheLastPageAndZooms() throws Exception {
		zedt(new Runnable() { public void run() {
			mgr.zpvwpagelastbtn.doClick();
			assertEquals(3, mgr.zpvwpagenumf.zgetint());
			mgr.zpvwpagenextbtn.doClick();
			// Asking for the page after the last one keeps page 3 and reports this message.
			assertEquals("Page number exceeds maximum number of page.", mgr.zmsgbtn.getText());
			mgr.zpvwpageprevbtn.doClick();
			assertEquals(2, mgr.zpvwpagenumf.zgetint());
			mgr.zpvwpagefirstbtn.doClick();
			assertEquals(1, mgr.zpvwpagenumf.zgetint());
		}});
		// At the first zoom this pixel lies off the square; after zooming in, the enlarged page
		// covers it.
		assertFalse(zshows(605, 250));
		zedt(new Runnable() { public void run() { mgr.zzoominbtn.doClick(); } });
		assertEquals(true, zshows(605, 250));
	}

	@Test
	public void deleteRemovesTheFileAndRow() throws Exception {
		// Row 0 is New, and its file must be gone after the delete.
		final File newfile = ((JetSpoolMgr.Tbrowmd)mgr.splrowmdshow.get(0)).splfile;
		// The answer is set before the click that needs it.
		Zprttestutil.zanswer("Yes");
		zedt(new Runnable() { public void run() { mgr.zdelbtn.doClick(); } });
		// Lets the events queued by the delete run before the checks.
		zedt(new Runnable() { public void run() {} });
		assertFalse(newfile.exists());
		assertEquals(1, mgr.splenttb.getRowCount());
		assertEquals("Old", mgr.splenttb.getValueAt(0, 0));
	}

	@Test
	public void printSendsEveryPageToThePrinter() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		Zprttestutil.zanswer("Print");
		zedt(new Runnable() { public void run() { mgr.zpvwprintbtn.doClick(); } });
		// Polls up to 200 times at 50 ms for all three pages of New.
		for (int i = 0; i < 200 && Zprttestutil.zpages(prtdir) < 3; i++) Thread.sleep(50);
		assertEquals(3, Zprttestutil.zpages(prtdir));
	}
}
