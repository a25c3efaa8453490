/*
 * Base report that keeps the JetWriter handed to jetExecute and forwards its page, string, preview
 * and print-attribute calls to that writer. The writer is null from construction until jetExecute
 * runs, so the forwarding methods depend on jetExecute having been called first;
 * JetGraphics2DReport overrides jetExecute and calls super to store the writer before it prints.
 */
package com.caltevik.report;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;

import javax.print.attribute.PrintRequestAttribute;

public class JetReport {

/**
 * Shared with subclasses in the package, which reach the page format and graphics through it.
 */
JetWriter jetwtr;

public JetReport () {
	super();
	jetwtr =  null;
	}

public void jetAddPrintRequestAttribute(PrintRequestAttribute attr) {
	jetwtr.jetAddPrintRequestAttribute(attr);
	}
public void jetExecute(JetWriter wtr) throws JetException {
	jetwtr=wtr;
	}
public Graphics2D jetGetGraphics2D()
{return jetwtr.jetGetGraphics2D();}

public PageFormat jetGetPageFormat() {
	return jetwtr.jetGetPageFormat();
	}
public int jetGetPageNumber() {
   return jetwtr.jetGetPageNumber();
}
/**
 * Prints one line at height y with the three strings placed left, centered and right across the
 * page format.
 */
public void jetPrintString(int y, String left, String center, String right) {
	jetwtr.jetPrintString(y, left, center, right);
}
public void jetPrintString(String str, int x, int y) {
	jetwtr.jetPrintString(str,x,y);
}

public void jetSetAutoPreview(
		boolean enable,
		Image image,
		String languagecode,
		String countrycode
	) throws JetException {
	jetwtr.jetSetAutoPreview(enable, image, languagecode, countrycode);
	}
public void jetSetOrientation(int orientation) throws IllegalArgumentException {
	jetwtr.jetSetOrientation(orientation);
	}

public void jetSetPageRanges(
		int lowerBound,
		int upperBound) {
	jetwtr.jetSetPageRanges(lowerBound, upperBound);
}
public void jetSetCopies(int numcopies) {
	jetwtr.jetSetCopies(numcopies);
}
public void jetRemovePrintRequestAttribute(PrintRequestAttribute attr) {
	jetwtr.jetRemovePrintRequestAttribute(attr);
	}
public void jetResetTransform() {
	jetwtr.jetResetTransform();
}

}
