/*
 * Runs print jobs on worker threads and keeps them in a first-in, first-out list. zprtgo or
 * zprtgonative sets up a Zprtproc with output target, orientation, paper size and margins, and
 * shows a print dialog. If the dialog is accepted, the processor is wrapped in a Zprtwu that
 * zprtrqs appends to zprtwus and requests on ZTH_TBT. zwkb prints the unit and requests it again
 * on ZTH_TAT. zwka then drops the list head and calls the zprtcompleted hook, while zprtcancel and
 * zqueempty read the same list.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zwku;
import com.caltevik.zw.Zjapplet;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.ArrayList;

public class Zprtapp 
              extends Zjapplet {

/**
 * Jobs queued or printing, oldest first: zprtrqs appends, zwka removes index 0 and zprtcancel acts
 * on index 0.
 */
ArrayList zprtwus;

/**
 * Set only by the first constructor; it stays null with the second one or if the frame's
 * constructor throws, and is assigned but not fully set up if init throws.
 */
public Zprtpvwframe zpvwframe;

/**
 * A Zmsg from building or initialising the preview frame is appended to zmsglog instead of thrown,
 * so the application object is still created.
 */
public Zprtapp(
    String languagecode,
    String countrycode,
    Image iconimg) {
    super(languagecode, countrycode, ZTH_TBT); 
    zprtwus = new ArrayList();
    try {
           zpvwframe = new Zprtpvwframe(
                           languagecode,
                           countrycode,
                           zdftfont,
                           zdftrscbundle);
         zpvwframe.init(iconimg);
    }catch(Zmsg zmsg){zmsglog.zmsgappend(zmsg);};

}
/**
 * Creates no preview frame; the caller's thread ids are ORed with ZTH_TBT, so the thread zprtrqs
 * requests is always among them.
 */
public Zprtapp(
    String languagecode,
    String countrycode, 
    int threadids) {
    super(languagecode,
         countrycode,  
            ZTH_TBT|
            threadids);
    zprtwus = new ArrayList();

}
public void zactionPerformed(ActionEvent e) {
	super.zactionPerformed(e);
	e.getSource();
}
/**
 * No-op hook that zwka calls with each unit it removes, including units whose print failed.
 */
public void zprtcompleted(Zprtwu prtwu) {}
/**
 * Cancels only the oldest job, and only when the confirm dialog returns 0; an empty list gives a
 * message instead.
 */
public void zprtcancel() {
    if (zprtwus.isEmpty())
        zdialogmsg("No print job is running.");
    else {
        if (zdialogconfirm("Are you sure to cancel printing?")==0) {
           Zprtwu prtwu=(Zprtwu)zprtwus.get(0);
           prtwu.zprintcancel(); 
        }
    }
}
/**
 * Page settings are applied before the dialog, so it opens with them; a Zprtwu is queued and true
 * returned only when the dialog is accepted, and PrinterException is rethrown as Zmsg.
 */
public boolean zprtgo(
                Zprtpvwframe pvwframe,
                int wkid,
                Zprtproc prtproc,
                int mtop,
                int mleft,
                int mbottom,
                int mright,
                int orientation,
                int paperwid,
                int paperlen) 
                throws Zmsg {
                    
           try{
               
               //select output devices
                if (pvwframe==null) 
                    prtproc.zoutselect(
                           true,
                           false,
                           false,
                           null,
                           null,
                           null,
                           null,
                           null);
                else prtproc.zoutselect(
                              false,
                              true,
                              false,
                              null,
                              pvwframe.zjappwin,
                              null,
                              null,
                              null);
               //paper orientation                     
                if (orientation!=PageFormat.PORTRAIT) 
                    prtproc.zpaperorientationset(orientation);
               //paper size
               if (paperwid==-1 || paperlen==-1) {
                   // -1 keeps the processor's current value for that side, cast to int: paperwid
                   // -1 with paperlen 800 sets the current width and a length of 800.
                   int usewid,usehgh;
                   if (paperwid==-1) 
                      usewid=(int)prtproc.zpapersizewidget();
                   else usewid=paperwid;
                   if (paperlen==-1) 
                      usehgh=(int)prtproc.zpapersizehghget();
                   else usehgh=paperlen;
                   prtproc.zpapersizeset(usewid,usehgh);
               }
               else prtproc.zpapersizeset(paperwid,paperlen);
               //margins
               prtproc.zmarginesset(mtop,
                                    mleft,
                                    mbottom,
                                    mright);                                        
                       
               // A refused dialog leaves the settings already applied on prtproc but queues
               // nothing.
               if (prtproc.zprintdialog(null)) {
                       Zprtwu prtwu = new Zprtwu(prtproc,wkid);
                       this.zprtrqs(prtwu);
                       return true;
               } else return false;
           }catch(PrinterException pe) {throw new Zmsg(pe);}
}
/**
 * Passes -1 for both paper sizes, so the processor keeps its current size.
 */
