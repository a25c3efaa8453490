/*
 * Checks that drawings recorded through Zgraspace survive a trip through a spool file: zspooled
 * writes pages into a Zprtsplent, the file is reopened, and each page read back is replayed onto a
 * fresh graphics. Replay is compared pixel by pixel with direct drawing, and the recorded
 * transform must compose with the target's. Spooling must also keep custom and landscape page
 * formats, reach pages past the first page table, and refuse streams of other classes and files of
 * other content. The last test checks that Printable output reaches the printer folder.
 */
package com.caltevik.zp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caltevik.zj.Zmsg;
import com.caltevik.zw.Zgraspace;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;

public class ZprtsplentTest {

	static BufferedImage zpicture() {
		// A 40 by 40 solid green image; the replay check in the first test looks only for mostly
		// green pixels where it is drawn.
		BufferedImage pic = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics g = pic.getGraphics();
		g.setColor(Color.GREEN);
		g.fillRect(0, 0, 40, 40);
		return pic;
	}

	// one drawing of each kind the page records
	static void zdraw(Graphics2D g) {
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 300, 300);
		g.setColor(Color.BLUE);
		g.drawLine(10, 10, 200, 40);
		g.setFont(new Font("Dialog", Font.PLAIN, 14));
		g.drawString("Plain", 20, 60);
		g.setFont(g.getFont().deriveFont(Font.BOLD));
		g.drawString("Bold", 20, 80);
		g.setFont(new Font("Serif", Font.ITALIC, 18));
		g.drawString("Serif", 20, 100);
		g.setColor(Color.RED);
		g.fill(new Ellipse2D.Double(100, 100, 60, 30));
		g.drawRoundRect(180, 100, 50, 40, 10, 10);
		// Both drawImage forms are recorded: the observer form at 220,220 and the filter form at
		// 250,10.
		g.drawImage(zpicture(), 220, 220, null);
		g.drawImage(zpicture(), null, 250, 10);
		g.translate(50, 150);
		g.rotate(0.3);
		g.drawString("Turned", 0, 0);
		// Resetting to identity means the clip and oval below are not rotated.
		g.setTransform(new AffineTransform());
		// The clip keeps only the part of the oval with x below 150 and y from 200.
		g.clipRect(0, 200, 150, 100);
		g.fillOval(100, 180, 100, 100);
	}

	static Zprtsplent zspooled(File dir, Zprtmdpg[] pages) throws Zmsg {
		// Each page is appended in order and the entry is closed, so the file is complete before
		// it is reopened by path.
		Zprtsplent ent = new Zprtsplent(true, new Zprtsplsys(dir.getPath()), null, null,
			new Zprtparamreport("Rep", "Des"), new Zprtparampage(new PageFormat()));
		for (int i = 0; i < pages.length; i++) ent.zspldataappend(pages[i]);
		ent.zsplclose();
		return ent;
	}

	@Test
	public void spooledPageReplaysAsDrawn() throws Exception {
		BufferedImage direct = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		zdraw(direct.createGraphics());
		BufferedImage rec = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		// Draws onto rec while recording into zpagemd; zpageclose ends the page before its record
		// is spooled.
		Zgraspace gs = new Zgraspace(rec.createGraphics(), false, true, new Zprtparampage(new PageFormat()));
		zdraw(gs);
		gs.zpageclose();

		File dir = Files.createTempDirectory("spl").toFile();
		Zprtsplent ent = zspooled(dir, new Zprtmdpg[] {gs.zpagemd});
		// Reopens the written file, so everything checked below comes from disk.
		Zprtsplent back = new Zprtsplent(ent.zsplfile, true);
		assertEquals("Rep", back.zparamreport.zreportname);
		BufferedImage replayed = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		back.zread(0).zreplay(new Zgraspace(replayed.createGraphics(), true, false, null));

		for (int x = 0; x < 300; x++) {
			for (int y = 0; y < 300; y++) {
				// Skips the two 40 by 40 image squares, where only the colour is checked below.
				if (x >= 220 && x < 260 && y >= 220 && y < 260 || x >= 250 && x < 290 && y >= 10 && y < 50) continue;
				assertEquals("pixel " + x + "," + y, direct.getRGB(x, y), replayed.getRGB(x, y));
			}
		}
		Color pic = new Color(replayed.getRGB(240, 240));
		assertTrue(pic.getGreen() > 200 && pic.getRed() < 60 && pic.getBlue() < 60);
		pic = new Color(replayed.getRGB(270, 30));
		assertTrue(pic.getGreen() > 200 && pic.getRed() < 60 && pic.getBlue() < 60);
	}

	@Test
	public void replayKeepsPaperSizeAndTargetTransform() throws Exception {
		Paper paper = new Paper();
		paper.setSize(500, 700);
		PageFormat custom = new PageFormat();
		custom.setPaper(paper);
		BufferedImage rec = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Zgraspace gs = new Zgraspace(rec.createGraphics(), false, true, new Zprtparampage(custom));
		gs.setColor(Color.BLACK);
		// The rectangle is recorded at x 100 to 109 under a translate of 100.
		gs.setTransform(AffineTransform.getTranslateInstance(100, 0));
		gs.fillRect(0, 0, 10, 10);
		gs.zpageclose();
		File dir = Files.createTempDirectory("spl").toFile();
		Zprtsplent back = new Zprtsplent(zspooled(dir, new Zprtmdpg[] {gs.zpagemd}).zsplfile, true);
		Zprtmdpg pg = back.zread(0);
		assertEquals(500, back.zparampage.zpgformatget().getPaper().getWidth(), 0);

		// replayed on a graphics scaled by 2: the rectangle moves with the scale
		BufferedImage zoomed = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D zg = zoomed.createGraphics();
		zg.setColor(Color.WHITE);
		zg.fillRect(0, 0, 300, 100);
		zg.scale(2, 2);
		// With the target scaled by 2, the rectangle lands at x 200 to 219, so x 110 stays white
		// and x 210 is painted. The recorded transform is applied on top of the target's rather
		// than replacing it.
		pg.zreplay(new Zgraspace(zg, true, false, null));
		assertEquals(Color.WHITE.getRGB(), zoomed.getRGB(110, 10));
		assertTrue(zoomed.getRGB(210, 10) != Color.WHITE.getRGB());

		// a stream holding any other class is refused
		ByteArrayOutputStream obj = new ByteArrayOutputStream();
		Zprtcmdutil.zutiSerializableCreate(obj, new java.util.Date());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Zprtcmdutil.zutiSerializableWrite(new DataOutputStream(bytes), obj);
		try {
			// The stream carries a Date, so reading it must end in an error Zmsg.
			Zprtcmdutil.zutiSerializableRead(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
			fail();
		} catch (Zmsg m) {
			assertTrue(m.zie());
		}
	}

	@Test
	public void pagesBeyondTheFirstPageTable() throws Exception {
		// 105 pages, each starting with its own number, so any page read back can be told apart
		// from the others.
		Zprtmdpg[] pages = new Zprtmdpg[105];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new Zprtmdpg(null);
			pages[i].drawString("Page " + i, 10, 20);
		}
		// Page 103 gets two more commands, to check that they come back after the string and in
		// order.
		pages[103].zfontboldset();
		pages[103].clipRect(1, 2, 3, 4);
		File dir = Files.createTempDirectory("spl").toFile();
		Zprtsplent back = new Zprtsplent(zspooled(dir, pages).zsplfile, true);
		assertEquals(105, back.zpgnumtot());
		Zprtmdpg pg = back.zread(103);
		assertEquals("Page 103", ((Zprtcmddrawstring)pg.zcmdary.get(0)).text);
		assertTrue(pg.zcmdary.get(1) instanceof Zprtcmdzfontboldset);
		assertTrue(pg.zcmdary.get(2) instanceof ZprtcmdclipRect);
		assertEquals("Page 7", ((Zprtcmddrawstring)back.zread(7).zcmdary.get(0)).text);
		// 104 is the last valid index and gives null; 105 is one past the end and gives code -2.
		assertEquals(null, back.zpgnumchk(104));
		assertEquals(-2, back.zpgnumchk(105).zrsco);

		File bad = new File(dir, "BAD.JSF");
		FileOutputStream out = new FileOutputStream(bad);
		// A file whose bytes do not form a spool file is refused with a fixed message.
		out.write("XYZ and more".getBytes());
		out.close();
		try {
			new Zprtsplent(bad, true);
			fail();
		} catch (Zmsg m) {
			assertEquals("Invalid spool file.", m.zmsgs);
		}
	}

	@Test
	public void landscapePageFormatKeepsItsSize() throws Exception {
		Paper paper = new Paper();
		paper.setSize(500, 700);
		paper.setImageableArea(10, 20, 400, 600);
		final PageFormat land = new PageFormat();
		land.setPaper(paper);
		// In landscape the page width is the paper height, 700.
		land.setOrientation(PageFormat.LANDSCAPE);
		final PageFormat[] got = new PageFormat[1];
		Zprttestutil.zprtdir();
		Zprtproc proc = new Zprtproc(true, false, false, null, null, null, null, null, null);
		proc.setPrintable(new Printable() {
			public int print(Graphics g, PageFormat pf, int pgnum) {
				got[0] = pf;
				return pgnum > 0 ? NO_SUCH_PAGE : PAGE_EXISTS;
			}
		}, land);
		// The Printable must receive the landscape width and imageable x unchanged.
		proc.zjobstart();
		assertEquals(700, got[0].getWidth(), 0);
		assertEquals(land.getImageableX(), got[0].getImageableX(), 0);

		File dir = Files.createTempDirectory("spl").toFile();
		Zprtsplent ent = new Zprtsplent(true, new Zprtsplsys(dir.getPath()), null, null,
			new Zprtparamreport("Rep", "Des"), new Zprtparampage(land));
		ent.zspldataappend(new Zprtmdpg(null));
		ent.zsplclose();
		// The page parameters read back from the spool file keep the landscape width and imageable
		// y.
		PageFormat back = new Zprtsplent(ent.zsplfile, true).zparampage.zpgformatget();
		assertEquals(700, back.getWidth(), 0);
		assertEquals(land.getImageableY(), back.getImageableY(), 0);

		// the other page parameters keep a landscape target and a landscape paper
		Zprtparampageo pgo = new Zprtparampageo(new PageFormat());
		pgo.zpgformatset(land);
		assertEquals(PageFormat.LANDSCAPE, pgo.getOrientation());
		java.io.RandomAccessFile raf = new java.io.RandomAccessFile(new File(dir, "pgo"), "rw");
		// Written from land and read into pgo. The base format keeps paper width 500, so the paper
		// is stored unrotated.
		new Zprtparampageo(land).zwrite(raf);
		raf.seek(0);
		pgo.zread(raf);
		raf.close();
		assertEquals(500, pgo.zbaseformat.getPaper().getWidth(), 0);
	}

	@Test
	public void printableReachesThePrinter() throws Exception {
		File prtdir = Zprttestutil.zprtdir();
		Printable twopages = new Printable() {
			public int print(Graphics g, PageFormat pf, int pgnum) {
				if (pgnum > 1) return NO_SUCH_PAGE;
				g.drawString("Page " + pgnum, 100, 100);
				return PAGE_EXISTS;
			}
		};
		// Zprtprocj wraps the Printable, and both pages reach the folder set by zprtdir.
		new Zprtprocj(twopages).zjobstart();
		assertEquals(2, Zprttestutil.zpages(prtdir));
	}
}
