/*
 * Records the ten-argument drawImage, which scales a source rectangle of an image into a
 * destination rectangle over a background color. After the base data the fields go out as the
 * image, four destination ints, four source ints, then the color, and zread takes them back in
 * that same order. Replay always passes a null observer.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class ZprtcmddrawImage10 extends Zprtcmd
{ Image image;

  /**
   * Destination corners (dx1, dy1) and (dx2, dy2) on the graphics surface.
   */
  int dx1;
  int dy1;
  int dx2;
  int dy2;
  
  /**
   * Source corners in image coordinates; for example, source 0,0,10,10 drawn to destination
   * 0,0,20,20 doubles the size.
   */
  int sx1;
  int sy1;
  int sx2;
  int sy2;
  
  Color bgcolor;

  /**
   * The observer argument is not stored, and the image is kept by reference rather than copied.
   */
  public ZprtcmddrawImage10( Image image, int dx1, int dy1,
  int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer )
  { super( CMI_drawImage10 );
    this.image = image;
    
    this.dx1 = dx1;
    this.dy1 = dy1;
    this.dx2 = dx2;
    this.dy2 = dy2;
    
    this.sx1 = sx1;
    this.sy1 = sy1;
    this.sx2 = sx2;
    this.sy2 = sy2;
    
    this.bgcolor = bgcolor; }
  
  public ZprtcmddrawImage10()
  { super( CMI_drawImage10 ); }
  
  public void zread( DataInputStream dis )
  throws Zmsg
  { try
    { this.image = Zprtcmdutil.zutiImageRead( dis );
      
      this.dx1 = dis.readInt();
      this.dy1 = dis.readInt();
      this.dx2 = dis.readInt();
      this.dy2 = dis.readInt();
      
      this.sx1 = dis.readInt();
      this.sy1 = dis.readInt();
      this.sx2 = dis.readInt();
      this.sy2 = dis.readInt();
      
      this.bgcolor = Zprtcmdutil.zutiColorRead( dis ); }
    
    catch( IOException ie )
    { throw new Zmsg( ie ); }}

  public void zreplay( Graphics2D g )
  { g.drawImage( this.image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, null ); }

  public void zwrite( DataOutputStream dos )
  throws Zmsg, NotSerializableException
  { super.zwrite( dos );
    // Any NotSerializableException from writing the image is rethrown unwrapped by the first
    // clause below; every other IOException becomes a Zmsg.
    try
    { Zprtcmdutil.zutiImageWrite( dos, this.image );
      
      dos.writeInt( this.dx1 );
      dos.writeInt( this.dy1 );
      dos.writeInt( this.dx2 );
      dos.writeInt( this.dy2 );
      
      dos.writeInt( this.sx1 );
      dos.writeInt( this.sy1 );
      dos.writeInt( this.sx2 );
      dos.writeInt( this.sy2 );
      
      Zprtcmdutil.zutiColorWrite( dos, bgcolor ); }

    catch( NotSerializableException nse )
    { throw nse; }

    catch( IOException ie )
    { throw new Zmsg( ie ); } }}
