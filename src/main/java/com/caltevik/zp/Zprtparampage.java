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
   static Class ZCLASS_ORIENTATION_REQUESTED;
   static Class ZCLASS_MEDIA_SIZE_NAME;
   static Class ZCLASS_MEDIA_PRINTABLE_AREA;
   //-------------------------------------
   final static int ZUM_INCH_SCALE = 72;// points per inch
   //-------------------------------------
   /**
    * Loads a class by name; a missing class is reported as NoClassDefFoundError.
    *
    */
   static Class loadClass(String pClassName) {
      Class result;
      try {
         result = Class.forName(pClassName);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
      return result;
   }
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
      zaaini(parmbaseformat, null);
   }
   //------------------------------------
   /** Copy constructor. */    
   public Zprtparampage(Zprtparampage parmsource)
   {
      zaaini(parmsource.zbaseformat, parmsource.zprintattrs);
   }
   //------------------------------------
   private void zaaini(PageFormat parmbaseformat, HashPrintRequestAttributeSet parmprintattrs)
   {
      zbaseformat = (PageFormat)parmbaseformat.clone();
      if (parmprintattrs == null) {
         zprintattrs = new HashPrintRequestAttributeSet();
      }
      else {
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
   {int zorientationget_return;
    OrientationRequested orientreq = (OrientationRequested)zprintattrs.get((ZCLASS_ORIENTATION_REQUESTED == null) ? ZCLASS_ORIENTATION_REQUESTED = loadClass("javax.print.attribute.standard.OrientationRequested") : ZCLASS_ORIENTATION_REQUESTED);
    if (orientreq == null) {
       zorientationget_return = zbaseformat.getOrientation();
       return zorientationget_return;
    }
    if (orientreq == OrientationRequested.PORTRAIT || orientreq == OrientationRequested.REVERSE_PORTRAIT) {
       zorientationget_return = PageFormat.PORTRAIT;
       return zorientationget_return;
    }
    else if (orientreq == OrientationRequested.LANDSCAPE) {
       zorientationget_return = PageFormat.LANDSCAPE;
       return zorientationget_return;
    }
    else {
       zorientationget_return = PageFormat.REVERSE_LANDSCAPE;
       return zorientationget_return;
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
      zbaseformat.setPaper(parmpaper);
      //MediaSize?
      zprintattrs.remove(((ZCLASS_MEDIA_SIZE_NAME == null) ? ZCLASS_MEDIA_SIZE_NAME = loadClass("javax.print.attribute.standard.MediaSizeName") : ZCLASS_MEDIA_SIZE_NAME));
      //Imageable...
      zprintattrs.remove(((ZCLASS_MEDIA_PRINTABLE_AREA == null) ? ZCLASS_MEDIA_PRINTABLE_AREA = loadClass("javax.print.attribute.standard.MediaPrintableArea") : ZCLASS_MEDIA_PRINTABLE_AREA));
      MediaPrintableArea pnewpa = new MediaPrintableArea((float)(parmpaper.getImageableX()/ ZUM_INCH_SCALE), (float)(parmpaper.getImageableY()/ ZUM_INCH_SCALE), (float)(parmpaper.getImageableWidth()/ ZUM_INCH_SCALE), (float)(parmpaper.getImageableHeight()/ ZUM_INCH_SCALE), MediaPrintableArea.INCH);
      zprintattrs.add(pnewpa);
   }
   //------------------------------------
   double zport_imgab_wid()
   {double zport_imgab_wid_return = 0;
    MediaPrintableArea rmediapa = (MediaPrintableArea)zprintattrs.get(((ZCLASS_MEDIA_PRINTABLE_AREA == null) ? ZCLASS_MEDIA_PRINTABLE_AREA = loadClass("javax.print.attribute.standard.MediaPrintableArea") : ZCLASS_MEDIA_PRINTABLE_AREA));
    if (rmediapa == null) {
       zport_imgab_wid_return = zbaseformat.getPaper().getImageableWidth();
       return zport_imgab_wid_return;
    }
    zport_imgab_wid_return = rmediapa.getWidth(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
    return zport_imgab_wid_return;
   }
   //------------------------------------
   double zport_imgab_hgh()
   {double zport_imgab_hgh_return = 0;
    MediaPrintableArea rmediapa = (MediaPrintableArea)zprintattrs.get(((ZCLASS_MEDIA_PRINTABLE_AREA == null) ? ZCLASS_MEDIA_PRINTABLE_AREA = loadClass("javax.print.attribute.standard.MediaPrintableArea") : ZCLASS_MEDIA_PRINTABLE_AREA));
    if (rmediapa == null) {
       zport_imgab_hgh_return = zbaseformat.getPaper().getImageableHeight();
       return zport_imgab_hgh_return;
    }
    zport_imgab_hgh_return = rmediapa.getHeight(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
    return zport_imgab_hgh_return;
   }
   //------------------------------------
   double zport_imgab_x()
   {double zport_imgab_x_return;
    MediaPrintableArea rmediapa = (MediaPrintableArea)zprintattrs.get(((ZCLASS_MEDIA_PRINTABLE_AREA == null) ? ZCLASS_MEDIA_PRINTABLE_AREA = loadClass("javax.print.attribute.standard.MediaPrintableArea") : ZCLASS_MEDIA_PRINTABLE_AREA));
    if (rmediapa == null) {
       zport_imgab_x_return = zbaseformat.getPaper().getImageableX();
       return zport_imgab_x_return;
    }
    zport_imgab_x_return = rmediapa.getX(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
    return zport_imgab_x_return;
   }
   //------------------------------------
   double zport_imgab_y()
   {double zport_imgab_y_return;
    MediaPrintableArea rmediapa = (MediaPrintableArea)zprintattrs.get(((ZCLASS_MEDIA_PRINTABLE_AREA == null) ? ZCLASS_MEDIA_PRINTABLE_AREA = loadClass("javax.print.attribute.standard.MediaPrintableArea") : ZCLASS_MEDIA_PRINTABLE_AREA));
    if (rmediapa == null) {
       zport_imgab_y_return = zbaseformat.getPaper().getImageableY();
       return zport_imgab_y_return;
    }
    zport_imgab_y_return = rmediapa.getY(MediaPrintableArea.INCH) * ZUM_INCH_SCALE;
    return zport_imgab_y_return;
   }
   
   //------------------------------------------
   /** 
    * Builds a portrait Paper from the current media size and printable area. */    
   public Paper zport_paper_get()
   {Paper zport_paper_get_return;
    Paper portpp = new Paper();
    portpp.setSize(zport_paper_wid(), zport_paper_hgh());
    portpp.setImageableArea(zport_imgab_x(), zport_imgab_y(), zport_imgab_wid(), zport_imgab_hgh());
    zport_paper_get_return = portpp;
    return zport_paper_get_return;
   }
   //------------------------------------
   //very similar to zport_paper_wid
   double zport_paper_hgh()
   {double zport_paper_hgh_return;
    MediaSizeName rmediapa = (MediaSizeName)zprintattrs.get(((ZCLASS_MEDIA_SIZE_NAME == null) ? ZCLASS_MEDIA_SIZE_NAME = loadClass("javax.print.attribute.standard.MediaSizeName") : ZCLASS_MEDIA_SIZE_NAME));
    if (rmediapa == null) {
       zport_paper_hgh_return = zbaseformat.getPaper().getHeight();
       return zport_paper_hgh_return;
    }
    MediaSize rmediawidth = MediaSize.getMediaSizeForName(rmediapa);
    if (rmediawidth == null) {
       zport_paper_hgh_return = zbaseformat.getPaper().getHeight();
       return zport_paper_hgh_return;
    }
    zport_paper_hgh_return = rmediawidth.getY(MediaSize.INCH) * ZUM_INCH_SCALE;
    return zport_paper_hgh_return;
   }
   //------------------------------------
   double zport_paper_wid()
   {double zport_paper_wid_return;
    MediaSizeName rmediapa = (MediaSizeName)zprintattrs.get(((ZCLASS_MEDIA_SIZE_NAME == null) ? ZCLASS_MEDIA_SIZE_NAME = loadClass("javax.print.attribute.standard.MediaSizeName") : ZCLASS_MEDIA_SIZE_NAME));
    if (rmediapa == null) {
       zport_paper_wid_return = zbaseformat.getPaper().getWidth();
       return zport_paper_wid_return;
    }
    MediaSize rmediawidth = MediaSize.getMediaSizeForName(rmediapa);
    if (rmediawidth == null) {
       zport_paper_wid_return = zbaseformat.getPaper().getWidth();
       return zport_paper_wid_return;
    }
    zport_paper_wid_return = rmediawidth.getX(MediaSize.INCH) * ZUM_INCH_SCALE;
    return zport_paper_wid_return;
   }
   //--------------------------------
   public PageFormat zpgformatget()
   {PageFormat zpgformatget_return;
    PageFormat tarform = new PageFormat();
    int curorient = zorientationget();
    tarform.setOrientation(curorient);
    tarform.setPaper(zport_paper_get());
    zpgformatget_return = tarform;
    return zpgformatget_return;
   }
   //--------------------------------
   /** Stores a copy of a source PageFormat object in this object, and removes orientation,
    * media size and printable area from [zprintattrs].
    */
   public void zpgformatset(PageFormat pmtformat)
   {
      zbaseformat = (PageFormat)pmtformat.clone();
      zprintattrs.remove(((ZCLASS_ORIENTATION_REQUESTED == null) ? ZCLASS_ORIENTATION_REQUESTED = loadClass("javax.print.attribute.standard.OrientationRequested") : ZCLASS_ORIENTATION_REQUESTED));
      //MediaSize?
      zprintattrs.remove(((ZCLASS_MEDIA_SIZE_NAME == null) ? ZCLASS_MEDIA_SIZE_NAME = loadClass("javax.print.attribute.standard.MediaSizeName") : ZCLASS_MEDIA_SIZE_NAME));
      //Imageable...
      zprintattrs.remove(((ZCLASS_MEDIA_PRINTABLE_AREA == null) ? ZCLASS_MEDIA_PRINTABLE_AREA = loadClass("javax.print.attribute.standard.MediaPrintableArea") : ZCLASS_MEDIA_PRINTABLE_AREA));
   }
   //---------------------
   /**
    * Adds a printable area given in points.
    *
    */
   public void zprintableareaset(float x, float y, float w, float h)
   {
      MediaPrintableArea pnewpa = new MediaPrintableArea(x / ZUM_INCH_SCALE, y / ZUM_INCH_SCALE, w / ZUM_INCH_SCALE, h / ZUM_INCH_SCALE, MediaPrintableArea.INCH);
      zprintattrs.add(pnewpa);
   }
   //-----------------------------------
   public void zprtreqattradd(PrintRequestAttribute pmtattr) {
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
      zbaseformat = new PageFormat();
      zbaseformat.setOrientation(splfile.readShort());
      Paper globalpaper = new Paper();
      globalpaper.setSize(splfile.readFloat(), splfile.readFloat());
      globalpaper.setImageableArea(splfile.readFloat(), splfile.readFloat(), splfile.readFloat(), splfile.readFloat());
      zbaseformat.setPaper(globalpaper);
      double[] atrans = new double[6];
      atrans[0] = splfile.readDouble();
      atrans[1] = splfile.readDouble();
      atrans[2] = splfile.readDouble();
      atrans[3] = splfile.readDouble();
      atrans[4] = splfile.readDouble();
      atrans[5] = splfile.readDouble();
      zprintattrs = (HashPrintRequestAttributeSet)Zprtcmdutil.zutiSerializableRead(splfile);
   } //zread
   //------------------------------------
   void zwrite(RandomAccessFile splfile)
   throws IOException, Zmsg
   {
      splfile.writeShort(zbaseformat.getOrientation());
      splfile.writeFloat((float)zbaseformat.getPaper().getWidth());
      splfile.writeFloat((float)zbaseformat.getPaper().getHeight());
      splfile.writeFloat((float)zbaseformat.getPaper().getImageableX());
      splfile.writeFloat((float)zbaseformat.getPaper().getImageableY());
      splfile.writeFloat((float)zbaseformat.getPaper().getImageableWidth());
      splfile.writeFloat((float)zbaseformat.getPaper().getImageableHeight());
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
      Zprtcmdutil.zutiSerializableWrite(splfile, byteos);
   } //zwrite
   
} //class Zprtparampage
//----------------------------
