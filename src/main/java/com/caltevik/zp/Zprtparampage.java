/*
 * Holds one page's print settings in two layers: a copied PageFormat as the base, and a
 * print-request attribute set whose orientation, media size name and printable area entries take
 * priority over the base when present. Each getter looks in the attribute set first and falls back
 * to the base format or its paper, and zpgformatget combines the results into a new PageFormat.
 * zpaperset and zpgformatset change the base and clear or replace the overriding attributes, so
 * stale attributes do not hide the new values. zwrite and zread move the state to and from a
 * random-access file in one fixed field order, with the attribute set as a serialized block after
 * the matrix.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttribute;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

   //-------------------------------------
   /** This class is used in internal printing framework;<br/> 
      * it stores parameters specific to a page, such as page orientation, paper areas etc.
      * 
      */
public class Zprtparampage
{    
   //-------------------------------------
   /** Process Attribute object storing all parameters;<br/> 
      * in Serialization scenario stored in a separate record in the print file; 
      * in other scenarios kept in memory; */
   public HashPrintRequestAttributeSet zprintattrs;
   //-------------------------------------
   /** Base object PageFormat (orientation, pageArea, imageableArea etc).<br/>
     * - The object is serialized sequentially, one field at a time. */
   PageFormat zbaseformat;
   //-------------------------------------
   final static int ZUM_INCH_SCALE = 72;// points per inch
   //------------------------------------
   
   //------------------------------------
   /** default */    
   public Zprtparampage()
   {
   }
   //------------------------------------
   /** Initialized from a copy of the given PageFormat and an empty attribute set. */    
   public Zprtparampage(PageFormat parmbaseformat)
   {
      // With a null attribute set, zaaini starts from an empty HashPrintRequestAttributeSet, so
      // every getter falls back to this format until attributes are added.
      zaaini(parmbaseformat, null);
   }
   //------------------------------------
   /** Copy constructor. */    
   public Zprtparampage(Zprtparampage parmsource)
   {
      // The source must already have a base format (set by a non-default constructor, zread or
      // zpgformatset), because zaaini clones it.
      zaaini(parmsource.zbaseformat, parmsource.zprintattrs);
   }
   //------------------------------------
   private void zaaini(PageFormat parmbaseformat, HashPrintRequestAttributeSet parmprintattrs)
   {
      // A copy is stored, so later setPaper calls here do not change the caller's PageFormat.
      zbaseformat = (PageFormat)parmbaseformat.clone();
      if (parmprintattrs == null) {
         zprintattrs = new HashPrintRequestAttributeSet();
      }
      else {
         // Entries go into a new set, so adding or removing attributes here leaves the source's
         // set unchanged.
         zprintattrs = new HashPrintRequestAttributeSet(parmprintattrs);
      }
   }
   //------------------------------------
   //------------------------------------
   /*######################
     #
     #  zorientationget
     #  
     #  Get the orientation of page.
     #
     ###################### */
   public int zorientationget()
   {
    // An orientation attribute overrides the base format; only when none is set does the base
    // orientation count.
    OrientationRequested orientreq = (OrientationRequested)zprintattrs.get(OrientationRequested.class);
    if (orientreq == null) {
       return zbaseformat.getOrientation();
    }
    // PageFormat has no reverse-portrait constant, so REVERSE_PORTRAIT is reported as PORTRAIT.
    if (orientreq == OrientationRequested.PORTRAIT || orientreq == OrientationRequested.REVERSE_PORTRAIT) {
       return PageFormat.PORTRAIT;
    }
    else if (orientreq == OrientationRequested.LANDSCAPE) {
       return PageFormat.LANDSCAPE;
    }
    else {
       // The only other standard OrientationRequested value, REVERSE_LANDSCAPE, ends up here.
       return PageFormat.REVERSE_LANDSCAPE;
    }
   } //zorientationget
   
