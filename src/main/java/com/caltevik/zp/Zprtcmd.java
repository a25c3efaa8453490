/*
 * Base class and decoder for a byte stream of drawing commands. Each command writes a one-byte id
 * and then its own arguments. zreadpage reads ids until end of stream, creates the matching
 * subclass, lets its zread consume the arguments and returns the commands in stream order. The
 * commands can then be replayed on a Graphics2D through zreplay. Ids 1 to 10 are the package's own
 * commands, 20 to 42 follow Graphics2D operations and 43 to 69 follow Graphics operations.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.NotSerializableException;
import java.util.ArrayList;

public class Zprtcmd 
       {
    /**
     * Largest id zwrite sends as a single byte; above it a 255 marker byte is followed by a second
     * byte, and every id defined here is below it.
     */
    final static int MAX_SB_CMDID=200;
    //self-defined commands
    final static int CMI_DRAWLINE=1;
    final static int CMI_DRAWSTRING=2;
    final static int CMI_zfontboldset=3;
    final static int CMI_SETPAINT=4;
    final static int CMI_TRANSLATE_RELATIVE=5;
    final static int CMI_ZFONTNAMESET=6;
    final static int CMI_ZFONTSET=7;
    final static int CMI_ZFONTSETFONT=8;
    final static int CMI_ZFONTSIZESET=9;
    final static int CMI_DRAWROUNDRECT=10;
    final static int CMI_rotate=20;
    final static int CMI_scale=21;
    final static int CMI_shear=22;
    final static int CMI_rotate3=23;
    final static int CMI_translate=24;
    final static int CMI_setBackground=25;
    final static int CMI_setComposite=26;
    final static int CMI_clip=27;
    final static int CMI_draw=28;
    final static int CMI_fill=29;
    final static int CMI_setStroke=30;
    final static int CMI_drawGlyphVector=31;
    final static int CMI_setTransform=32;
    final static int CMI_transform=33;
    final static int CMI_drawStringA=34;
    final static int CMI_addRenderingHints=35;
    final static int CMI_setRenderingHints=36;
    final static int CMI_drawRenderedImage=37;
    final static int CMI_drawRenderableImage=38;
    final static int CMI_drawImage=39;
    final static int CMI_setRenderingHint=40;
    final static int CMI_drawImageA=41;
    final static int CMI_dispose=42;
   //graphics
   final static int CMI_setPaintMode=43;
   final static int CMI_clearRect=44;
 	final static int CMI_clipRect=45;
 	final static int CMI_drawOval=46;
 	final static int CMI_fillOval=47;
   final static int CMI_fillRect=48;
   final static int CMI_copyArea=50;
   final static int CMI_drawArc=51;
   final static int CMI_drawRoundRect=52;
   final static int CMI_fillArc=53;
   final static int CMI_fillRoundRect=54;
 	final static int CMI_drawPolygon=55;
 	final static int CMI_drawPolyline=56;
 	final static int CMI_fillPolygon=57;
    final static int CMI_setColor=58;
    final static int CMI_setXORMode=59;
    final static int CMI_setClip=60;
    final static int CMI_drawImage9=61;
    final static int CMI_drawImage5=62;
    final static int CMI_drawImage3=63;
    final static int CMI_drawImage10=64;
    final static int CMI_drawImage6=65;
    final static int CMI_drawImage4=66;
    final static int CMI_setClipShape=67;
    final static int CMI_jpeg=68;
    final static int CMI_TRANSLATE_ABSOLUTE = 69;
/**
 * Id that zwrite sends first and zreadpage switches on; set only by the constructor.
 */
int zcmdid;
public Zprtcmd(int cmdid) {
   zcmdid=cmdid;
}
/**
 * Reads nothing, which fits commands without arguments; subclasses with data read the same fields
 * zwrite writes, in the same order.
 */
public void zread(DataInputStream dis) throws Zmsg {
}
/**
 * An empty stream gives an empty list; an unknown id throws and the commands decoded so far are
 * dropped.
 */
