package com.caltevik.zp;

import javax.print.PrintService;

/** Report settings */
public class Zprtparamreport
{
    public String zreportname; /** name */
    public String zreportdes; /** label, description */
    public String zreportdata; /** The actual data of the report */
    public PrintService zprintservice; /** Internal handle to print service */
    /** Construction parameters */
    public Zprtparamreport (String reportname, String reportdes, String reportdata)
    {
        zreportname = reportname;
        zreportdes = reportdes;
        zreportdata = reportdata;
        // Not taken as a parameter; it stays null until assigned.
        zprintservice = null;
    }
    /** Construction parameters */
    public Zprtparamreport (String reportname, String reportdes)
    {
        // Report data starts as an empty string.
        this (reportname, reportdes, "");
    }
    /**
    * Copy constructor; the print service is not copied.
    */
    public Zprtparamreport (Zprtparamreport srcobj) {
        // The strings are shared and zprintservice is left null.
        this (srcobj.zreportname, srcobj.zreportdes, srcobj.zreportdata);
    }
    /** Given parameter setting */
    public void zparamset (String reportname, String reportdes)
    {
        zreportname = reportname;
        zreportdes = reportdes;
    }
}
