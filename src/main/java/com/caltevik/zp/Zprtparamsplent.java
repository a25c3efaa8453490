package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Ztime;

/**
 * Spool entry settings: expiry time and whether to keep the spooled file after printing.
 */
public class Zprtparamsplent
{
    boolean zkeepaftprint; /** keep Spooled File after print */
    Ztime zexpirytime; /** Spooled File expire time */
    public Zprtparamsplent (Ztime exptime, boolean keepaftprint)
    {
        zexpirytime = exptime;
        zkeepaftprint = keepaftprint;
    }
    public Zprtparamsplent (Zprtparamsplent srcobj)
    {
        if (srcobj.zexpirytime == null)
        zexpirytime = null;
        else
        zexpirytime = new Ztime (srcobj.zexpirytime);
        zkeepaftprint = srcobj.zkeepaftprint;
    }
    public void zparamset (boolean retainspoolentry, String expirydate, String expirytime)
    {
        zkeepaftprint = retainspoolentry;
        /** Expiry is the date plus the time of day; an unparsable time counts as 0 */
        long datetime  = Ztime.zdateparse  (expirydate);
        long timetime = 0;
        try {timetime = Ztime.zclockparse (expirytime);} catch (Zmsg m) {}
        long longtime = datetime + timetime;
        // A zero sum leaves zexpirytime null, so any earlier expiry is cleared.
        zexpirytime = null;
        if (longtime != 0)
        zexpirytime = new Ztime (longtime);
    }
}
