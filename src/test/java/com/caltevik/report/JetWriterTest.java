/*
 * Runs reports through JetWriter in its different modes and checks where the pages end up: the
 * test printer folder counted by Zprttestutil, the preview frame, or a spool folder read back with
 * Zprtsplent. Most tests use Threepages, which draws one line on each of three pages, so page
 * counts read 3, or 2 under a page range, or 5 after a further two-page Printable. Preview frames
 * are found by scanning the open frames and are disposed after each test. The last two tests check
 * by pixels how jetPrintComponent sizes its output, and check that print settings reach the
 * PostScript job.
 */
package com.caltevik.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caltevik.zp.Zprtpvwframe;
import com.caltevik.zp.Zprtsplent;
import com.caltevik.zp.Zprtsplsys;
import com.caltevik.zp.Zprttestutil;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.After;
import org.junit.Test;

public class JetWriterTest {

	// a report of three pages
	static class Threepages extends JetGraphics2DReport {
		Threepages() { super("Three", "Three pages"); }
		public void jetPrint() throws JetException {
			Graphics2D g = jetPrintBegin();
			for (int p = 1; p <= 3; p++) {
				// A new page is started only before pages 2 and 3, so the report has exactly three
				// pages.
				if (p > 1) jetNewPage();
				g.drawString("Page " + p, 10, 20);
			}
		}
	}

	/**
	 * Each round first flushes the Swing queue, then looks for a showing preview frame. It gives
	 * up with null after 100 rounds of 100 ms, about 10 s.
	 */
	static Zprtpvwframe zpreview() throws Exception {
		for (int i = 0; i < 100; i++) {
			SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
			Frame[] fs = Frame.getFrames();
			for (int f = 0; f < fs.length; f++) {
				if (fs[f] instanceof Zprtpvwframe && fs[f].isShowing()) return (Zprtpvwframe)fs[f];
			}
			Thread.sleep(100);
		}
		return null;
	}

	static void zwaitpages(File dir, int pages) throws Exception {
		// Waits up to 200 rounds of 100 ms, about 20 s, after which the count must match exactly.
		for (int i = 0; i < 200 && Zprttestutil.zpages(dir) < pages; i++) Thread.sleep(100);
		assertEquals(pages, Zprttestutil.zpages(dir));
	}

	@After
	public void closePreviews() {
		Frame[] fs = Frame.getFrames();
		for (int f = 0; f < fs.length; f++) {
			if (fs[f] instanceof Zprtpvwframe) fs[f].dispose();
		}
	}

