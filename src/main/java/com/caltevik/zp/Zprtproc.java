package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zthcc;
import com.caltevik.zj.Zthcwin;
import com.caltevik.zj.Zuti;
import com.caltevik.zw.Zgraspace;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttribute;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.OrientationRequested;

/**
 * A class that receives report output using the Java AWT printing API.
 */
public class Zprtproc implements Printable, Runnable {
    // Zthcc object reference used for multithreading.
    public Zthcc zthct;
    // The standard AWT PrinterJob object.
    PrinterJob zprterjob;
    // The main printable object.
    Printable zexternalprintable;
    /**
     * The Zprtparamsplent object containing parameters for the target spool
     * entry where the generated print data is stored.
     */
    Zprtparamsplent zparamsplent;
    /**
     * The Zprtparamreport object containing parameters for the report;
     * for example, report ID and deescription.
     */
    Zprtparamreport zparamreport;
    /**
     * The Zprtparampage object containing parameters of the current page format;
     * for example, paper size, orientation, margins.
     */
    public Zprtparampage zparampage;
    // The Zthcwin object that listens on print preview or spooling.
    Zthcwin zlistener;
    /**
     * The Zprtlisnr object that listens on report output generation
     * and outputs page fields.
     */
    Zprtlisnr zprtlistener;
    // The font (graphics text type face, type style and point size)
    // which was in effect at the beginning of the report.
    public Font zprtfont;
    // True if the print job is cancelled; false otherwise.
    volatile boolean zprintcancelled;
    /**
     * True if the report is just started, not after a page break;
     * false otherwise.
     * When true, zprintinit is called and the page fields are initialized.
     */
    public boolean zrepinit;
    /**
     * The number of the last page for which print data (if the target is
     * print service) or the page data (if the target is
     * preview or spool entry) is generated.
     */
    public int zreppgnum;
    // The vector holding the page fields for the current printing.
    ArrayList zprtfields = new ArrayList();
    // True if the report is sent to the print service; false otherwise.
    public boolean zout2prt;
    // True if the report is to be previewed; false otherwise.
    public boolean zout2md;
    // True if the report is to be spooled; false otherwise.
    boolean zout2spl;
    // The system spool. Used if zout2spl is true.
    public Zprtsplsys zsplsys;
    /**
     * The spool entry to which the printing is directed.
     * Used if zout2spl is true or the listener is not null.
     */
    Zprtsplent zsplent;
    boolean zoptprint;

    /**
     * Constructs a report printing object.
     * @param out2prtservice          true          targets print service printer
     *                             false         draws into offscreen graphics
     * @param out2md       true          preview
     * @param out2splsys            true          spool system
     * @param splsys             the target spool
     *                            (null if out2splsys is false)
     * @param listener                the Zthcwin object to listen on preview/spool
     * @param prtlistener             the Zprtlisnr object to listen on print
     * @param jetparamsplent          the Zprtparamsplent object template
     * @param jetparamreport          the Zprtparamreport object
     * @param pageparam      the Zprtparampage page parameter object
     */
    public Zprtproc(boolean out2prtservice, boolean out2md, boolean out2splsys, Zprtsplsys splsys,
            Zthcwin listener, Zprtlisnr prtlistener, Zprtparamsplent jetparamsplent, Zprtparamreport jetparamreport,
            Zprtparampage pageparam) {
        // Runs first because it creates the PrinterJob and the parameter objects that the
        // remaining setup and later page-format calls read.
        zaaini(out2prtservice, out2md, out2splsys, splsys, listener, prtlistener, jetparamsplent, jetparamreport,
                pageparam);
        zexternalprintable = null;
        zprtfont = Zuti.zgetchifont(12);
        zprintcancelled = false;
        zoptprint = false;
    }

