package com.caltevik.report;

import com.caltevik.misc.JetMDProc;
import com.caltevik.misc.JetPreviewer;
import com.caltevik.misc.JetSpoolEntry;
import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zthcc;
import com.caltevik.zj.Zthcwin;
import com.caltevik.zj.Zwku;
import com.caltevik.zp.Zprtmdpg;
import com.caltevik.zp.Zprtparampage;
import com.caltevik.zp.Zprtparamreport;
import com.caltevik.zp.Zprtparamsplent;
import com.caltevik.zp.Zprtproc;
import com.caltevik.zp.Zprtsplsys;
import com.caltevik.zp.Zprtutil;
import com.caltevik.zw.Zgraspace;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.print.attribute.PrintRequestAttribute;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JTable;
import javax.swing.border.Border;

/**
	<h3>Output writer for printing and report processing
	to printer, preview and spooler.</h3>
	<ul><li>Process graphic output with spooling through an internal MDProc.</li>
	<li>Event dispatching for new pages and report errors.</li>
	<li>Printable interface support.</li>
	</ul>
 */
public class JetWriter {
public static final String copyright="Copyright (c) 2004 by Alex Sample";
//
// Public constants
//
public static final int JETREPTY_GRAPHICS2D=1;
public static final int JETREPTY_TEXT=2;
//
// PrintWidget methods local constants.
//
public static final int JETWID_PAGE_DATA=10001; //Send page data to MD.
/**
 * Work codes for MD requests: page data from jetNewPage, end of data from jetCloseReport.
 */
public static final int JETWID_EOD=10002;       //Send EOD to MD.
//
// Attributes
//
JetMDProc  jetmdprocer;
GraphicProc jetgrawtr;
Zprtproc    jetwtrproc;
/**
 * Thread handle sent with the end-of-data request; jetCloseReport waits on it.
 */
Zthcc       jetthisthread;
/**
 * Holds JetEventListener entries; events go to a copy, so changes during dispatch do not affect
 * delivery.
 */
ArrayList   jetlistener;
Zgraspace   jetwg;
/**
 * Page data of the current page, sent to the MD processor on the next jetNewPage.
 */
Zprtmdpg    jetwpgmd;
/**
 * 0 after open; incremented before each new-page event.
 */
int         jetpgnumcur;

// Delivers an event to a snapshot of the listeners on its own thread.
private class EventDispatcher implements Runnable {
	Zthcc dispatchthread;
	
