/*
 * Static helpers for drawing Swing components and text onto a Graphics2D, mostly for printed
 * pages. Component sizes come from zcompdimget, which uses the preferred width or height for any
 * zero dimension and can resize the component to match. The paint and print methods use that size
 * to scale, translate and paint the component. The print variants first render into an RGB
 * BufferedImage and then draw that image at the requested point. Text helpers measure a string
 * with the graphics' current font and place it centred or right-aligned within the page format's
 * imageable width.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zuti;
import com.caltevik.zj.Zval;
import com.caltevik.zj.Zvaldouble;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;

public class Zprtutil {
	/**
	 * Draws two lines from (x, y), one to each endpoint, and labels the endpoints "1" and "2"; the
	 * graphics colour stays set to c afterwards.
	 */
	public static void zangleprint(Graphics2D g, Color c, int x, int y,
			int x1, int y1, int x2, int y2) {
		g.setColor(c);
		
		g.drawLine(x, y, x1, y1);
		g.drawLine(x, y, x2, y2);
		g.drawString("1", x1, y1);
		g.drawString("2", x2, y2);
	}

	/**
	 * Returns the component size, falling back to the preferred size for a
	 * zero dimension.
	 */
	public static Dimension zcompdimget(Component comp, boolean setsize) {
		// Tracks whether either dimension was zero so setSize runs only when a fallback was used;
		// e.g. a 0x40 component with preferred size 120x25 yields 120x40.
		boolean sizezero = false;
		int comp_wid = comp.getWidth();
		int comp_hgh = comp.getHeight();
		
		if (comp_wid == 0) {
			sizezero = true;
			comp_wid = comp.getPreferredSize().width;
		}

		if (comp_hgh == 0) {
			sizezero = true;
			comp_hgh = comp.getPreferredSize().height;
		}

		if (setsize && sizezero) {
			comp.setSize(comp_wid, comp_hgh);
		} // end if

		return new Dimension(comp_wid, comp_hgh);
	} 
	
	/**
	 * The table body and its header are sized separately with the same zero-fallback rule, then
	 * combined into one box.
	 */
	public static Dimension zcompdimget(JTable comp, boolean setsize) {
		boolean sizezero = false;
		int tbcontents_wid = comp.getWidth();
		int tbcontents_hgh = comp.getHeight();

		if (tbcontents_wid == 0) {
			sizezero = true;
			tbcontents_wid = comp.getPreferredSize().width;
		}

		if (tbcontents_hgh == 0) {
			sizezero = true;
			tbcontents_hgh = comp.getPreferredSize().height;
		}
		
		if (setsize && sizezero) {
			comp.setSize(tbcontents_wid, tbcontents_hgh);
		} // end if

		sizezero = false;
		// The table must have a header, since its size is read directly.
		JTableHeader tbheader = comp.getTableHeader();
		int tbheader_wid = tbheader.getWidth();
		int tbheader_hgh = tbheader.getHeight();

		if (tbheader_wid == 0) {
			sizezero = true;
			tbheader_wid = tbheader.getPreferredSize().width;
		}

		if (tbheader_hgh == 0) {
			sizezero = true;
			tbheader_hgh = tbheader.getPreferredSize().height;
		}

		if (setsize && sizezero) {
			tbheader.setSize(tbheader_wid, tbheader_hgh);
		} // end if

		// Width is the wider of body and header plus one pixel, matching the one-pixel x offset
		// used when painting; height stacks header on body, e.g. body 200x160 and header 198x20
		// give 201x180.
		int totwid = Math.max(tbcontents_wid, tbheader_wid) + 1;
		int tothgh = tbcontents_hgh + tbheader_hgh;
		return new Dimension(totwid, tothgh);
	}
	
	/**
	 * Paints comp with its origin moved to (x, y), then restores the saved transform so the
	 * caller's coordinates are unaffected.
	 */
	public static void zcomppaint(Graphics2D g, Component comp, int x, int y) {
		AffineTransform afft = g.getTransform();
		g.translate(x, y); 

		comp.paint(g);
		g.setTransform(afft);
	}
 
	
	public static void zcomppaint(Graphics2D g, JTable tb, int fromrow,
			int torow, int fromcol, int tocol, int x, int y, String widreq,
			String hghreq) {
		JTable comp;
		
		if (fromrow != 0 || torow != -1 ||
			fromcol != 0 || tocol != -1) {

			int lastrow = tb.getRowCount() - 1;
			int lastcol = tb.getColumnCount() - 1;

			if (torow == -1)
				torow = lastrow;
			if (tocol == -1)
				tocol = lastcol;

			comp = tb;
		} else {
			comp = tb;
		}// end if

		// The transform is saved before any scaling so it can be restored between the header and
		// body passes.
		AffineTransform afft = g.getTransform();
		Dimension sizecomp = Zprtutil.zcompdimget(comp, true);
		// A value tagged ZUM_PERC, e.g. 50, gives a factor of 0.5; any other value is divided by
		// the current size, e.g. 300 against a width of 201 gives about 1.49.
		Zvaldouble widval = Zuti.zparseperc(widreq);
		double xscale;

		if (widval.zum == Zval.ZUM_PERC) {
			xscale = widval.zval / 100.0f;
		} else {
			xscale = widval.zval / (double) sizecomp.width;
		} // end if

		// A zero or negative factor falls back to 1, so the table is never collapsed or mirrored.
		if (xscale <= 0) {
			xscale = 1f;
		}

		Zvaldouble hghval = Zuti.zparseperc(hghreq);
		double yscale;

		if (hghval.zum == Zval.ZUM_PERC) {
			yscale = hghval.zval / 100.0f;
		} else {
			yscale = hghval.zval / (double) sizecomp.height;
		} // end if

		if (yscale <= 0) {
			yscale = 1f;
		}

		JTableHeader tbheader = comp.getTableHeader();

		if (xscale != 1 ||
			yscale != 1) {
			g.scale(xscale, yscale);
		} // end if

		// The translation is applied after scaling, so the x and y offsets are scaled as well.
		g.translate(x + 1, y);
		tbheader.paint(g);
		// Restoring before the body pass means the scale is applied afresh rather than compounded.
		g.setTransform(afft);

		int tbheader_hgh = tbheader.getHeight();

		if (xscale != 1 ||
			yscale != 1) {
			g.scale(xscale, yscale);
		} // end if 

		// The body is shifted down by the header's unscaled height, which the scale then stretches
		// along with everything else.
		g.translate(x + 1, y + tbheader_hgh);
		comp.paint(g);
		g.setTransform(afft);
	}

	/**
	 * Paints the whole table, using 0 and -1 as the full-range row and column values.
	 */
	public static void zcomppaint(Graphics2D g, JTable comp, int x, int y,
			String widreq, String hghreq) {
		zcomppaint(g, comp, 0, -1, 0, -1, x, y, widreq, hghreq);
	}

	/**
	 * Paints the table with an optional border into an image and draws it.
	 * 
	 * @param g
	 * @param tb
	 * @param x
	 * @param y
	 * @param widreq
	 * @param hghreq
	 * @param tbborder
	 * @return the total size drawn
	 */
	public static Dimension zcompprint(
			Graphics2D g, JTable tb, int x, int y, String widreq, String hghreq,
			Border tbborder) {
		int totwid, tothgh, tbwid, tbhgh;
		Insets bins;

		// A null border gives zero insets, and setBorder(null) on the panel below then draws no
		// border.
		if (tbborder == null) {
			bins = new Insets(0, 0, 0, 0);
		} else {
			bins = tbborder.getBorderInsets(tb);
		} // end if

		Zvaldouble widval = Zuti.zparseperc(widreq);
		Zvaldouble hghval = Zuti.zparseperc(hghreq);

		// When both requests are plain values they set the total size including the border, and
		// the table gets what is left inside the insets; e.g. 220x120 with 10-pixel insets leaves
		// 200x100.
		if (widval.zum == Zval.ZUM_NONE &&
			hghval.zum == Zval.ZUM_NONE) {
			totwid = (int) widval.zval;
			tothgh = (int) hghval.zval;

			tbwid = totwid - bins.left - bins.right;
			tbhgh = tothgh - bins.top - bins.bottom;
		} else {
			// Otherwise each request sizes the table itself, without resizing it, and the insets
			// are added to get the image size.
			Dimension tbdim = zcompdimget(tb, false);

			if (widval.zum == Zval.ZUM_NONE) {
				tbwid = (int) widval.zval;
			} else {
				tbwid = (int) (widval.zval * tbdim.width); 
			} // end if

			if (hghval.zum == Zval.ZUM_NONE) {
				tbhgh = (int) hghval.zval;
			} else {
				tbhgh = (int) (hghval.zval * tbdim.height);
			}// end if

			totwid = tbwid + bins.left + bins.right;
			tothgh = tbhgh + bins.top + bins.bottom;
		} // end if

		// BufferedImage requires a positive width and height, so the computed totals must be above
		// zero.
		BufferedImage tbimg = new BufferedImage(totwid, tothgh,
				BufferedImage.TYPE_INT_RGB);

		Graphics2D gcomp = (Graphics2D) tbimg.getGraphics();

		// An unattached panel sized to the whole image paints the background and border first, and
		// the table is drawn over them inside the insets.
		JPanel tbpane = new JPanel();
		tbpane.setSize(totwid, tothgh);
		tbpane.setBorder(tbborder);
		tbpane.paint(gcomp);

		// The target size is passed as plain numbers, so zcomppaint scales the header and body to
		// fit tbwid by tbhgh.
		Zprtutil.zcomppaint(gcomp, tb, bins.left, bins.top, tbwid + "", tbhgh
				+ "");
		g.drawImage(tbimg, x, y, null);
		return new Dimension(totwid, tothgh);
	}

	/**
	 * @param g
	 * @param tb
	 * @param x
	 * @param y
	 * @param tbborder
	 * @return the total size drawn
	 */
	public static Dimension zcompprint(Graphics2D g, JTable tb, int x, int y,
			Border tbborder) {
		// Uses the table's own size, resizing it if a dimension was zero; tbborder must not be
		// null here because its insets are read directly.
		Dimension tbsize = zcompdimget(tb, true);
		Insets bins = tbborder.getBorderInsets(tb);
		Dimension totdim = new Dimension(tbsize.width + bins.left + bins.right,
				tbsize.height + bins.top + bins.bottom);

		// The bordered total is passed as plain numbers, so the other overload subtracts the
		// insets again and the table keeps its natural size.
		Zprtutil.zcompprint(g, tb, x, y, totdim.width + "", totdim.height + "",
				tbborder);
		return totdim;
	}

	public static Dimension zcompprint(Graphics2D g, JTable tb,
			int x, int y, String widreq, String hghreq) {
		return zcompprint(g, tb, x, y, widreq, hghreq, null);
	}

	/**
	 * The image is filled white first because TYPE_INT_RGB starts black, and any area the
	 * component leaves unpainted would otherwise print black.
	 */
	public static Dimension zcompprint(Graphics2D g, Component tb,
			int x, int y) {
		Dimension sizecomp;
		
		sizecomp = Zprtutil.zcompdimget(tb, true);
		
		BufferedImage bimg = new BufferedImage(sizecomp.width,
				sizecomp.height, BufferedImage.TYPE_INT_RGB);

		Graphics2D gcomp = (Graphics2D) bimg.getGraphics();
		gcomp.setColor(Color.white);
		gcomp.fillRect(0, 0, sizecomp.width, sizecomp.height);

		tb.paint(gcomp);
		g.drawImage(bimg, x, y, null); 

		return sizecomp;
	} 
	
	/**
	 * The underline starts at the same x as zdrawstrcen and runs for the string's measured width.
	 */
	public static void zdrawlinecen(Graphics2D g, PageFormat pgformat,
			int y, String strcenter) {
		float poscen = Zprtutil.zposcencal(g, pgformat, strcenter);
		Rectangle2D rstr = Zprtutil.zstrboundsget(g, strcenter);

		g.drawLine((int) poscen, y, (int) poscen + (int) rstr.getWidth(), y); 
	}
	
	/**
	 * Positions are relative to the current origin, so the imageable-area offset must already be
	 * in the transform for the text to land inside it.
	 */
	public static void zdrawstr(Graphics2D g, PageFormat pgformat, int y,
			String strleft, String strcenter, String strright) {
		g.drawString(strleft, 0, y);
		g.drawString(strcenter, zposcencal(g, pgformat, strcenter), y);
		g.drawString(strright, zposendcal(g, pgformat, strright), y);
	}
	
	public static void zdrawstrcen(Graphics2D g, PageFormat pgformat, int y,
			String strcenter) {
		g.drawString(strcenter, zposcencal(g, pgformat, strcenter), y);
	}
	public static void zdrawstrend(Graphics2D g, PageFormat pgformat, int y,
			String strright) {
		g.drawString(strright, zposendcal(g, pgformat, strright), y);
	}
	/**
	 * Returns a new Paper with width and height swapped; the old x and y margins are kept and
	 * mirrored on the opposite sides, e.g. 612x792 with margins 72 and 36 becomes 792x612 with a
	 * 648x540 imageable area.
	 */
	public static Paper zpaperrotate(Paper pp) {
		double ppwid = pp.getWidth();
		double pphgh = pp.getHeight();
		double ppx = pp.getImageableX();
		double ppy = pp.getImageableY();
		pp.getImageableWidth();
		pp.getImageableHeight();
		
		Paper newpp = new Paper();
		
		newpp.setSize(pphgh, ppwid);
		newpp.setImageableArea(ppx, ppy, pphgh - ppx - ppx,
				ppwid - ppy - ppy);
		return newpp;
	}
	
	/**
	 * Computes (imageable width - string width) / 2, e.g. (468 - 100) / 2 = 184; a string wider
	 * than the page gives a negative x.
	 */
	public static float zposcencal(Graphics2D g, PageFormat pgformat,
			String srcstr) {
		double pgwid = pgformat.getImageableWidth();
		GraphicsConfiguration gcfg = g.getDeviceConfiguration();
		gcfg.getBounds();
		Font gfont = g.getFont();
		FontRenderContext frc = g.getFontRenderContext();
		Rectangle2D r2d = gfont.getStringBounds(srcstr, frc);

		return (float) ((pgwid - r2d.getWidth()) / 2);
	}

	/**
	 * Computes the left x that makes the string end at the right edge of the imageable width.
	 */
	public static float zposendcal(Graphics2D g, PageFormat pgformat,
			String srcstr) {
		double pgwid = pgformat.getImageableWidth();
		Font gfont = g.getFont();
		FontRenderContext frc = g.getFontRenderContext();
		Rectangle2D r2d = gfont.getStringBounds(srcstr, frc);

		return (float) (pgwid - r2d.getWidth());
	}
	
	/**
	 * src1 is copied into a new set before src2 is added, so where both hold the same attribute
	 * category, src2's value wins.
	 */
	public static HashPrintRequestAttributeSet zprtattrmerge(
			PrintRequestAttributeSet src1,
			PrintRequestAttributeSet src2) {
		HashPrintRequestAttributeSet attrs =
			new HashPrintRequestAttributeSet(src1); 
		
		attrs.addAll(src2);
		return attrs;
	}
	
	/**
	 * Bounds depend on the graphics' current font and render context, so the font must be set
	 * before measuring.
	 */
	public static Rectangle2D zstrboundsget(Graphics2D g, String srcstr) {
		Font gfont = g.getFont();
		FontRenderContext frc = g.getFontRenderContext();
		return gfont.getStringBounds(srcstr, frc);
	}  

	
	
}