	@Test
	public void reportGoesToThePrinter() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		new JetWriter().jetExeReport(new Threepages());
		// Checked right after jetExeReport returns, so with the default writer all three pages are
		// printed before the call ends.
		assertEquals(3, Zprttestutil.zpages(prtdir));
	}

	@Test
	public void previewOpensAtPageOneAndPages() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		new JetWriter(true, false, null, "en", "US").jetExeReport(new Threepages());
		final Zprtpvwframe frame = zpreview();
		assertNotNull(frame);
		// This writer opens the preview and prints nothing until Print is clicked.
		assertEquals(0, Zprttestutil.zpages(prtdir));
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			assertEquals(1, frame.zjappwin.zpvwpagenumf.zgetint());
			frame.zjappwin.zpvwpagelastbtn.doClick();
			assertEquals(3, frame.zjappwin.zpvwpagenumf.zgetint());
			frame.zjappwin.zpvwpagenextbtn.doClick();
			// Next past page 3 stays on page 3 and shows this message.
			assertEquals("Page number exceeds maximum number of page.", frame.zjappwin.zmsgbtn.getText());
			frame.zjappwin.zpvwpageprevbtn.doClick();
			assertEquals(2, frame.zjappwin.zpvwpagenumf.zgetint());
			frame.zjappwin.zpvwpagefirstbtn.doClick();
			assertEquals(1, frame.zjappwin.zpvwpagenumf.zgetint());
		}});
		Zprttestutil.zanswer("Print");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			frame.zjappwin.zpvwprintbtn.doClick();
		}});
		// Print from the preview sends all three pages.
		zwaitpages(prtdir, 3);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			frame.zjappwin.zpvwcancelbtn.doClick();
		}});
		// Cancel disposes the preview frame.
		assertFalse(frame.isDisplayable());
	}

	@Test
	public void spooledReportLandsInTheSpoolFolder() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		File spldir = Files.createTempDirectory("spl").toFile();
		// The static default folder decides where the named writer spools.
		Zprtsplsys.ZSPL_DFAULT_FOLDER = spldir.getPath();
		new JetWriter("Spooled", "Three pages", null, "en", "US").jetExeReport(new Threepages());
		File[] files = spldir.listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".JSF"));
		Zprtsplent back = new Zprtsplent(files[0], true);
		assertEquals("Three", back.zparamreport.zreportname);
		assertEquals(3, back.zpgnumtot());
		assertNotNull(back.zread(2));
		// The same run also printed the report and opened a preview.
		assertEquals(3, Zprttestutil.zpages(prtdir));
		assertNotNull(zpreview());

		// a report opened with its own name and spool folder
		File opendir = Files.createTempDirectory("spl").toFile();
		JetWriter wtr = new JetWriter("Spooled", "Three pages", null, "en", "US");
		// jetOpenReport takes its own folder and name, so the default folder keeps only its one
		// earlier file.
		wtr.jetOpenReport(opendir.getPath(), "Opened", "Opened report");
		wtr.jetGetGraphics2D().drawString("Page 1", 10, 20);
		wtr.jetCloseReport();
		assertEquals(1, spldir.listFiles().length);
		files = opendir.listFiles();
		assertEquals(1, files.length);
		assertEquals("Opened", new Zprtsplent(files[0], true).zparamreport.zreportname);
	}

	@Test
	public void backgroundRunsTellEachNewPage() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		final ArrayList pages = new ArrayList();
		JetEventListener listener = new JetEventListener() {
			public void jetEventDispatched(JetEvent event) {
				synchronized (pages) { pages.add(new Integer(((JetEventNewPage)event).jetGetPageNumber())); }
			}
		};
		// The report runs in the background, so the test waits on the printer folder first and
		// then on the listener.
		new JetWriter().jetRunReport(new Threepages(), listener);
		zwaitpages(prtdir, 3);
		for (int i = 0; i < 100 && pages.size() < 4; i++) Thread.sleep(100);
		// Four events arrive for three pages, and the numbers 0 through 3 must all be among them.
		for (int p = 0; p <= 3; p++) assertTrue(pages.contains(new Integer(p)));

		Printable twopages = new Printable() {
			public int print(Graphics g, PageFormat pf, int pgnum) {
				// Pages 0 and 1 exist, so two more printed pages take the count from 3 to 5.
				if (pgnum > 1) return NO_SUCH_PAGE;
				g.drawString("Printable " + pgnum, 100, 100);
				return PAGE_EXISTS;
			}
		};
		new JetWriter().jetRunPrintable(twopages);
		zwaitpages(prtdir, 5);
	}

	@Test
	public void componentsAndTablesPrintAtTheirSize() {
		JTable table = new JTable(new Object[][] {{"a", "1"}, {"b", "2"}}, new Object[] {"Name", "Qty"});
		BufferedImage page = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 800, 600);
		// A box 300 wide and 100 high at 10,10: its border's last black column is 10 + 300 - 1 =
		// 309, and its last black row is 10 + 100 - 1 = 109.
		JetUtil.jetPrintComponent(g, table, 10, 10, "300", "100", new LineBorder(Color.BLACK));
		assertEquals(Color.BLACK.getRGB(), page.getRGB(309, 10));
		assertEquals(Color.WHITE.getRGB(), page.getRGB(310, 10));
		assertEquals(Color.BLACK.getRGB(), page.getRGB(10, 109));
		assertEquals(Color.WHITE.getRGB(), page.getRGB(10, 110));

		java.awt.Dimension full = JetUtil.jetPrintComponent(g, table, 10, 200);
		// The percent sizes are taken of the size the plain print returned: 50% of full.width and
		// 100% of full.height.
		JetUtil.jetPrintComponent(g, table, 400, 200, "50%", "100%", new LineBorder(Color.BLACK));
		int halfwid = full.width / 2;
		assertEquals(Color.BLACK.getRGB(), page.getRGB(400 + halfwid + 1, 200));
		assertEquals(Color.WHITE.getRGB(), page.getRGB(400 + halfwid + 2, 200));
		assertEquals(Color.BLACK.getRGB(), page.getRGB(400, 200 + full.height + 1));
		assertEquals(Color.WHITE.getRGB(), page.getRGB(400, 200 + full.height + 2));

		JLabel label = new JLabel("MMMM");
		label.setForeground(Color.BLACK);
		BufferedImage black = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		java.awt.Dimension size = JetUtil.jetPrintComponent(black.createGraphics(), label, 0, 0);
		// A new TYPE_INT_RGB image starts black, so white corners show that the print filled its
		// whole returned area before drawing the label.
		assertEquals(Color.WHITE.getRGB(), black.getRGB(0, 0));
		assertEquals(Color.WHITE.getRGB(), black.getRGB(size.width - 1, size.height - 1));
		int dark = 0;
		// Counts the pixels along the middle row whose low byte, the blue channel, is below 128,
		// meaning dark glyph pixels.
		for (int x = 0; x < size.width; x++) if ((black.getRGB(x, size.height / 2) & 0xff) < 128) dark++;
		assertTrue(dark > 0);
	}

	@Test
	public void printSettingsReachTheJob() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		JetWriter wtr = new JetWriter();
		wtr.jetSetOrientation(PageFormat.LANDSCAPE);
		wtr.jetSetPageRanges(2, 3);
		wtr.jetSetCopies(2);
		assertEquals(PageFormat.LANDSCAPE, wtr.jetGetPageFormat().getOrientation());
		wtr.jetExeReport(new Threepages());
		// A range of 2 to 3 out of three pages prints two pages.
		assertEquals(2, Zprttestutil.zpages(prtdir));
		File[] jobs = prtdir.listFiles();
		String ps = "";
		// ISO-8859-1 maps each byte to one char, so the job text can be searched whatever bytes it
		// holds.
		for (int i = 0; i < jobs.length; i++) ps += new String(Files.readAllBytes(jobs[i].toPath()), "ISO-8859-1");
		// The copies setting shows up as a PostScript NumCopies entry, while the page count stays
		// at two.
		assertTrue(ps.contains("/NumCopies 2"));
	}
}