public static ArrayList zreadpage(DataInputStream dis) throws Zmsg {
  ArrayList cmds = new ArrayList();
 try {
    Zprtcmd prtcmd=null;
    byte b=0;  
    boolean eof=false;
    while (true) {
       // End of stream is checked only before an id, so a stream has to end on a command boundary;
       // running out inside arguments becomes a Zmsg in the base classes' zread.
       try{b=dis.readByte();}catch(EOFException ee){eof=true;};
       if (eof) return cmds;
       // command ids are written shifted down by 128
       switch (b+128) {
       //section 1: self-defined
       case CMI_DRAWLINE:
             // Example: CMI_DRAWLINE is written as 1-128 = -127, and -127+128 gives 1 here; b+128
             // always lies from 0 to 255.
             prtcmd = new Zprtcmddrawline();
               break;
       case CMI_DRAWSTRING:
             prtcmd = new Zprtcmddrawstring();
               break;
       case CMI_zfontboldset:
             prtcmd = new Zprtcmdzfontboldset();
               break;
       case CMI_SETPAINT:
             prtcmd = new Zprtcmdsetpaint();
               break;
       case CMI_TRANSLATE_RELATIVE:
             prtcmd = new Zprtcmdtranslaterelative();
               break;
       case CMI_ZFONTNAMESET:
             prtcmd = new Zprtcmdzfontnameset();
               break;
       case CMI_ZFONTSET:
             prtcmd = new Zprtcmdzfontset();
             break;
       case CMI_ZFONTSETFONT:
             prtcmd = new Zprtcmdzfontsetfont();
             break;
       case CMI_ZFONTSIZESET:
             prtcmd = new Zprtcmdzfontsizeset();
             break;
       case CMI_DRAWROUNDRECT:
             prtcmd = new Zprtcmddrawroundrect();
             break;
       //section 2: Graphics2D operations
       case CMI_rotate:
             prtcmd = new Zprtcmdrotate();
               break;
       case CMI_scale:
             prtcmd = new Zprtcmdscale();
               break;
       case CMI_shear:
             prtcmd = new Zprtcmdshear();
               break;
       case CMI_rotate3:
             prtcmd = new Zprtcmdrotate3();
               break;
       case CMI_translate:
             // Ids 5 and 24 both decode to Zprtcmdtranslaterelative, so both read the same
             // argument layout.
             prtcmd = new Zprtcmdtranslaterelative();
               break;
       case CMI_setBackground:
             prtcmd = new ZprtcmdsetBackground();
               break;
       case CMI_setComposite:
             prtcmd = new ZprtcmdsetComposite();
               break;
       case CMI_clip:
             prtcmd = new Zprtcmdclip();
               break;
       case CMI_draw:
             prtcmd = new Zprtcmddraw();
               break;
       case CMI_fill:
             prtcmd = new Zprtcmdfill();
               break;
       case CMI_setStroke:
             prtcmd = new ZprtcmdsetStroke();
               break;
       case CMI_drawGlyphVector:
             prtcmd = new ZprtcmddrawGlyphVector();
               break;
       case CMI_setTransform:
             prtcmd = new ZprtcmdsetTransform();
               break;
       case CMI_transform:
             prtcmd = new Zprtcmdtransform();
               break;
       case CMI_drawStringA:
             prtcmd = new ZprtcmddrawStringA();
               break;
       case CMI_addRenderingHints:
             prtcmd = new ZprtcmdaddRenderingHints();
               break;
       case CMI_setRenderingHints:
             prtcmd = new ZprtcmdsetRenderingHints();
               break;
       case CMI_drawRenderedImage:
             prtcmd = new ZprtcmddrawRenderedImage();
               break;
       case CMI_drawRenderableImage:
             prtcmd = new ZprtcmddrawRenderableImage();
               break;
       case CMI_drawImage:
             prtcmd = new ZprtcmddrawImage();
               break;
       case CMI_setRenderingHint:
             prtcmd = new ZprtcmdsetRenderingHint();
               break;
       case CMI_drawImageA:
             prtcmd = new ZprtcmddrawImageA();
               break;
       case CMI_dispose:
             prtcmd = new Zprtcmddispose();
               break;
       //section3: graphics     
       case CMI_setPaintMode:
             prtcmd = new ZprtcmdsetPaintMode();
               break;
       case CMI_clearRect:
             prtcmd = new ZprtcmdclearRect();
               break;
       case CMI_clipRect:
             prtcmd = new ZprtcmdclipRect();
               break;
       case CMI_drawOval:
             prtcmd = new ZprtcmddrawOval();
               break;
       case CMI_fillOval:
             prtcmd = new ZprtcmdfillOval();
               break;
       case CMI_fillRect:
             prtcmd = new ZprtcmdfillRect();
               break;
       case CMI_copyArea:
             prtcmd = new ZprtcmdcopyArea();
               break;
       case CMI_drawArc:
             prtcmd = new ZprtcmddrawArc();
               break;
       case CMI_drawRoundRect:
             // Ids 10 and 52 both decode to Zprtcmddrawroundrect.
             prtcmd = new Zprtcmddrawroundrect();
               break;
       case CMI_fillArc:
             prtcmd = new ZprtcmdfillArc();
               break;
       case CMI_fillRoundRect:
             prtcmd = new ZprtcmdfillRoundRect();
               break;
       case CMI_drawPolygon:
             prtcmd = new ZprtcmddrawPolygon();
               break;
       case CMI_drawPolyline:
             prtcmd = new ZprtcmddrawPolyline();
               break;
       case CMI_fillPolygon:
             prtcmd = new ZprtcmdfillPolygon();
               break;
       case CMI_setColor:
             prtcmd = new ZprtcmdsetColor();
               break;
       case CMI_setXORMode:
             prtcmd = new ZprtcmdsetXORMode();
               break;
       case CMI_setClip:
             prtcmd = new ZprtcmdsetClip();
               break;
       case CMI_drawImage9:
             prtcmd = new ZprtcmddrawImage9();
               break;
       case CMI_drawImage5:
             prtcmd = new ZprtcmddrawImage5();
               break;
       case CMI_drawImage3:
             prtcmd = new ZprtcmddrawImage3();
               break;
       case CMI_drawImage10:
             prtcmd = new ZprtcmddrawImage10();
               break;
       case CMI_drawImage6:
             prtcmd = new ZprtcmddrawImage6();
               break;
       case CMI_drawImage4:
             prtcmd = new ZprtcmddrawImage4();
               break;
       case CMI_setClipShape:
             prtcmd = new ZprtcmdsetClipShape();
               break;
       case CMI_jpeg:
             prtcmd = new Zprtcmdjpeg();
               break;
       case CMI_TRANSLATE_ABSOLUTE: 
             prtcmd = new Zprtcmdtranslateabsolute();
               break;
       // Ids with no case, such as 0, 11 to 19, 49 or anything above 69, end decoding here.
       default:throw new Zmsg(-1,"Wrong print command.");
       }
       // The new command consumes its own arguments, which leaves the stream at the next id byte.
       prtcmd.zread(dis);
       cmds.add(prtcmd);
   }
 }catch(IOException ie){
       // Any other IOException while reading an id becomes a Zmsg carrying the exception's text.
       throw new Zmsg(-1,ie+"");
 }   
}
/**
 * Draws nothing; subclasses replay their operation on g.
 */
public void zreplay(Graphics2D g) {
}
/**
 * Subclasses call this before writing their arguments, matching zreadpage, which reads the id
 * before calling zread.
 */
public void zwrite(DataOutputStream dos) throws Zmsg,NotSerializableException  {
 try {  
 // Single-byte form: id 69 is written as 69-128 = -59. Larger ids write 255 and then zcmdid-255,
 // so 300 gives 255 then 45.
 if (zcmdid<=MAX_SB_CMDID)
    dos.writeByte(zcmdid-128); 
 else {
    dos.writeByte(255);
    dos.writeByte(zcmdid-255);
 }
 }catch(IOException ie) {throw new Zmsg(ie);}
}
}