    // Copy constructor
    public Zprtproc(Zprtproc sourceobj) {
        int ix;
        // A new list holding the same Zprtfield objects: fields added to the copy stay out of the
        // source's list, but each field object is shared by both.
        zprtfields = new ArrayList();
        ArrayList srcprtfds = sourceobj.zprtfields;
        for (ix = 0; ix < srcprtfds.size(); ix++) {
            Zprtfield srcf = (Zprtfield) srcprtfds.get(ix);
            zprtfields.add(srcf);
        }
        // zoutselect wraps the page, spool-entry and report parameters in new instances, while the
        // spool system and both listeners are the source's own objects.
        zaaini(sourceobj.zout2prt, sourceobj.zout2md, sourceobj.zout2spl, sourceobj.zsplsys, sourceobj.zlistener,
                sourceobj.zprtlistener, sourceobj.zparamsplent, sourceobj.zparamreport, sourceobj.zparampage);
        zexternalprintable = sourceobj.zexternalprintable;
        zprtfont = sourceobj.zprtfont;
        // A copy always starts uncancelled, even when the source job was cancelled.
        zprintcancelled = false;
        zoptprint = sourceobj.zoptprint;
    }

    void zaaini(boolean out2prtservice, boolean out2md, boolean out2splsys, Zprtsplsys splsys,
            Zthcwin listener, Zprtlisnr prtlistener, Zprtparamsplent jetparamsplent, Zprtparamreport jetparamreport,
            Zprtparampage pageparam) {
        // Each instance gets its own Zthcc, so a copy does not share the source's background
        // thread handle.
        zthct = new Zthcc();
        zprtlistener = prtlistener;
        // getPrinterJob returns a fresh job bound to the default printer; pageDialog and
        // zprintdialog may later switch it to the report's stored service.
        zprterjob = PrinterJob.getPrinterJob();
        try {
            zoutselect(out2prtservice, out2md, out2splsys, splsys, listener, jetparamsplent, jetparamreport, pageparam);
        } catch (Zmsg zmsg) {
        }
        ;
    }

    /**
     * Returns a PageFormat instance describing the default page size
     * and orientation.  The default page orientation has the origin
     * at the top left.
     * @return                 the default PageFormat for the PrinterJob
     */
    public PageFormat defaultPage() {
        return zprterjob.defaultPage();
    }

    /**
     * Display a dialog that allows modifying a PageFormat instance.
     * The page format is used as a modifier to a PrinterJob object.
     * The origin of the graphics context is positioned
     * at the top left corner of the page; 72 points is one inch.
     * @param attributes      the set of non-default page format attributes
     */
    public PageFormat pageDialog(PrintRequestAttributeSet attributes) throws PrinterException {
        // The stored service is selected before the dialog opens, so the dialog offers that
        // printer's paper and options.
        if (zparamreport.zprintservice != null)
            zprterjob.setPrintService(zparamreport.zprintservice);
        // The dialog edits a copy, so cancelling leaves the stored attributes unchanged.
        HashPrintRequestAttributeSet attrs = new HashPrintRequestAttributeSet(zparampage.zprintattrs);
        if (attributes != null)
            attrs.addAll(attributes);
        PageFormat pgform = zprterjob.pageDialog(attrs);
        // pageDialog returns null on cancel, so only confirmed choices are merged back.
        if (pgform != null)
            zparampage.zprintattrs.addAll(attrs);
        return pgform;
    }

    /**
     * Displays a dialog that allows modification of a PageFormat instance.
     * The page format is used as a modifier to a PrinterJob object.
     * The settings of the format argument determines default values for the dialog,
     * and is returned unchanged if the user cancels the dialog.
     * The result is the modified PageFormat or the original
     * PageFormat if the user cancels the dialog.
     * The origin of the graphics context for the final PageFormat
     * is positioned at the top left corner of the page; 72 points is one inch.
     * @param      srcformat  the default PageFormat presented to
     *                   the user for modification
     * @return          the original page if the dialog is cancelled,
     *                   or the modified page
     * @exception HeadlessException the method is called
     *                               with GraphicsEnvironment.isHeadless
     *                               returning true
     */
    public PageFormat pageDialogNative(PageFormat srcformat) throws HeadlessException {
        PageFormat tarformat = zprterjob.pageDialog(srcformat);
        // pageDialog(PageFormat) returns the same object when cancelled, so the reference
        // comparison detects a confirmed change.
        if (tarformat != srcformat)
            zparampage.zpgformatset(tarformat);
        return tarformat;
    }

