/*
 * Renders one page of a spool entry into an offscreen image and paints that image. A caller sets
 * the entry with zsplentryset, then zpagenumset reads the page's recorded commands and draws them.
 * The two 1024 by 1024 buffers are created lazily on the first paint, so a page chosen earlier is
 * drawn at that point. zoriimg keeps the unscaled rendering and zdspimg holds the copy on screen,
 * which zoomin redraws at double scale.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zw.Zgraspace;
import com.caltevik.zw.Zjpanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;

/**
* Print preview pane showing one page of a spool entry.
*/
public class Zprtpvwpane extends Zjpanel {


  //________________________________________________________________________________________________ Image buffer size.
  static final int MP_WID  = 1024;
  /**
   * Anything drawn beyond 1024 pixels in either direction falls outside the buffers and is
   * clipped.
   */
  static final int MP_HGH = 1024;

  public Zprtsplent zsplentry = null;
  BufferedImage zdspimg = null;
  BufferedImage zoriimg = null;
  /**
   * Stays -1 until zpagenumset succeeds.
   */
  int zpagenum = -1;
  Zprtmdpg zpagemd = null;
  /**
   * Zoom factors stay 0 until zoomin sets them to 2.
   */
  int zscalex = 0;
  int zscaley = 0;

  //________________________________________________________________________________________ Zprtpvwpane.

  public Zprtpvwpane( ) throws Zmsg {

  }
 //________________________________________________________________________________________ paintComponent.
   public void paintComponent(Graphics gh) {

     super.paintComponent(gh);
     Graphics2D g = (Graphics2D)gh;
     if(zdspimg==null) {
       zdspimg = (BufferedImage)this.createImage(MP_WID, MP_HGH);
       zoriimg = (BufferedImage)this.createImage(MP_WID, MP_HGH);
       try {
         // Earlier zpagedraw calls returned early because the buffers did not exist yet, so any
         // page already chosen is drawn here.
         zpagedraw();
       } catch(Zmsg zmsg) {
       }
     }
     g.drawImage(zdspimg, 0, 0, this);

   }
 //________________________________________________________________________________________ zoomin.
   public void zoomin() {

     zscalex = 2;
     zscaley = 2;
     // Draws the unscaled page at factor 2, so only its top-left quarter fits in the buffer; a
     // point at (300,400) lands at (600,800). zdspimg exists only after the first paint.
     Graphics2D g = (Graphics2D) zdspimg.getGraphics();
     g.scale(zscalex, zscaley);
     g.drawImage(zoriimg, 0, 0, this);
     repaint();

  //_______________________________________________________________________________________ zoomin() .
   }
   //________________________________________________________________________________________ zpagedraw.
   public void zpagedraw() throws Zmsg {

     // Nothing is drawn until the buffers exist, an entry is set and a page is chosen.
     if (zoriimg==null) return;
     if (zsplentry==null) return;
     if (zpagemd==null) return;
     Graphics gh = zoriimg.getGraphics();
     Graphics2D g = (Graphics2D)gh;
     Zprtparampage globalpgform = zsplentry.zparampage;

     // Clear page.
      g.setBackground(Color.WHITE);
      g.clearRect(0,0,MP_WID,MP_HGH);

     //----------------------------------------------------------------------------------------- Blank page.
      g.setBackground(Color.WHITE);

     PageFormat pgform = globalpgform.zpgformatget();
     int x = (int)pgform.getImageableX();
     int y = (int)pgform.getImageableY();
     int wid = (int)pgform.getImageableWidth();
     int hgh = (int)pgform.getImageableHeight();
     // After the whole buffer is cleared, the imageable area from the entry's page format is
     // cleared, and an outline at full paper size is drawn.
     g.clearRect(x,y,wid,hgh);
      int paperwid = (int)pgform.getWidth();
      int paperhgh = (int)pgform.getHeight();
     g.setColor(Color.BLACK);
      g.drawRect(0,0,paperwid,paperhgh);
     //----------------------------------------------------------------------------------------- Page Commands.
     if(zpagemd!=null) {


       // Create a graphics space.
       Zgraspace gs = new Zgraspace(g, true, false, null);
       // Replays the page's recorded commands through a graphics space that wraps the buffer's
       // graphics.
       zpagemd.zreplay(gs);

     }
     // The whole buffer was cleared to white first, so copying it unscaled replaces any zoomed
     // view.
     zdspimg.getGraphics().drawImage(zoriimg, 0,0,this);
     // Preferred size follows the paper size, so the layout sizes the pane to the page rather than
     // to the buffer.
     Dimension pgdim = new Dimension(paperwid,paperhgh);
     this.setPreferredSize(pgdim);
     this.resize(pgdim);
  }
  //_________________________________________________________________________________________ zpagenumset.

   public boolean zpagenumset(int pagenum) throws Zmsg {

    if (zsplentry==null) return false;
    // zread returns null when the page is not available; the current page then stays in place and
    // false is returned.
    Zprtmdpg pgmd = zsplentry.zread(pagenum);
    boolean setok;
    if (pgmd==null) {
      setok = false;
    } else {
      zpagenum = pagenum;
      zpagemd= pgmd;
      zpagedraw();
      repaint();
      setok = true;
    }
    return setok;
  }

  //________________________________________________________________________________________ zsplentryset.

  public void zsplentryset(Zprtsplent splentry) {

    zsplentry = splentry;
  }
  //_________________________________________________________________________________________ Zprtpvwpane.
}
