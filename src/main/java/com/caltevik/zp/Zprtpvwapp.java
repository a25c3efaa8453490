package com.caltevik.zp;

import com.caltevik.zj.Zlistresourcebundle;
import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zthcwin;
import com.caltevik.zj.Zwku;
import com.caltevik.zw.Zjappwin;
import com.caltevik.zw.Zjbutton;
import com.caltevik.zw.Zjlabel;
import com.caltevik.zw.Zjscrollpane;
import com.caltevik.zw.Zknumeric;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.beans.PropertyChangeEvent;
import java.sql.SQLException;

/**
 * The app window for the Zprtpvwframe preview window.
 */
public class Zprtpvwapp extends Zjappwin implements Zthcwin {

    // Refers to the external frame that contains this app.
    Zprtpvwframe zprtpvwframe;

    // Preview display pane
    Zprtpvwpane zprtpvwpane;

    // Next page button
    public Zjbutton zpvwpagenextbtn;

    // Previous page button
    public Zjbutton zpvwpageprevbtn;

    // First page button
    public Zjbutton zpvwpagefirstbtn;

    // Last page button
    public Zjbutton zpvwpagelastbtn;

    // Zoom in button
    public Zjbutton zzoominbtn;

    // Zoom out button
    public Zjbutton zzoomoutbtn;

    // Print button
    public Zjbutton zpvwprintbtn;

    // Cancel print button
    public Zjbutton zpvwcancelbtn;

    // Go to page label
    public Zjlabel zpvwpagenump;

    // Go to page field
    public Zknumeric zpvwpagenumf;

    // Spool entry associated with this preview
    Zprtsplent zsplentry;

    public Zprtpvwapp(String languagecode, String countrycode,
            Font txtfont, Zlistresourcebundle rscbun, Zprtpvwframe prtpvwframe) throws Zmsg {
        super(languagecode, countrycode);
        zprtpvwframe = prtpvwframe;
        zdftfont = txtfont;
        zdftrscbundle = rscbun;
        // No spool entry exists until zwkreceived delivers one.
        zsplentry = null;
    }

    public void zinit() throws Zmsg, SQLException {

        super.zinit();

        zprtpvwpane = new Zprtpvwpane();
        zleftpane1 = new Zjscrollpane(zprtpvwpane);

        zpvwpageprevbtn = new Zjbutton(zleftoptpane, zdftfont, this,
                zdftrscbundle.zget("Previous"));
        zpvwpagenextbtn = new Zjbutton(zleftoptpane, zdftfont, this,
                zdftrscbundle.zget("Next"));
        zpvwpagefirstbtn = new Zjbutton(zleftoptpane, zdftfont, this,
                zdftrscbundle.zget("First"));
        zpvwpagelastbtn = new Zjbutton(zleftoptpane, zdftfont, this,
                zdftrscbundle.zget("Last"));
        zzoominbtn = new Zjbutton(zleftoptpane, zdftfont, this,
                zdftrscbundle.zget("Zoom in"));

        zpvwprintbtn = new Zjbutton(zleftoptpane, zdftfont, this,
                zdftrscbundle.zget("Print"));
        zpvwcancelbtn = new Zjbutton(zleftoptpane, zdftfont, this,
                zdftrscbundle.zget("Cancel"));

        zpvwpagenump = new Zjlabel(zleftoptpane, zdftrscbundle.zget("Go to"));
        zpvwpagenumf = new Zknumeric(zleftoptpane, 4, "####");
        // Every change to the page field goes through zpropertychange, which moves the preview.
        // The field is 1-based, while spool entry pages are 0-based.
        zpvwpagenumf.addPropertyChangeListener("value", this);

    }

    // Action handler for the menu bar and buttons.
    public void zactionPerformed(ActionEvent e) {
        try {
            zmsgclear();
            Object evsrc = e.getSource();
            if (evsrc == zpvwprintbtn) {
                zprtgo();
            } else if (evsrc == zpvwpagenextbtn) { // Next page button
                // The next page is checked against the spool entry before the field changes;
                // setting the field then shows the page through zpropertychange.
                int nextpgnum = zpvwpagenumf.zgetint() + 1;
                Zprtsplent splentry = zprtpvwpane.zsplentry;
                if (splentry != null) {
                    Zmsg msg = splentry.zpgnumchk(nextpgnum - 1);
                    if (msg != null) {
                        throw msg;
                    }
                    zpvwpagenumf.setValue(new Integer(nextpgnum));
                }
            } else if (evsrc == zpvwpageprevbtn) { // Prev page button
                int prevpgnum = zpvwpagenumf.zgetint() - 1;
                // The previous button stops at page 1.
                if (prevpgnum > 0) {
                    zpvwpagenumf.setValue(new Integer(prevpgnum));
                }
            } else if (evsrc == zpvwpagefirstbtn) { // First page button
                zpvwpagenumf.setValue(new Integer(1));
            } else if (evsrc == zpvwpagelastbtn) { // Last page button
                Zprtsplent splentry = zprtpvwpane.zsplentry;
                if (splentry != null) {
                    // The total page count is also the 1-based number of the last page.
                    int totpages = splentry.zpgnumtot();
                    zpvwpagenumf.setValue(new Integer(totpages));
                }
            } else if (evsrc == zzoominbtn) { // Zoom in button
                zprtpvwpane.zoomin();
            } else if (evsrc == zpvwcancelbtn) {
                // Closes the preview window only; no running print job is cancelled here.
                zprtpvwframe.dispose();
            }
            ;
        } catch (Zmsg m) {
            zmsgshow(m);
        }
    }