    /**
     * Displays a dialog to modify the parameters of the current page format
     * and returns the result. The stored page format is not changed.
     * @exception HeadlessException if the GraphicsEnvironment.isHeadless method
     *                               returns true.
     */
    public PageFormat pageDialogNative() throws HeadlessException {
        // The result is only returned; zparampage keeps its current format.
        PageFormat curform = zparampage.zpgformatget();
        return zprterjob.pageDialog(curform);
    }

    /**
     * Print the specified page format to the specified graphics context.
     * This method first activates the layout context by a call
     * to the zprintinit method, which performs report-level field
     * generation; it then calls the zprint method of a specialized subclass,
     * which is responsible for generating all graphics output for the
     * contents of each page.
     * Usually, the graphics context that is actually used is a Zgraspace
     * object, which inherits from the AWT Graphics2D class.
     * The Printable interface dictates that when this method
     * is called for a page beyond the last page of the document, NO_SUCH_PAGE
     * should be returned. Once this method returns NO_SUCH_PAGE, it will not
     * be called for any higher page numbers.
     * @param  gh          graphics content
     * @param pgformat
     *                   Java PageFormat object in effect
     * @param pgnum
     *                   zero-based page index to be printed
     * @return            PAGE_EXISTS if the page number is within the
     *                     logical range of pages;
     *                     NO_SUCH_PAGE if the page number exceeds
     *                     the number of pages
     * @exception PrinterException   throws PrinterException to tell
     *                                 the printer job that the print operation has
     *                                 been aborted.
     */
    public int print(Graphics gh, PageFormat pgformat, int pgnum) throws PrinterException {
        Zmsg errmsg = null;
        int rc = 0;
        Graphics2D g = (Graphics2D) gh;
        try {
            // zreppgnum holds the last generated page, or -1 before the first. PrinterJob may ask
            // for the same page more than once, and a repeat request passes round1 false, so that
            // call is the one that appends the page to the spool entry.
            if (zreppgnum >= pgnum) {
                // requested page number previously visited or being visited
                rc = zprintprep1(g, pgnum, false, false);
            } else { // requested page number not yet visited
                // Pages between the last generated page and the requested one are produced with
                // skipping set, so report state advances without drawing. For example, with
                // zreppgnum 2 and pgnum 5, pages 3 and 4 are skipped, then page 5 is drawn.
                if (zreppgnum + 1 < pgnum) {
                    // skipping pages to requested page number
                    while (true) {
                        if (zreppgnum + 1 < pgnum) {
                            zreppgnum++;
                            rc = zprintprep1(g, zreppgnum, true, true); // skipping page
                            // The report ended before the requested page; rc stays NO_SUCH_PAGE
                            // and is returned.
                            if (rc == NO_SUCH_PAGE)
                                break;
                            // continue skipping the next page
                        }  else { // zreppgnum + 1 >= pgnum
                            break;
                        }
                    }
                }
                // rc starts at 0, which is PAGE_EXISTS, so this also runs when no page had to be
                // skipped.
                if (rc != NO_SUCH_PAGE) {
                    zreppgnum = pgnum;
                    // The first visit passes round1 true, which keeps the page out of the spool
                    // entry and is handed to zprint as peekonly.
                    rc = zprintprep1(g, zreppgnum, false, true);
                }   
            }
        } catch (SQLException se) {
            errmsg = new Zmsg(-1, "SQL Exception", se);
        } catch (Zmsg m) {
            errmsg = new Zmsg(m);
        }
        if (errmsg != null) {
            // A PrinterException is the only way to abort PrinterJob.print from here; the report's
            // message text is carried over.
            throw new PrinterException(errmsg.zmsgs);
        }
        return rc;

    }

    /**
     * Executes this object as a separate thread to start the printing
     * job in it.
     */
    public void run() {
        try {
            zjobstart();
        } catch (Zmsg zmsg) {
            System.err.println(zmsg.zmsgget()); // no caller waits for a background job
        }
        ;
    }

