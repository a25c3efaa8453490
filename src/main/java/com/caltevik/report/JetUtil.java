/*
 * Static helpers that print Swing components onto a Graphics2D through Zprtutil.zcompprint,
 * picking the overload from the argument types. A JTable given without size strings is printed at
 * "100%" width and height.
 */
package com.caltevik.report;

import com.caltevik.zp.Zprtutil;
import com.caltevik.zw.Zgraspace;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;

import javax.swing.JTable;
import javax.swing.border.Border;

/*
 *	Static methods for use in reporting.
 */

public class JetUtil {
	/**
	 * The graphics must be a Zgraspace, or the cast fails; after the transform reset, the origin
	 * moves to the top left of the imageable area.
	 */
	private static void jetPageInitialization(Graphics2D g, PageFormat pgformat) {
	g.setPaint(Color.BLACK);
	final Zgraspace gs = (Zgraspace)g;
	gs.ztransformreset();
	g.translate(
			pgformat.getImageableX(),
			pgformat.getImageableY());
}
/*
 * Print any component; tables are printed at full width and height.
 */

	public static Dimension jetPrintComponent(Graphics2D g, final Component comp, int x, int y)
	{
	// Overloads are chosen at compile time, so a JTable passed as a Component would land here; the
	// runtime check still routes it to full-size table printing.
	if (comp instanceof JTable){
		return Zprtutil.zcompprint(g, (JTable)comp, x, y, "100%", "100%");
	} else {
		return Zprtutil.zcompprint(g, comp, x, y);
	}
}
public static void jetPrintComponent(
        Graphics2D g,
		final JTable comp,
		int x,
	    int y,
        final String widreq, //%, or pixel.
        final String hghreq,
        Border tbborder
    ) {

	Zprtutil.zcompprint(g, comp, x, y, widreq, hghreq, tbborder);
	} 
public static void jetPrintComponent(
        Graphics2D g,
		final JTable comp,
		int x,
	    int y,
        final String widreq, //%, or pixel.
        final String hghreq
    ) {

	Zprtutil.zcompprint(g, comp, x, y, widreq, hghreq);
	} 

/**
 * Prints the table with the given border and no size strings.
 */
public static Dimension jetPrintComponent(Graphics2D g, JTable comp, int x, int y, Border tbborder)
{
	return Zprtutil.zcompprint(g, comp, x, y, tbborder);
}
/*
 * Print a table at full width and height.
 */
public static Dimension jetPrintComponent(Graphics2D g, JTable comp, int x, int y)
{
	return Zprtutil.zcompprint(g, comp, x, y, "100%", "100%");
}
}