   //------------------------------------
   /*######################
     #
     #  Sets the orientation of page.
     #
     #  Parameters:
     #  orientation - the orientation of this page; other values are ignored.
     #
     ###################### */
   public void zorientationset(int pmtorientation)throws IllegalArgumentException
   {
      // Compares with the effective orientation, so asking for the value already in force adds
      // nothing; for example, a LANDSCAPE base with no attribute stays attribute-free after
      // setting LANDSCAPE. An attribute set holds one value per category, so each add replaces the
      // earlier orientation, and values other than the three constants change nothing.
      int oldorientation = zorientationget();
      if (oldorientation != pmtorientation) {
         if (pmtorientation == PageFormat.PORTRAIT) {
            zprintattrs.add(OrientationRequested.PORTRAIT);
         }
         else if (pmtorientation == PageFormat.LANDSCAPE) {
            zprintattrs.add(OrientationRequested.LANDSCAPE);
         }
         else if (pmtorientation == PageFormat.REVERSE_LANDSCAPE) {
            zprintattrs.add(OrientationRequested.REVERSE_LANDSCAPE);
         }
      }
   } 
   //------------------------------------------
   /** Sets the paper of [zbaseformat] and replaces the media size and printable area
    * in [zprintattrs] by the imageable area of the paper.
    */    
   public void zpaperset(Paper parmpaper)
   {
      // MediaSizeName is removed next so the paper width and height fall back to this new paper.
      zbaseformat.setPaper(parmpaper);
      //MediaSize?
      zprintattrs.remove(MediaSizeName.class);
      //Imageable...
      zprintattrs.remove(MediaPrintableArea.class);
      // Points become inches by dividing by 72; an imageable X of 72 gives 1.0 and a width of 468
      // gives 6.5. MediaPrintableArea rejects negative x or y and non-positive width or height
      // with IllegalArgumentException.
      MediaPrintableArea pnewpa = new MediaPrintableArea((float)(parmpaper.getImageableX()/ ZUM_INCH_SCALE), (float)(parmpaper.getImageableY()/ ZUM_INCH_SCALE), (float)(parmpaper.getImageableWidth()/ ZUM_INCH_SCALE), (float)(parmpaper.getImageableHeight()/ ZUM_INCH_SCALE), MediaPrintableArea.INCH);
      zprintattrs.add(pnewpa);
   }
   //------------------------------------
   double zport_imgab_wid()
   {
    // The attribute stores inches, so it is scaled back to points; 6.5 inches gives 468.
    MediaPrintableArea rmediapa = (MediaPrintableArea)zprintattrs.get(MediaPrintableArea.class);
    if (rmediapa == null) {
       return zbaseformat.getPaper().getImageableWidth();
    }
    return rmediapa.getWidth(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
   }
   //------------------------------------
   double zport_imgab_hgh()
   {
    // Same pattern as the width: attribute inches times 72, or the base paper's imageable height
    // in points.
    MediaPrintableArea rmediapa = (MediaPrintableArea)zprintattrs.get(MediaPrintableArea.class);
    if (rmediapa == null) {
       return zbaseformat.getPaper().getImageableHeight();
    }
    return rmediapa.getHeight(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
   }
   //------------------------------------
   double zport_imgab_x()
   {
    // X offset from the attribute in points, or from the base paper when no printable area is set.
    MediaPrintableArea rmediapa = (MediaPrintableArea)zprintattrs.get(MediaPrintableArea.class);
    if (rmediapa == null) {
       return zbaseformat.getPaper().getImageableX();
    }
    return rmediapa.getX(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
   }
   //------------------------------------
   double zport_imgab_y()
   {
    MediaPrintableArea rmediapa = (MediaPrintableArea)zprintattrs.get(MediaPrintableArea.class);
    if (rmediapa == null) {
       return zbaseformat.getPaper().getImageableY();
    }
    return rmediapa.getY(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
   }
   
   //------------------------------------------
   /** 
    * Builds a portrait Paper from the current media size and printable area. */    
   public Paper zport_paper_get()
   {
    // Sizes are taken before orientation is applied; PageFormat rotates this portrait paper by its
    // own orientation.
    Paper portpp = new Paper();
    portpp.setSize(zport_paper_wid(), zport_paper_hgh());
    portpp.setImageableArea(zport_imgab_x(), zport_imgab_y(), zport_imgab_wid(), zport_imgab_hgh());
    return portpp;
   }
   //------------------------------------
   //very similar to zport_paper_wid
   double zport_paper_hgh()
   {
    // Height comes from the named media size when one is set, otherwise from the base paper.
    MediaSizeName rmediapa = (MediaSizeName)zprintattrs.get(MediaSizeName.class);
    if (rmediapa == null) {
       return zbaseformat.getPaper().getHeight();
    }
    // getMediaSizeForName returns null when no MediaSize is registered for the name, and the code
    // then falls back to the base paper.
    MediaSize rmediawidth = MediaSize.getMediaSizeForName(rmediapa);
    if (rmediawidth == null) {
       return zbaseformat.getPaper().getHeight();
    }
    // Media sizes are read in inches and scaled to points; ISO A4 is about 11.69 inches tall,
    // giving about 841.9.
    return rmediawidth.getY(MediaSize.INCH) * ZUM_INCH_SCALE;
   }
   //------------------------------------
   double zport_paper_wid()
   {
    MediaSizeName rmediapa = (MediaSizeName)zprintattrs.get(MediaSizeName.class);
    if (rmediapa == null) {
       return zbaseformat.getPaper().getWidth();
    }
    MediaSize rmediawidth = MediaSize.getMediaSizeForName(rmediapa);
    if (rmediawidth == null) {
       return zbaseformat.getPaper().getWidth();
    }
    // For NA_LETTER, 8.5 inches times 72 gives 612 points.
    return rmediawidth.getX(MediaSize.INCH) * ZUM_INCH_SCALE;
   }
   //--------------------------------
   public PageFormat zpgformatget()
   {
    // A new PageFormat is built, so callers cannot change zbaseformat through the returned object.
    PageFormat tarform = new PageFormat();
    int curorient = zorientationget();
    tarform.setOrientation(curorient);
    tarform.setPaper(zport_paper_get());
    return tarform;
   }
   //--------------------------------
   /** Stores a copy of a source PageFormat object in this object, and removes orientation,
    * media size and printable area from [zprintattrs].
    */
   public void zpgformatset(PageFormat pmtformat)
   {
      // The three overriding categories are cleared next; otherwise they would still hide the new
      // format's orientation and paper in every getter.
      zbaseformat = (PageFormat)pmtformat.clone();
      zprintattrs.remove(OrientationRequested.class);
      //MediaSize?
      zprintattrs.remove(MediaSizeName.class);
      //Imageable...
      zprintattrs.remove(MediaPrintableArea.class);
   }
   //---------------------
   /**
    * Adds a printable area given in points.
    *
    */
   public void zprintableareaset(float x, float y, float w, float h)
   {
      // Float division keeps fractions; an x of 36 points becomes 0.5 inch. Any earlier printable
      // area is replaced, and the media size name is left as it is.
      MediaPrintableArea pnewpa = new MediaPrintableArea(x / ZUM_INCH_SCALE, y / ZUM_INCH_SCALE, w / ZUM_INCH_SCALE, h / ZUM_INCH_SCALE, MediaPrintableArea.INCH);
      zprintattrs.add(pnewpa);
   }
   //-----------------------------------
   public void zprtreqattradd(PrintRequestAttribute pmtattr) {
      // Adding replaces any attribute of the same category already in the set.
      zprintattrs.add(pmtattr);
   }
   public void zprtreqattrremove(PrintRequestAttribute pmtattr) {
      zprintattrs.remove(pmtattr);
   }
   //---------------------------------------------
   //After read, the object is ready.
   public void zread(RandomAccessFile splfile)
   throws IOException, Zmsg
   {
      // Fields are read in exactly the order zwrite writes them; any change to one method must be
      // made in the other.
      zbaseformat = new PageFormat();
      zbaseformat.setOrientation(splfile.readShort());
      Paper globalpaper = new Paper();
      // Width then height, then imageable x, y, width and height, as floats.
      globalpaper.setSize(splfile.readFloat(), splfile.readFloat());
      globalpaper.setImageableArea(splfile.readFloat(), splfile.readFloat(), splfile.readFloat(), splfile.readFloat());
      zbaseformat.setPaper(globalpaper);
      // The six matrix doubles are read to move the file position past them, so the attribute
      // block that follows starts at the right offset.
      double[] atrans = new double[6];
      atrans[0] = splfile.readDouble();
      atrans[1] = splfile.readDouble();
      atrans[2] = splfile.readDouble();
      atrans[3] = splfile.readDouble();
      atrans[4] = splfile.readDouble();
      atrans[5] = splfile.readDouble();
      // The whole attribute set is replaced by the stored one, not merged with the current
      // entries.
      zprintattrs = (HashPrintRequestAttributeSet)Zprtcmdutil.zutiSerializableRead(splfile);
   } //zread
   //------------------------------------
   void zwrite(RandomAccessFile splfile)
   throws IOException, Zmsg
   {
      // Paper values are written as floats, so double precision beyond float range is lost on a
      // round trip through zread.
      splfile.writeShort(zbaseformat.getOrientation());
      splfile.writeFloat((float)zbaseformat.getPaper().getWidth());
      splfile.writeFloat((float)zbaseformat.getPaper().getHeight());
      splfile.writeFloat((float)zbaseformat.getPaper().getImageableX());
      splfile.writeFloat((float)zbaseformat.getPaper().getImageableY());
      splfile.writeFloat((float)zbaseformat.getPaper().getImageableWidth());
      splfile.writeFloat((float)zbaseformat.getPaper().getImageableHeight());
      // getMatrix returns six doubles, which are written in index order.
      double[] atrans = zbaseformat.getMatrix();
      splfile.writeDouble(atrans[0]);
      splfile.writeDouble(atrans[1]);
      splfile.writeDouble(atrans[2]);
      splfile.writeDouble(atrans[3]);
      splfile.writeDouble(atrans[4]);
      splfile.writeDouble(atrans[5]);
      //zprintattrs is serialized into a byte array and written as one block.
      ByteArrayOutputStream byteos = new ByteArrayOutputStream();
      Zprtcmdutil.zutiSerializableCreate(byteos, zprintattrs);
      // zread reads this block back with zutiSerializableRead as its last step, so nothing may be
      // written between the matrix and this block.
      Zprtcmdutil.zutiSerializableWrite(splfile, byteos);
   } //zwrite
   
} //class Zprtparampage
//----------------------------