    /**
     * <p> Sets the Printable object to be queried for pages to be printed
     * for the current PrinterJob. Passing this object itself is ignored.</p>
     * @param   painter    the receiving listener for graphics output
     */
    public void setPrintable(Printable painter) {
        // Storing this object would make zprintprep2 call print on itself again, recursing without
        // end.
        if (painter != this) {
            
            zexternalprintable = painter;
        }
    }

    /**
     * <p> Sets the Printable instance to be queried for pages to be printed
     * for the current PrinterJob. The page format to be used to print
     * the pages is given by the second argument. </p>
     * @param   painter            the receiving listener for graphics output
     */
    public void setPrintable(Printable painter, PageFormat format) {
        setPrintable(painter);
        // The whole page parameter object is replaced, not only its format.
        zparampage = new Zprtparampage(format);
        
    }

    /**
     *  Sets up a previewer (possibly on a spool entry) for this report.
     * Use this method after the constructor for this report.
     * @param  listener the listener to which the report preview is sent
     */
    public void zautopreviewset(Zthcwin listener) {
        // A null listener removes the preview target but leaves zout2md as it was.
        if (listener != null) { // asks for preview
            zout2md = true;
            zlistener = listener;
        } else {
            zlistener = null;
        }
    }

    /**
     * Resets the Point size of the current type font for the current Graspace
     * or Graphics object to the given size. Subclasses can call
     * this method from with the zprintinit method.
     * @param g Java AWT graphics object (generally Graspace)
     * @param newsize new font point size
     */
    public void zfontsizeset(Zgraspace g, float newsize) {
        Font f = g.getFont();
        // The float argument selects deriveFont's size overload; an int argument would set the
        // style instead.
        f = f.deriveFont(newsize);
        g.setFont(f);
    }

    /**
     * Resets the Point size of the current type font for the report
     * to the given size. Subclasses can call
     * this method from with the zprintinit method.
     * @param newsize new font point size
     */
    public void zfontsizeset(float newsize) {
        // Changes only the stored report font; it reaches a graphics context when zginipage next
        // sets it.
        zprtfont = zprtfont.deriveFont(newsize);
    }

    /**
     * Sets the initial translation for the current Zgraspace or Graphics
     * object so that its origin is at the top left of the imageable area
     * of the page, and sets the report font.
     * @param g Java AWT graphics object (generally Graspace)
     * @param pgformat the page format object currently in force
     */
    public void zginipage(Zgraspace g, Zprtparampage pgformat) {
        PageFormat pgform = pgformat.zpgformatget(); // format of current page
        // Moves the origin to the imageable area, so drawing at (0, 0) lands inside the margins;
        // with a 72-point left margin, x 0 is one inch from the paper edge.
        g.translate(pgform.getImageableX(), pgform.getImageableY());
        g.setFont(zprtfont); // default font
    }

    /**
     * Starts up the printout job for this report object.
     * Generally it is called in another thread (started by the run method).
     * It invokes printing or preview or both depending on whether
     * the zout2md flag is specified on.
     */
    public void zjobstart()
            throws Zmsg {
        Zmsg msg = new Zmsg();
        // Spooling asked for without a spool system gets a new default one.
        if (zout2spl && zsplsys == null) {
            zsplsys = new Zprtsplsys(null);
        }
        // Any spool or listener target needs a spool entry, and the entry is fed page data, so
        // page data generation is switched on and missing parameters get defaults.
        if (zout2spl || zlistener != null) {
            zout2md = true;
            if (zparamsplent == null)
                zparamsplent = new Zprtparamsplent(null, true);
            if (zparamreport == null)
                zparamreport = new Zprtparamreport("", "", null);
            if (zparampage == null)
                zparampage = new Zprtparampage(zprterjob.defaultPage());
            zsplent = new Zprtsplent(zout2spl, zsplsys, zlistener, zparamsplent, zparamreport, zparampage);
        }
        PageFormat pgform = zparampage.zbaseformat;
        // The base format is cloned before its orientation is changed, so zbaseformat itself keeps
        // its original orientation.
        if (zparampage.zorientationget() != PageFormat.PORTRAIT) {
            pgform = (PageFormat) pgform.clone();
            pgform.setOrientation(zparampage.zorientationget());
        }
        zprterjob.setPrintable(this, pgform);
        // Reset for every job, so zprintinit runs again and no page counts as visited.
        zrepinit = true;
        zreppgnum = -1; // no page number has been previously visited
        try {
            // Runs on the calling thread until every page is done or print throws.
            zprterjob.print(zparampage.zprintattrs); // asks PrinterJob to print
        } catch (PrinterException e) {
            msg = new Zmsg(-1, "" + e);
        }
        // The spool entry is closed even when printing failed, because the exception was caught
        // above.
        if (zout2spl || zlistener != null) {
            zsplent.zsplclose();
        }
        // The error is raised only after the spool entry is closed.
        if (msg.zie())
            throw msg;
    }