public boolean zprtgo(
                Zprtpvwframe pvwframe,
                int wkid,
                Zprtproc prtproc,
                int mtop,
                int mleft,
                int mbottom,
                int mright,
                int orientation) 
                throws Zmsg {return 
                   this.zprtgo(pvwframe,
                          wkid,
                          prtproc,
                          mtop,
                          mleft,
                          mbottom,
                          mright,
                          orientation,
                          -1,
                          -1);}                    
/**
 * Passes PORTRAIT, so no orientation call is made.
 */
public boolean zprtgo(
                Zprtpvwframe pvwframe,
                int wkid,
                Zprtproc prtproc,
                int mtop,
                int mleft,
                int mbottom,
                int mright) 
                throws Zmsg { return 
                     this.zprtgo(pvwframe,
                          wkid,
                          prtproc,
                          mtop,
                          mleft,
                          mbottom,
                          mright,
                          PageFormat.PORTRAIT);}                    
/**
 * Unlike zprtgo, the native dialog comes right after output selection, and orientation, size and
 * margins are set only if it returns true, after the user's choices.
 */
public boolean zprtgonative(
                Zprtpvwframe pvwframe,
                int wkid,
                Zprtproc prtproc,
                int mtop,
                int mleft,
                int mbottom,
                int mright,
                int orientation,
                int paperwid,
                int paperlen) 
                throws Zmsg {
                    
           try{
               //select output devices
                if (pvwframe==null) 
                    prtproc.zoutselect(
                           true,
                           false,
                           false,
                           null,
                           null,
                           null,
                           null,
                           null);
                else prtproc.zoutselect(
                              false,
                              true,
                              false,
                              null,
                              pvwframe.zjappwin,
                              null,
                              null,
                              null);
               if (prtproc.zprintdialognative()) {
                      //paper orientation                     
                      if (orientation!=PageFormat.PORTRAIT) 
                          prtproc.zpaperorientationset(orientation);
                     //paper size
                     if (paperwid==-1 || paperlen==-1) {
                         int usewid,usehgh;
                         if (paperwid==-1) 
                            usewid=(int)prtproc.zpapersizewidget();
                         else usewid=paperwid;
                         if (paperlen==-1) 
                            usehgh=(int)prtproc.zpapersizehghget();
                         else usehgh=paperlen;
                         prtproc.zpapersizeset(usewid,usehgh);
                     }
                     else prtproc.zpapersizeset(paperwid,paperlen);
                     //margins
                     prtproc.zmarginesset(mtop,
                                          mleft,
                                          mbottom,
                                          mright);                                        
                   Zprtwu prtwu = new Zprtwu(prtproc,wkid);
                   this.zprtrqs(prtwu);
                   return true;
               } else return false;
           }catch(PrinterException pe) {throw new Zmsg(pe);}
}
/**
 * The unit is added before the thread is requested, so it is in the list when zwka later removes
 * the head.
 */
public void zprtrqs(Zprtwu prtwu) throws Zmsg {
    zprtwus.add(prtwu);
    this.zwkrqs(ZTH_TBT,prtwu,false);
}
public boolean zqueempty(){return zprtwus.isEmpty();}
/**
 * Removes index 0 rather than looking up wu, which relies on units finishing in the order they
 * were queued.
 */
public void zwka(Zwku wu) throws Zmsg{
   Zprtwu prtwu=(Zprtwu)wu;
   this.zprtwus.remove(0);   

   //call back function complete printing
   this.zprtcompleted(prtwu);
}
public void zwkb(Zwku wu) throws Zmsg {
    Zprtwu prtwu=(Zprtwu)wu;
    // Without this catch the zwkrqs below would be skipped, the unit would stay in zprtwus and
    // zqueempty would keep returning false.
    try {
        prtwu.zprint();
    } catch (Zmsg m) {
        prtwu.zmsgwku = m; // cancelled or failed: thread a still gets the unit
    }
    //execute printing, then request the work unit again
    this.zwkrqs(ZTH_TAT,wu,false);
};
}