    // Property change handler for the page number numeric
    public void zpropertychange(PropertyChangeEvent e) {
        Object source = e.getSource();
        if (source == zpvwpagenumf) {
            zmsgclear();
            if (zprtpvwpane != null) {
                int pgnum = zpvwpagenumf.zgetint();
                // 0 is not a 1-based page number and is ignored.
                if (pgnum != 0) {
                    try {
                        Zprtsplent splentry = zprtpvwpane.zsplentry;
                        if (splentry != null) {
                            // An out-of-range page shows the check's message, and the current page
                            // stays displayed.
                            Zmsg msg = splentry.zpgnumchk(pgnum - 1);
                            if (msg != null) {
                                throw msg;
                            }
                            zprtpvwpane.zpagenumset(pgnum - 1);
                        }
                    } catch (Zmsg m) {
                        zmsgshow(m);
                    }
                }
            }
        }
    }

    /**
     * Shows the print dialog and prints the current spool entry
     * in the background.
     * @return true if printing was started
     */
    public boolean zprtgo() throws Zmsg {
        Zprtpvwproc prtproc = new Zprtpvwproc(zsplentry);
        try {
            // The background job starts only after the user confirms the dialog.
            if (prtproc.zprintdialog(null)) {
                prtproc.zjobstartbg();
                return true;
            } else {
                return false;
            }
        } catch (PrinterException pe) {
            throw new Zmsg(pe);
        }
    }

    /**
     * @param prtproc reference to the Java print procedure object
     * @param mtop top margin (in points)
     * @param mleft left margin (in points)
     * @param mbottom bottom margin (in points
     * @param mright right margin (in points)
     * @param orientation
     *            page orientation value (1 is portrait)
     * @param paperwid paper width in points (-1 if default)
     * @param paperlen paper height in points (-1 if default)
     */
    public boolean zprtgo(int wkid, Zprtproc prtproc, int mtop, int mleft,
            int mbottom, int mright, int orientation, int paperwid,
            int paperlen) throws Zmsg {
        try {
            // Resets the procedure to print-service-only output with default page and report
            // parameters, dropping earlier settings.
            prtproc.zoutselect(true, false, false, null, null, null,
                    null, null);
            if (prtproc.zprintdialog(null)) {
                // Applied after the dialog, so a non-portrait argument overrides the orientation
                // chosen there.
                if (orientation != PageFormat.PORTRAIT) {
                    prtproc.zpaperorientationset(orientation);
                }
                // -1 keeps the current paper dimension; for example, paperwid -1 and paperlen 1008
                // keep the width and set only the height.
                if (paperwid != -1 || paperlen != -1) {
                    int usewid, usehgh;
                    if (paperwid == -1) {
                        usewid = (int) prtproc.zpapersizewidget();
                    } else {
                        usewid = paperwid;
                    }
                    if (paperlen == -1) {
                        usehgh = (int) prtproc.zpapersizehghget();
                    } else {
                        usehgh = paperlen;
                    }
                    prtproc.zpapersizeset(usewid, usehgh);
                }
                // Margins are set after the size because zmarginesset derives the imageable area
                // from the current paper width and height.
                prtproc.zmarginesset(mtop, mleft, mbottom, mright);
                prtproc.zjobstartbg();
                return true;
            } else {
                return false;
            }
        } catch (PrinterException pe) {
            throw new Zmsg(pe);
        }
    }

    /**
     * @param prtproc reference to the Java print procedure object
     * @param mtop top margin (in points)
     * @param mleft left margin (in points)
     * @param mbottom bottom margin (in points
     * @param mright right margin (in points)
     * @param orientation
     *            page orientation value (1 is portrait)
     */
    public boolean zprtgo(int wkid, Zprtproc prtproc, int mtop, int mleft,
            int mbottom, int mright, int orientation) throws Zmsg {
        // Note: -1 means the default should be used
        return zprtgo(wkid, prtproc, mtop, mleft, mbottom, mright, orientation, -1, -1);

    }

    /**
     * @param prtproc reference to the Java print procedure object
     * @param mtop top margin (in points)
     * @param mleft left margin (in points)
     * @param mbottom bottom margin (in points
     * @param mright right margin (in points)
     */
    public boolean zprtgo(int wkid, Zprtproc prtproc, int mtop, int mleft,
            int mbottom, int mright) throws Zmsg {
        return zprtgo(wkid, prtproc, mtop, mleft, mbottom, mright, PageFormat.PORTRAIT);
    }

    /**
     * Reset the current preview page to this number.
     * 
     * @param pagenum
     *            the "new" page number
     */
    public void zpagenumset(int pagenum) {
        // Converts the 0-based page to the 1-based field value, which also updates the preview
        // through zpropertychange.
        zpvwpagenumf.setValue(new Integer(pagenum + 1));
    }

    // Receive multithread work unit
    @Override
    public void zwkreceived(Object src, Zwku wu) {
        if (wu instanceof Zprtsplent.Zprtsplentwk) {
            Zprtsplent splent = (Zprtsplent) wu.zdtot;
            // A repeated work unit for the entry already shown changes nothing; a new entry shows
            // the frame and opens at its first page.
            if (splent != zsplentry) {
                zprtpvwframe.show();
                zsplentry = splent;
                zprtpvwpane.zsplentryset(zsplentry);
                zpagenumset(0);
            }
        }
    }

}
