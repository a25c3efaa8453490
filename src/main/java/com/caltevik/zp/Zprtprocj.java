package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zw.Zgraspace;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.sql.SQLException;

/**
 * Report object that receives Java printing calls.
 */
public class Zprtprocj extends Zprtproc {

    /**
     * The Printable-implementing class
     */
    Printable zprintable;

    /**
     * Constructs a java report object with the Java printable object.
     * The default preferences are:
     * <br>
     * <br><ul>
     * <li>Default page format of the printer job
     * <li>Sent to printer
     * </ul>
     * <br>
     * <br>To change these preferecnes, call the zoutselect method.
     * <br>
     * <br>
     * @param printable the user's printable object
     */
    public Zprtprocj(Printable printable) {
        // Sends output to the print service only; the null parameters make zoutselect use the
        // default page and empty report parameters.
        super(true, false, false, null, null, null, null, null, null);
        zprintable = printable;

    }
    
    /**
     * Prints a page by passing the request
     * to the user's printable object.
     */
    public int zprint(Zgraspace g, Zprtparampage pgformat, int pgnum, boolean peekonly) throws Zmsg, SQLException{

        try {
            // Every call is forwarded, skipped pages included, because peekonly is not passed on;
            // the Zgraspace serves as the Graphics.
            return zprintable.print(g, pgformat.zpgformatget(), pgnum);
        } catch (PrinterException pe) {
            // The user's PrinterException is rewrapped so it travels the report's Zmsg path.
            throw new Zmsg(-1, "" + pe);
        }
    }

}