    /**
     * Start up the printout job for this report object as a separate thread
     * (with the Zthcc class).
     */
    public void zjobstartbg() {
        // Passes this Runnable, whose run method calls zjobstart.
        zthct.zthcrst(this);

    }

    /**
     * Sets the top, left, bottom, and right margins for the hardcopy output format for
     * the page format (Zprtparampage) object for the report.
     * All numbers are in points (1/72 of an inch).
     * @param top In points, the top margin of the page
     * @param left In points, the left margin of the page
     * @param bottom In points, the bottom margin of the page
     * @param right In points, the right margin of the page
     */
    public void zmarginesset(double top, double left, double bottom, double right) {
        PageFormat pgform = zparampage.zpgformatget();
        // getPaper returns a copy, so the changed paper must be written back through zpaperset.
        Paper ppr = pgform.getPaper();
        double pprwid = ppr.getWidth();
        double pprhgh = ppr.getHeight();
        // For example, 612 by 792 point paper with 72-point margins all round gives a 468 by 648
        // imageable area at (72, 72).
        double contentswid = pprwid - left - right;
        double contentshgh = pprhgh - top - bottom;
        // setImageableArea takes x, y, width, height, so left comes before top here.
        ppr.setImageableArea(left, top, contentswid, contentshgh);
        zparampage.zpaperset(ppr);
    }

    /**
     * Set the output spool for this report object, whether it be to a spooling
     * system or by preview.
     * @param out2prtservice true if the output will be sent to the default
     *                            AWT PrinterJob
     * @param out2md true to put the report on preview
     * @param out2splsys true for spool entry, false for no spool entry
     * @param splsys the Zprtsplsys object into which the spool entry is created
     * when a report is to be printed/previewed and the report is spooled
     * @param listener the Zthcwin object that listens to the output of
     * a spool entry, which is created if a report is printed/previewed and
     * there is no previous spool entry associated with this report
     * @param splentparam  spool entry parameter object
     *
     */
    public void zoutselect(boolean out2prtservice, boolean out2md, boolean out2splsys,
            Zprtsplsys splsys, Zthcwin listener, Zprtparamsplent splentparam, Zprtparamreport reportparam,
            Zprtparampage pageparam)
            throws Zmsg {
        zout2prt = out2prtservice;
        zout2md = out2md;
        zout2spl = out2splsys;
        zsplsys = splsys;
        zlistener = listener;
        // Without page parameters the job's default page is used.
        if (pageparam == null) {
            zparampage = new Zprtparampage(zprterjob.defaultPage());
        } else {
            zparampage = new Zprtparampage(pageparam);
        }
        if (splentparam == null) {
            // Left null here; zjobstart or zsplparamset creates a default when spooling is needed.
            zparamsplent = null;
        } else {
            zparamsplent = new Zprtparamsplent(splentparam);
        }
        if (reportparam == null) {
            // Without report parameters the report gets an empty name and description.
            zparamreport = new Zprtparamreport("", "");
        } else {
            zparamreport = new Zprtparamreport(reportparam);
        }
    }

