/*
 * Prints a stored spool entry by replaying its recorded pages. The processor is built from the
 * entry's spool, report and page parameters. Each zprint call first checks for cancellation and
 * runs the base processing. It then loads the zero-based page through the entry and replays its
 * commands onto the graphics space. A page the entry cannot supply yields Printable.NO_SUCH_PAGE.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zw.Zgraspace;

import java.awt.print.Printable;
import java.sql.SQLException;
import java.util.ListIterator;

/**
* Print processor replaying the pages of a spool entry.
*/
public class Zprtpvwproc extends Zprtproc {

  Zprtsplent zsplentry;
  //_____________________________________________________________________________________ Zprtpvwproc.

  public Zprtpvwproc(Zprtsplent splentry) {
    // The base processor receives the entry's own spool, report and page parameters.
    super(true, false, false, null, null
          , null, splentry.zparamsplent, splentry.zparamreport
          , splentry.zparampage
          );

    zsplentry = splentry;

    //______________________________________________________________________________ Zprtpvwproc().
  }
  //_____________________________________________________________________________________ zprint.

  public int zprint( Zgraspace g                                  // Graphics space.
                  , Zprtparampage pgformat                      // Page format.
                  , int pgnum                                     // Page to be printed. First page is 0.
                  , boolean peekonly                              // If true, only peek request.
                  ) throws Zmsg,SQLException {


       // Runs before the base processing and before the page is read from the entry.
       zprintabortifcancelled();

      super.zprint( g, pgformat, pgnum, peekonly);

     // Returns null when the page is neither held in memory nor found in the spool file, for
     // example when pgnum is past the last page.
     Zprtmdpg prtpage = zsplentry.zread(pgnum);
     if(prtpage==null) {

       return Printable.NO_SUCH_PAGE ;
     }
    //--------------------------------------------------------------------------------------- Peek only?
    if(peekonly) {
      // A peek only confirms that the page exists, drawing a marker string instead of replaying
      // the page's commands.
      g.drawString("Test", 20, 20);
      return Printable.PAGE_EXISTS;
    }

    //--------------------------------------------------------------------------------------- Commands.
    ListIterator litcmd = prtpage.zcmdary.listIterator( );
    // Commands are replayed in the order they were recorded, so later commands draw over earlier
    // ones.
    while (litcmd.hasNext()) {
      Zprtcmd prtcmd = (Zprtcmd) litcmd.next();
      prtcmd.zreplay(g);
    }
    return Printable.PAGE_EXISTS;

    //_____________________________________________________________________________________ zprint().
  }
  //_____________________________________________________________________________________ zprintprep2.
  int zprintprep2( Zgraspace g                                    // Graphics space.
                , Zprtparampage pgformat                        // Page format.
                , int pgnum                                       // Page to be printed. First page is 0.
                , boolean peekonly                                // If true, only peek request.
                  ) throws Zmsg,SQLException {


    // Hands the call straight to zprint with the same arguments.
    return zprint( g, pgformat,  pgnum, peekonly);

    //_____________________________________________________________________________ zprintprep2().
  }
  //______________________________________________________________________________ Zprtpvwproc.
}
