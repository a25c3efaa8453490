/*
 * Checks that two report columns built from field descriptions are laid out side by side and draw
 * their labels and values with the expected alignment. It does this by logging each drawn string
 * with its x instead of painting it.
 */
package com.caltevik.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltevik.zj.Zdbd;
import com.caltevik.zj.Zdbvar;
import com.caltevik.zj.Zformdec;
import com.caltevik.zp.Zprtfield;
import com.caltevik.zw.Zgraspace;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.Test;

public class JetColumnTest {

	@Test
	public void columnsFromFieldsLineUpAndAlign() {
		final ArrayList drawn = new ArrayList();
		BufferedImage img = new BufferedImage(600, 100, BufferedImage.TYPE_INT_RGB);
		// Logs text@x for each string drawn. With out2md false and a null page param, no page
		// record exists.
		Zgraspace g = new Zgraspace(img.createGraphics(), true, false, null) {
			public void drawString(String s, int x, int y) { drawn.add(s + "@" + x); }
		};
		Zdbd name = new Zdbd("Name", 1, 10, null);
		Zdbd amount = new Zdbd("Amount", 2, 12, new Zformdec("#,##0.00", ""));
		JetReportColumn cname = new JetReportColumn(null, -1, 0, "Name", name);
		JetReportColumn camount = new JetReportColumn(-1, 0, "Amount", new Zdbvar(amount));
		JetReportColumnList cols = new JetReportColumnList();
		cols.add(cname);
		cols.add(camount);
		cols.jetInitColumns(g);

		Zprtfield fname = cname.zprtfield, famount = camount.zprtfield;
		assertEquals(0, fname.zposx);
		// The Name column is its 10-character length times the width of w.
		assertEquals(10 * (int)g.zstrboundsget("w").getWidth(), fname.zfdwid);
		assertEquals((int)g.zstrboundsget("99999999").getWidth(), famount.zfdwid);
		// The second column starts one A-width after the first one ends.
		assertEquals(fname.zfdwid + (int)g.zstrboundsget("A").getWidth(), famount.zposx);

		cols.zdrawlabel(g, 20);
		cname.zdrawstring(g, 40, "Anna");
		camount.zdrawdouble(g, 40, 1234.567);
		int amountend = famount.zposx + famount.zfdwid;
		assertTrue(drawn.contains("Name@0"));
		// Right-aligned: x is the column end minus the width of the text.
		assertTrue(drawn.contains("Amount@" + (amountend - (int)g.zstrboundsget("Amount").getWidth())));
		assertTrue(drawn.contains("Anna@0"));
		// 1234.567 formats as 1,234.57 under the pattern #,##0.00.
		assertTrue(drawn.contains("1,234.57@" + (amountend - (int)g.zstrboundsget("1,234.57").getWidth())));

		// A field made from a variable takes its label from the prompt. Type 1 aligns left and
		// type 2 aligns right.
		Zprtfield prompted = new Zprtfield(null, 5, 0, new Zdbvar(name));
		assertEquals("Name", prompted.zfdlabel);
		assertEquals(Zprtfield.ZALI_LEFT, prompted.zalign);
		assertEquals(Zprtfield.ZALI_RIGHT, new JetDataField(null, 0, 0, amount).zprtfield.zalign);
	}
}