    /**
     * Set the output to printer
     * @param out2prtservice true if the output will be sent to the default
     *                            AWT PrinterJob
     */
    public void zoutselectprinter(boolean out2prtservice) {
        zout2prt = out2prtservice;
    }

    /**
     * Sets the page orientation for the paper
     * of this report (PageFormat.PORTRAIT or PageFormat.LANDSCAPE).
     * @param orientation page orientation value
     */
    public void zpaperorientationset(int orientation) {
        zparampage.zorientationset(orientation);
    }

    /**
     * Sets the paper size for this report.
     * All of the numbers are in points (1/72 of an inch).
     * @param wid width in points
     * @param hgh height in points
     */
    public void zpapersizeset(double wid, double hgh) {
        PageFormat pgform = zparampage.zpgformatget();
        Paper ppr = pgform.getPaper();
        // setSize leaves the imageable area as it was, so margins must be set again after a size
        // change.
        ppr.setSize(wid, hgh);
        zparampage.zpaperset(ppr);
    }

    /**
     * Get the paper height for the report.
     * @return the height (in points)
     */
    public double zpapersizehghget() {
        PageFormat pgform = zparampage.zpgformatget();
        Paper ppr = pgform.getPaper();
        return ppr.getHeight();
    }

    /**
     * Get the paper width for the report.
     * @return the width (in points)
     */
    public double zpapersizewidget() {
        PageFormat pgform = zparampage.zpgformatget();
        Paper ppr = pgform.getPaper();
        return ppr.getWidth();
    }

    /**
     * Sets the report parameters (for example, report description)
     */
    public void zparamreportset(String reportname, String reportdes) {
        zparamreport.zparamset(reportname, reportdes);
    }

    /**
     * Returns the x offset for a string in the current Zgraspace and
     * Zprtparampage format so that the string is centered on the line.
     * @param g Graspace graphics context
     * @param pgformat reference to the Zprtparampage object
     * @param srcstr source string containing the text
     * @return the x offset of the beginning position of the string
     * so it is centered
     */
    public float zposcencal(Zgraspace g, Zprtparampage pgformat, String srcstr) {
        return Zprtutil.zposcencal(g, pgformat.zpgformatget(), srcstr);
    }

    /**
     * Returns the x offset for a string so that the string is right adjusted.
     * @param g Graspace graphics context
     * @param pgformat reference to the Zprtparampage object
     * @param srcstr source string containing the text
     * @return the x offset of the beginning position of the string
     * so it is right adjusted
     */
    public float zposendcal(Zgraspace g, Zprtparampage pgformat, String srcstr) {
        return Zprtutil.zposendcal(g, pgformat.zpgformatget(), srcstr);
    }

    /**
     * Performs report-specific printing or previewing on the layout context.
     * <p>
     * This method is called for each logical page of this report
     * until it returns NO_SUCH_PAGE. The default implementation
     * returns NO_SUCH_PAGE.
     * </p><p>
     * <strong>NOTE:</strong> If another object has set an
     * external Printable through the setPrintable method,
     * this zprint method will not be called and the print method
     * of that Printable will be called instead.
     * </p>
     * @param g        Zgraspace graphics context
     * @param pgformat      reference to the Zprtparampage object
     * @param pgnum        the page number
     * @param peekonly       true if the page is only peeked at
     *                           (skipped page in a page break)
     * @return       PAGE_EXISTS if the specified page exists; NO_SUCH_PAGE
     *               if the page does not exist
     * @exception Zmsg              any error in printing
     *                                 or formatting
     */
    public int zprint(Zgraspace g, Zprtparampage pgformat, int pgnum, boolean peekonly)
            throws Zmsg, SQLException {
        // A report without an override or an external Printable produces no pages.
        return Printable.NO_SUCH_PAGE;
    }

    /**
     * Aborts printing (which is a Java exception) if print is cancelled.
     * This is generally called in zprint (report-level printing). By putting
     * this check at the beginning of zprint, if the printing is cancelled,
     * no further printing is done.
     * @exception Zmsg   if the print job is cancelled
     */
    public void zprintabortifcancelled() throws Zmsg {
        if (zprintcancelled()) {
            // Thrown inside zprint, this Zmsg reaches print and becomes a PrinterException that
            // ends the job.
            throw new Zmsg(-1, "Print cancelled.");
        }
    }

