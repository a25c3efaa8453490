/*
 * Shows the print preview panel in a fixed-size window. The constructor builds a Zprtpvwapp panel
 * and passes this frame to it. init must then run before the frame is shown, so the panel is
 * initialised, attached and sized. Later page changes go straight to the panel through
 * zpagenumset.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zlistresourcebundle;
import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zthcc;
import com.caltevik.zw.Zjframe;

import java.awt.Font;
import java.awt.Image;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
* Print Preview frame.
*/
public class Zprtpvwframe extends Zjframe {

  public Zthcc zcommq = new Zthcc();
  public Zprtpvwapp zjappwin;
  //___________________________________________________________________________ Zprtpvwframe.

  public Zprtpvwframe(String languagecode             // Language code.
                    , String countrycode              // Country code.
                    , Font txtfont                    // General font to be used in the dialog.
                    , Zlistresourcebundle rscbun      // Resource bundle.
                    ) throws Zmsg {

    super("Boltline Catalog Print Preview");
    // The panel is only built here; it is initialised and added to the content pane later, in
    // init.
    zjappwin = new Zprtpvwapp(languagecode, countrycode, txtfont, rscbun, this);

  //_________________________________________________________________________ Zprtpvwframe()
  }
  //___________________________________________________________________________ init.

  public void init(Image image) {
     zjappwin.init();
     getContentPane().add(zjappwin);
     // With resizing turned off, the window stays 630 by 700 pixels whatever size the preview pane
     // prefers.
     setSize(630, 700);
     setResizable(false);
     setIconImage(image);

  //_________________________________________________________________________ init()
  }
  //___________________________________________________________________________ show.

  public void show() {
    // Resetting the extended state to NORMAL restores a minimised or maximised window before it is
    // shown again.
    setExtendedState(JFrame.NORMAL);
    super.show();
  //__________________________________ show()
  }
  //___________________________________________________________________________ zpagenumset.

  public void zpagenumset(int pagenum) {
    zjappwin.zpagenumset(pagenum);

  //__________________________________ zpagenumset()
  }
  public void windowClosing(WindowEvent e) {
    // Only this window is released; the application keeps running.
    dispose();

  }
//_________________________________________________________________________ Zprtpvwframe.
}
