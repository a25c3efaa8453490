package com.caltevik.report;

import com.caltevik.zp.Zprtparamreport;
import com.caltevik.zw.Zgraspace;

import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.print.PageFormat;

public class JetGraphics2DReport extends JetReport {

	Zprtparamreport jetreportparam;
	Insets jetintmar;
	boolean jetreportopened;
	
	/*
	 * Specify the name and description of the report.
	 */
public JetGraphics2DReport(String reportname, String reportdes) {
	super();
	jetreportparam = 
		new Zprtparamreport(reportname, reportdes, null);
	jetintmar = new Insets(0,0,0,0);
	jetreportopened = false;
}

/*
 * Position the graphics at the top left corner of the body area.
 */
private Zgraspace callBody() throws JetException {
	// Body origin is the imageable corner plus the left and top margins, e.g. imageableY 72 with
	// top 50 gives y 122.
	final PageFormat pf = jetwtr.jetGetPageFormat();
	final Zgraspace g = (Zgraspace) jetwtr.jetGetGraphics2D();

	g.ztransformreset();
	g.translate((int)pf.getImageableX()+jetintmar.left, 
				(int)pf.getImageableY()+jetintmar.top);
	return g;
	}
private void callFooter() throws JetException {
	final PageFormat pf = jetwtr.jetGetPageFormat();
	final Zgraspace g = (Zgraspace) jetwtr.jetGetGraphics2D();

	// Footer starts bottom margin above the imageable bottom, e.g. imageableY 72 + height 648 -
	// bottom 36 = 684.
	final int yfootstart = (int)pf.getImageableY()+(int)pf.getImageableHeight()-jetintmar.bottom;
			
	g.ztransformreset();
	g.translate((int)pf.getImageableX()+jetintmar.left, yfootstart);
	jetPrintFooter(g, pf);
	}
private void callHeader() throws JetException {
	final PageFormat pf = jetwtr.jetGetPageFormat();
	final Zgraspace g = (Zgraspace) jetwtr.jetGetGraphics2D();
			
	// With no top margin the header origin is y 0; otherwise it is the imageable top.
	int topmargin_begin=0;
	if (jetintmar.top!=0) topmargin_begin+=(int)pf.getImageableY();
	g.ztransformreset();
	g.translate((int)pf.getImageableX()+jetintmar.left, topmargin_begin);
	jetPrintHeader(g, pf);
	}
public void jetExecute(JetWriter wtr) throws JetException {
	// The writer must be set before jetPrint runs, and the last page's footer is drawn before the
	// report is closed.
	super.jetExecute(wtr);
	jetPrint();
	callFooter();
	jetwtr.jetCloseReport();
	}

/*
 * Return real height available for body according to page format's imageable height
 * & "internal" bottom and top margins (i.e., not printable margins but margins available
 * to the class).
 */

public int jetGetBodyHeight() {
	final PageFormat pf = jetwtr.jetGetPageFormat();
	
	// e.g. imageable height 648, top 50 and bottom 36 leave 562.
	return (int)pf.getImageableHeight()
			- jetintmar.top
			- jetintmar.bottom;
	}
public int jetGetBodyWidth() {
	final PageFormat pf = jetwtr.jetGetPageFormat();
	
	return (int)pf.getImageableWidth()
			- jetintmar.left
			- jetintmar.right;
	}
public int jetGetFooterHeight(){
	return jetintmar.bottom;
	}
public int jetGetFooterWidth(){
	return jetGetBodyWidth();
	}
public int jetGetHeaderHeight() {
	return jetintmar.top;
	}
public int jetGetHeaderWidth() {
	return jetGetBodyWidth();
	}
/*	Call user-coded footer if any and print the page. 
 *	Call user-coded header and print page body.
 */
public void jetNewPage() throws JetException {
	// The footer goes on the finished page before the writer starts the next one.
	callFooter();
	jetwtr.jetNewPage();
	callHeader();
	callBody();
	}
public Graphics2D jetOpenReport() throws JetException {
	jetwtr.jetSetReportParam(
			jetreportparam.zreportname,
			jetreportparam.zreportdes);
	jetwtr.jetOpenReport();
	jetreportopened = true;
	return jetGetGraphics2D();
	}
/*
 * Implement by User !
 */
public void jetPrint() throws JetException {}

/*
 * Open the report if needed, call header method and position the body.
 * Return the default page coordinate system.
 */
public Graphics2D jetPrintBegin() throws JetException {

	// Opens only on the first call; later calls reuse the open report.
	if (!jetreportopened) jetOpenReport();
	callHeader();
	return callBody();
	}

/*
 * Implement by User !
 */

public void jetPrintFooter(Graphics2D g, PageFormat pf) throws JetException {}
 
/*
 * Implement by User !
 */
public void jetPrintHeader(Graphics2D g, PageFormat pf) throws JetException {}
 
/*
 * Set "internal" margins for H,F & B.
 * Top of header is the top imageable margin (not printable margin - do not modify
 * imageable margins).
 * Top of body starts right after header.
 * Bottom of footer is the bottom position of the imageable margin (not printable margin)
 * Top of footer is located by substracting footer-bottom-margin from page format imageable
 * height.
 */
public void jetSetInternalMargins(int top, int left, int bottom, int right) {
	// Replaces all four margins; the change applies at the next header, body or footer
	// positioning.
	jetintmar = new Insets(top, left, bottom, right);
	}
}