    /**
     * Cancels the current report printing.
     */
    public void zprintcancel() {
        // The flag is volatile, so a cancel from another thread is seen by the printing thread.
        zprintcancelled = true;
    }

    /**
     * Returns the status of whether report printing is cancelled.
     * @return      true if printing is cancelled; false otherwise
     */
    public boolean zprintcancelled() {
        return zprintcancelled;
    }

    /**
     * Display a printer dialog and receive the user's confirmation to print.
     * If the print attribute set parameter is not null, the initial value
     * of the print dialog is obtained from the attribute set.
     * The attribute set's state is updated to reflect the user's changes.
     * @param   attributes        the attribute set used to initialize
     *                                 the dialog, updated to the state
     *                                 of the dialog before it is dismissed
     * @return                      false if the user cancels the dialog;
     *                                     true otherwise
     */
    public boolean zprintdialog(PrintRequestAttributeSet attributes)
            throws PrinterException {
        if (zparamreport.zprintservice != null)
            zprterjob.setPrintService(zparamreport.zprintservice);
        // The dialog edits a copy; the stored attributes change only if the user confirms.
        HashPrintRequestAttributeSet attrs = new HashPrintRequestAttributeSet(zparampage.zprintattrs);
        if (attributes != null)
            attrs.addAll(attributes);
        boolean rc = zprterjob.printDialog(attrs);
        if (rc) { // user has confirmed the print
            // The chosen service is kept so later dialogs and jobs start from it.
            zparamreport.zprintservice = zprterjob.getPrintService();
            zparampage.zprintattrs.addAll(attrs);
            OrientationRequested orientattr = (OrientationRequested) attrs.get(OrientationRequested.class);
            if (orientattr != null) {
                // Reverse orientations leave -1, which is still passed to zpaperorientationset.
                int orientval = -1;
                if (orientattr == OrientationRequested.PORTRAIT) {
                    orientval = PageFormat.PORTRAIT;
                } else if (orientattr == OrientationRequested.LANDSCAPE) {
                    orientval = PageFormat.LANDSCAPE;
                }
                ;
                zpaperorientationset(orientval);
            }
        }
        return rc;
    }

    /**
     * Display a printer dialog and receive the user's confirmation to print.
     * @return                      false if the user cancels the dialog;
     *                                     true otherwise
     * @exception HeadlessException the method is called
     *                               with GraphicsEnvironment.isHeadless
     *                               returning true
     */
    public boolean zprintdialognative() throws PrinterException, HeadlessException {
        if (zparamreport.zprintservice != null)
            zprterjob.setPrintService(zparamreport.zprintservice);
        boolean rc = zprterjob.printDialog();
        // The service is stored even when the dialog was cancelled.
        zparamreport.zprintservice = zprterjob.getPrintService();
        return rc;
    }

    /**
     * Returns whether the report is just started, not after a page break.
     * This is useful for subclass zprint methods to ensure
     * they perform report-level processing.
     * @return                true if a report is run;
     *                        false if a page is run
     */
    public boolean zprintinit() {
        return zrepinit;
    }

    /**
     * Performs report-level initialization before printing or previewing.
     * This method is called once at the start of the report, immediately
     * before the first call to zprint. Returning NO_SUCH_PAGE ends the report.
     * The default implementation returns PAGE_EXISTS (0).
     * @param   g             Graspace graphics context
     * @param pgformat           reference to the Zprtparampage object
     * @return                 PAGE_EXISTS to continue printing;
     *                          NO_SUCH_PAGE if there is nothing to print
     */
    public int zprintinit(Zgraspace g, Zprtparampage pgformat) {
        return Printable.PAGE_EXISTS;
    }