	public EventDispatcher(Zthcc rthread) { dispatchthread = rthread; }
	
public void run() {
	// Items are read in the order jetdispatchevent queued them: the event first, then the listener
	// copy.
	JetEvent evn = (JetEvent)dispatchthread.zwkge().zdtot;
	ArrayList jetlistener = (ArrayList)dispatchthread.zwkge().zdtot;
	ListIterator itr = jetlistener.listIterator();
	while (itr.hasNext()){
		JetEventListener l = (JetEventListener)itr.next();
		// Runs on the dispatch thread; a listener that throws stops delivery to the rest of the
		// list.
		l.jetEventDispatched(evn);
	}
}
}
/**
 * Print process that writes to MD only; its zprint hands each page graphics to the outer writer.
 */
private static class GraphicProc extends Zprtproc {
	final JetWriter outer;

GraphicProc(
		JetWriter outer,
		boolean out2prtservice,
		boolean out2md,
		boolean out2splsys,
		Zprtsplsys splsys,
		Zthcwin listener,
		Zprtparamsplent jetparamsplent,
		Zprtparamreport jetparamreport,
		Zprtparampage pageparam
	) {
		super(out2prtservice,
		      out2md,
		      out2splsys,
		      splsys,
		      listener,
		      null,
		      jetparamsplent,
		      jetparamreport,
		      pageparam
		);
		this.outer = outer;
}

GraphicProc (JetWriter outer, Zprtproc src) {
	super(src);
	this.outer = outer;
}
/**
	After the base processing, gives the outer writer a new
	page graphics built on a copy of the given graphics.
 */
  public int zprint
	(Zgraspace g,
	 Zprtparampage pgformat,
	 int pgnum,
	 boolean peekonly
	 ) throws Zmsg, SQLException {
    super.zprint(g, pgformat, pgnum, peekonly);
    
    // jetOpenReport relies on this assignment, because it uses jetwg right after zjobstart
    // returns.
    outer.jetwg =
        new Zgraspace(
                (Graphics2D)g.create(),
                false,
                zout2md,
                pgformat);
    // The return value signals no page at this index; the actual pages are sent to MD by
    // jetNewPage.
    return Printable.NO_SUCH_PAGE;
}
}
private class RunReport implements Runnable {
Zthcc repthread;

public RunReport(Zthcc rthread) { repthread = rthread; }

public void run() {
	// Items are read in the order they were queued: the writer first, then the report or
	// Printable.
	final JetWriter jetwtr = (JetWriter)repthread.zwkge().zdtot;
	final Object jetreport = repthread.zwkge().zdtot;
	try{
		// JetGraphics2DReport is tested first, so a report that is also Printable runs as a
		// report; any other type does nothing.
		if (jetreport instanceof JetGraphics2DReport)
			{
			JetGraphics2DReport jr2d = (JetGraphics2DReport)jetreport;
			jetwtr.jetExeReport(jr2d);
			} else
		if (jetreport instanceof Printable)
			jetwtr.jetExePrintable((Printable)jetreport);
	} catch (JetException je) {
		// Failures reach the copy's listeners as a JetEventException; a failure to dispatch that
		// event is dropped.
		try{
		jetwtr.jetdispatchevent(new JetEventException(je));
		} catch (JetException e) {}
	}
}
}

private JetWriter
		(boolean out2prtservice,
		 boolean out2md,
		 boolean out2splsys,
		 Zprtsplsys splsys,
		 Zthcwin listener)
throws JetException {
	super();
	jetwtrproc = new Zprtproc(out2prtservice, out2md, out2splsys, splsys, listener, null, 
			null, null, null);
	jetaaini();
}
/**
 *	Public JetWriter constructor for printing & previewing.
 *	If both preview and printer are true, will do the job with no
 *  need to select either-or printing & preview output.
 *
 * @param preview	If true, create & activate previewer panel.
 * @param printer	If true, active printer via PrintService.
 * @param image	Image for the previewer.
 * @param languagecode 		Language code for the previewer.
 * @param countrycode		Country code for the previewer.
 * @throws JetException
 */

public JetWriter(
		boolean preview,
		boolean printer,
		final Image image,
		String languagecode,
		String countrycode
	)
			throws JetException {
	super();
	JetPreviewer previewer = null;
	
	if (preview) {
		previewer = new JetPreviewer(languagecode, countrycode);
		previewer.jetInit(image);
		}
	
	// previewer is null unless preview is set, and the ternary only dereferences it in that case.
	jetwtrproc = new Zprtproc(printer, preview, false, null, 
			((preview)? previewer.zpvwframe.zjappwin:null),
			null, null, null, null
			);
	jetaaini();
}
/**	Writer to printer, preview panel and spool system,
 *  with the given report name and description.
 *
 * @param reportname
 * @param reportdes
 * @param image
 * @param languagecode
 * @param countrycode
 * @throws JetException
 */
public JetWriter(
        String reportname,
        String reportdes,
        Image image,
        String languagecode,
        String countrycode
        ) throws JetException {
    super();
	JetPreviewer previewer =
			new JetPreviewer(languagecode, countrycode);
	previewer.jetInit(image);

	final Zprtparamreport reparam =
		new Zprtparamreport(reportname, reportdes, null);
	
	// Output goes to the printer, the preview and the spool system together.
	jetwtrproc = new Zprtproc(
			true,
			true,
			true,
			null,
			previewer.zpvwframe.zjappwin,
			null,
			null,
			reparam,
			null);
	jetaaini();
}
/**	Clone constructor.
 *
 */
public JetWriter(JetWriter srcwtr) throws JetException {
	// jetaaini gives the copy an empty listener list, so this writer's listeners are not carried
	// over.
	jetwtrproc = new Zprtproc(srcwtr.jetwtrproc);
	jetaaini();
}
/**	Basic writer to PrintService only, without preview or spooling.
 */
public JetWriter() {
	jetwtrproc =
            new Zprtproc(
                    true,
                    false,
                    false,
                    null,
                    null,
                    null, null, null, null);
	jetaaini();
}
private void jetaaini() {
	jetthisthread = null;
	jetlistener = new ArrayList();
	jetmdprocer = null;
	jetwg = null;
	jetwpgmd = null;
	jetpgnumcur = 0;
	// The graphic process writes to MD only; jetOpenReport starts it for each report.
	jetgrawtr= new GraphicProc(this, false, true, false, null, null, null, null, null);
}
private void jetdispatchevent(JetEvent e) throws JetException {
	try {
	// Listeners are copied on the calling thread, so add or remove calls after this point do not
	// change who receives this event.
	ArrayList clonelist = new ArrayList();
	
	ListIterator itr = jetlistener.listIterator();
	while (itr.hasNext()) clonelist.add(itr.next());

	Zthcc dispatch = new Zthcc();
	// Queue order must match EventDispatcher.run: the event first, then the listeners.
	dispatch.zwkrqs(new Zwku(0, e), false, false, null);
	dispatch.zwkrqs(new Zwku(0, clonelist), false, false, null);
	dispatch.zthcrst(new EventDispatcher(dispatch));
	} catch (Zmsg m) {
		throw new JetException(m);
	}
	}
public void jetAddEventListener(JetEventListener l) {
	jetlistener.add(l);
	}
public void jetAddPrintRequestAttribute(PrintRequestAttribute attr) {
	jetwtrproc.zprtreqattradd(attr);
	}
/**	Sends the last page and end of data, then waits for MD spool stream to be done.
 *
 */
public JetSpoolEntry jetCloseReport() throws JetException {
	// Sends the last page before end of data; this also increments the page number and fires a
	// new-page event.
	jetNewPage();

	final Zwku printclose = new Zwku(0, 0, JetWriter.JETWID_EOD);
	// The MD processor receives this thread handle with the end-of-data request, and the wait
	// below relies on it.
	printclose.zdtot = jetthisthread;
	try {
	jetmdprocer.zthct.zwkrqs(printclose, false, true, null);
	} catch (Zmsg m) { throw new JetException(m); }
	//Wait for MD to spool page commands.
	jetthisthread.zwkwa();
	JetSpoolEntry jse = null;
	// A null jetwg means no report is open, so jetExeReport and jetExePrintable will not close it
	// again.
	jetwg = null;
	return jse;
}
/**
 * Runs the Printable through a copy of this writer's print process,
 * closing any open report first.
 */

public void jetExePrintable(Printable printable) throws JetException {
	// A non-null jetwg means a report is still open; it is finished before the Printable starts.
	if (jetwg!=null) jetCloseReport();
	//Clone and run job
	Zprtproc prtproc = new Zprtproc(jetwtrproc);
	prtproc.setPrintable(printable);
	try {
		prtproc.zjobstart();
	} catch (Zmsg m) {throw new JetException(m);}
	}
/**
 * Closes any open report first; the report then runs on this writer in the calling thread.
 */
public void jetExeReport(JetGraphics2DReport jreport) throws JetException {
	if (jetwg!=null) jetCloseReport();
	jreport.jetExecute(this);
	}
/**	Returns the graphics of the current page.
 *
 */
public Graphics2D jetGetGraphics2D()
{return jetwg;}

public PageFormat jetGetPageFormat() {
	return jetwtrproc.zparampage.zpgformatget();
	}
public int jetGetPageNumber() {
	return jetpgnumcur;
	}
/**
 * Ends the actual page in jetwg output stream.
 * Write it to MD spooler and start a new page.
 */
public void jetNewPage() throws JetException {
	// 1. Send page to MD.
	// 2. Reset jetwg for new page.
	// 3. Notify page count increment.
	final Zwku sendpage = new Zwku(0, 0, JetWriter.JETWID_PAGE_DATA);
	// Sends the page data captured at the last open or new page, not data for the page about to
	// start.
	sendpage.zdtot = jetwpgmd;
	try {
	jetmdprocer.zthct.zwkrqs(sendpage, false, true, null);
	} catch (Zmsg m) {throw new JetException(m);}
	// The MD is reset before its new page data is taken below.
	jetwg.zoutmdreset();
	jetwg.ztransformreset();
	
	jetwpgmd = jetwg.zpagemd;
	// Numbering starts at 0 on open, so the first jetNewPage announces page 1.
	jetpgnumcur++;
	jetdispatchevent(new JetEventNewPage(jetpgnumcur));
	}
public void jetOpenReport(String spoolfolder, String reportname, String reportdes)
		throws JetException {

	// A null spool folder keeps the current spool system; a null or empty report name keeps the
	// current report parameters.
	if (spoolfolder != null) jetwtrproc.zsplsys = new Zprtsplsys(spoolfolder);
	if (reportname != null && reportname.length() > 0) jetSetReportParam(reportname, reportdes);
	jetthisthread = new Zthcc();
	// The MD processor is created and started before the graphic job; jetNewPage later sends pages
	// to it through jetmdprocer.
	jetmdprocer = new JetMDProc(jetwtrproc);
	jetmdprocer.zstart(jetthisthread, jetwtrproc.zparampage);
	try {
	jetgrawtr.zjobstart();
	} catch (Zmsg m){throw new JetException(m);}
	// jetwg is set by GraphicProc.zprint during zjobstart and must be non-null here.
	jetwg.zoutmdreset(); // Reset PageCommand linked-list command.
    jetwpgmd = jetwg.zpagemd;
    // Page number 0 announces the opening page.
    jetdispatchevent(new JetEventNewPage(0));
	}
public void jetOpenReport() throws JetException {
	// The empty name leaves the report parameters as already set.
	jetOpenReport(null, "", "");
	}
private void jetOptimizePrint(boolean enable) {
	}
/**		Modal PageDialog with the given attributes.
*	Called before starting printing job.
*/
public PageFormat jetPageDialog(PrintRequestAttributeSet attributes) throws JetException
{
	// PrinterException is rewrapped, so callers only handle JetException.
	try { return jetwtrproc.pageDialog(attributes);} 
	catch (PrinterException pe){throw new JetException(new Zmsg(pe));}
}
/**		Modal PageDialog without attributes.
*	Called before starting printing job.
*/
public PageFormat jetPageDialog() throws JetException
{return jetPageDialog(null);}
/**		Modal native PageDialog through OS configuration.
*	Called before starting printing job.
*/
public PageFormat jetPageDialogNative() throws HeadlessException {
	return jetwtrproc.pageDialogNative();
}
public void jetPrintComponent(Component comp, int x, int y)
{
	// Draws on the current page graphics, so a report must be open.
	JetUtil.jetPrintComponent(jetwg, comp, x, y);
}
public void jetPrintComponent(
        final JTable comp,
        int x,
        int y,
        final String widreq, //%, or pixel.
                 final String hghreq,
                 Border tbborder
             ) {
	JetUtil.jetPrintComponent(jetwg, comp, x, y, widreq, hghreq, tbborder);
}
public void jetPrintComponent(
		JTable comp,
		int x,
		int y,
		final String widreq, //%, or pixel.
	             final String hghreq
      )
{
	JetUtil.jetPrintComponent(jetwg, comp, x, y, widreq, hghreq);
}
public Dimension jetPrintComponent(JTable comp, int x, int y, Border tbborder)
{
	return JetUtil.jetPrintComponent(jetwg, comp, x, y, tbborder);
}
/*
 * Print a table at full width and height.
 */
public Dimension jetPrintComponent(JTable comp, int x, int y)
{
	return JetUtil.jetPrintComponent(jetwg, comp, x, y);
}
public boolean jetPrintDialog(PrintRequestAttributeSet attributes) throws JetException
{
	try { return jetwtrproc.zprintdialog(attributes);} 
	catch (PrinterException pe){throw new JetException(new Zmsg(pe));}
}
/**		Modal PrinterDialog without attributes.
*	Called before starting printing job.
*/
public boolean jetPrintDialog() throws JetException
{return jetPrintDialog(null);}
/**		Modal native PrinterDialog through OS configuration.
*	Called before starting printing job.
*/
public boolean jetPrintDialogNative() throws JetException {
	try{
		return jetwtrproc.zprintdialognative();
	}
	catch (PrinterException pe){throw new JetException(new Zmsg(pe));}
}
/**
 * Writes left, centered and right strings to the graphics at line y.
 */
public void jetPrintString (int y, String left, final String center, final String right) {
	
	Zprtutil.zdrawstr(jetwg, jetGetPageFormat(), y, left, center, right);
}
public void jetPrintString(String str, int x, int y){
	// Requires an open report, since jetwg is null before jetOpenReport and after jetCloseReport.
	jetwg.drawString(str,x,y);
}
// Run the Printable in another thread with a copy of this writer.
public void jetRunPrintable(final Printable printable, JetEventListener jlistener)
		throws JetException {  //Executes in another thread.
	try{
		// Runs on a copy of this writer; only jlistener is notified, not this writer's listeners.
		JetWriter clonewtr = new JetWriter(this);
		if (jlistener!=null) clonewtr.jetAddEventListener(jlistener);
		final Zthcc repthread = new Zthcc();
		// Queue order must match RunReport.run: the writer first, then the Printable.
		repthread.zwkrqs(new Zwku(0,clonewtr), false, false, null);
		repthread.zwkrqs(new Zwku(0,printable), false, false, null);
		repthread.zthcrst(new RunReport(repthread));
	} catch (Zmsg m) { throw new JetException(m); }
}
/**	Run the Printable in another thread with a copy of this writer,
 *  without event listener.
 */
public void jetRunPrintable(Printable printable) throws JetException {
	jetRunPrintable(printable, null);
}
// Shedule & start JetGraphics2DReport thread.
public void jetRunReport(final JetGraphics2DReport jreport, JetEventListener jlistener) throws JetException {
	try{
		// Same scheme as jetRunPrintable: the copy gets only jlistener, and the writer is queued
		// before the report.
		JetWriter clonewtr = new JetWriter(this);
		if (jlistener!=null) clonewtr.jetAddEventListener(jlistener);
		final Zthcc repthread = new Zthcc();
		repthread.zwkrqs(new Zwku(0,clonewtr), false, false, null);
		repthread.zwkrqs(new Zwku(0,jreport), false, false, null);
		repthread.zthcrst(new RunReport(repthread));
	} catch (Zmsg m) { throw new JetException(m); }
}
public void jetRunReport(final JetGraphics2DReport jreport) throws JetException {
	jetRunReport(jreport, null);
}
public void jetRemoveEventListener(JetEventListener l) {
	ListIterator itr = jetlistener.listIterator();
	// Compares by identity and removes every occurrence, so a listener added twice is removed
	// completely.
	while (itr.hasNext()) { if (itr.next()==l) itr.remove(); }
	}
public void jetRemovePrintRequestAttribute(PrintRequestAttribute attr) {
	jetwtrproc.zprtreqattrremove(attr);
	}
public void jetResetTransform() {
	jetwg.ztransformreset();
}
/**
 * Previewing mode. Creates a previewer when enabled.
 *
 * @param enable true if preview facility is active.
 * @param image  Image for the previewer.
 * @param languagecode 		Language code for the previewer.
 * @param countrycode		Country code for the previewer.
 */
public void jetSetAutoPreview(
		boolean enable,
		Image image,
		String languagecode,
		String countrycode) throws JetException{
	if (enable) {
		JetPreviewer previewer =
				new JetPreviewer(languagecode, countrycode);
		previewer.jetInit(image);
		// Each enable builds a new previewer window.
		jetwtrproc.zautopreviewset(previewer.zpvwframe.zjappwin);
		} else {
			jetwtrproc.zautopreviewset(null);
		}
	}
public void jetSetOrientation(int orientation) throws IllegalArgumentException {
	jetwtrproc.zpaperorientationset(orientation);
	}
/** Specifies page ranges with a PageRanges print request attribute.
 */
public void jetSetPageRanges(
		int lowerBound,
		int upperBound) {
	// PageRanges throws IllegalArgumentException when lowerBound is below 1 or upperBound is below
	// lowerBound.
	PrintRequestAttribute pgran =
		new javax.print.attribute.standard.PageRanges(lowerBound, upperBound);
	jetAddPrintRequestAttribute(pgran);
	}
public void jetSetCopies(int numcopies) {
	// Copies throws IllegalArgumentException when the count is below 1.
	PrintRequestAttribute attrcopies =
			new javax.print.attribute.standard.Copies(numcopies);
	jetAddPrintRequestAttribute(attrcopies);
	}
/**
 * Set to produce printer output.
 *
 * @param enable	true to output to printer.
 */
public void jetSetPrinterOutput(boolean enable) {
	jetwtrproc.zoutselectprinter(enable);
	}
public void jetSetReportParam(String reportname, String reportdes) {
	jetwtrproc.zparamreportset(reportname, reportdes);
	}
public void jetSetSpoolParam(boolean retainspoolentry, String expirydate, String expirytime) {
	jetwtrproc.zsplparamset(retainspoolentry, expirydate, expirytime);
	}
private void jetxPrint(String s){
}
}