    // First level of print preparation for a page.
    private int zprintprep1(Graphics2D g, int pgnum, boolean skipping, boolean round1)
            throws Zmsg, SQLException {
        if (zout2prt) { // print service
            Zgraspace gs;
            // Skipped pages get a Zgraspace with both output flags off, so nothing reaches the
            // printer or the preview.
            if (skipping)
                gs = new Zgraspace(g, false, false, zparampage);
            else gs = new Zgraspace(g, zout2prt, zout2md, zparampage);
            return zprintprep2(gs, zparampage, pgnum, round1);
        } 
        else { // not print service
            
            // Without a print service, one call renders pages from pgnum until the report ends and
            // always returns NO_SUCH_PAGE, so PrinterJob requests no further pages.
            Zgraspace gs = new Zgraspace(g, false, zout2md, zparampage);
            // draws all remaining pages until there is no such page
            while (true) {
                gs.zoutmdreset();
                // round1 is false here, so every existing page is appended to the spool entry.
                if (zprintprep2(gs, zparampage, pgnum, false) == Printable.NO_SUCH_PAGE)
                    return Printable.NO_SUCH_PAGE;
                pgnum++;
            }
        }
    }

    // Second level of print preparation for a page.
    int zprintprep2(Zgraspace g, Zprtparampage pgformat, int pgnum, boolean round1)
            throws Zmsg, SQLException {
        int rc;
        // Only the first generated page runs report-level setup; if zprintinit returns
        // NO_SUCH_PAGE, the fields stay uninitialized and zrepinit stays true.
        if (zrepinit) {
            rc = zprintinit(g, pgformat);
            if (rc == Printable.NO_SUCH_PAGE)
                return rc;
            ListIterator lit = zprtfields.listIterator();
            while (lit.hasNext()) {
                Zprtfield prtfield = (Zprtfield) lit.next();
                // Fields are initialized in the order they were added.
                prtfield.zdrawinit(g);
            }
        }
        // An external Printable takes the place of zprint; its PrinterException is rewrapped as a
        // Zmsg.
        if (zexternalprintable != null) {
            // if outside printable specified (by setPrintable), call it
            try {
                rc = zexternalprintable.print(g, pgformat.zpgformatget(), pgnum);
            } catch (PrinterException pe) {
                throw new Zmsg(-1, "" + pe);
            }
        } else {
            rc = zprint(g, pgformat, pgnum, round1);
        }
        // Cleared once a page has been attempted, so later pages skip report setup.
        zrepinit = false;
        // Only existing pages outside the first round are closed and spooled.
        if (!round1 &&  rc == Printable.PAGE_EXISTS && zsplent != null) {
            g.zpageclose();
            zsplent.zspldataappend(g.zpagemd);
        }
        return rc;
    }

    /**
     * Appends a print field to this report's vector of print fields.
     * The fields are initialized at the start of the report.
     */
    public void zprtfieldadd(Zprtfield prtfield) {
        // Fields added after the first page miss zdrawinit, since the init loop runs only while
        // zrepinit is true.
        zprtfields.add(prtfield);
    }

    /**
     * Adds a print request attribute for the report.
     * @param attr       the new print request attribute
     */
    public void zprtreqattradd(PrintRequestAttribute attr) {
        zparampage.zprtreqattradd(attr);
    }

    /**
     * Deletes a print request attribute for the report.
     * @param attr       the print request attribute to remove
     */
    public void zprtreqattrremove(PrintRequestAttribute attr) {
        zparampage.zprtreqattrremove(attr);
    }

    /**
     * Sets parameters for the spool entry of the report and directs
     * the report to the spool.
     * @param retainspoolentry spool entry stays displayed after the report
     * has been printed
     * @param expirydate date at which the spool entry becomes invalid
     * @param expirytime time at which the spool entry becomes invalid
     */
    public void zsplparamset(boolean retainspoolentry, String expirydate, String expirytime) {
        if (zparamsplent == null) {
            zparamsplent = new Zprtparamsplent(null, true);
        }
        zparamsplent.zparamset(retainspoolentry, expirydate, expirytime);
        // Spooling is switched on; zjobstart supplies a spool system if none was given.
        zout2spl = true;
    }
}
