/*
 * Records drawImage with a background color. The image and color are kept by reference and written
 * after the base data as image, x, y and color, and replay draws them with a null observer.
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

public class ZprtcmddrawImage4 extends Zprtcmd
{ Image image;
  int x;
  int y;
  Color bgcolor;

  /**
   * The observer parameter is dropped; only the image, position and color are kept.
   */
  public ZprtcmddrawImage4( Image image, int x, int y, Color bgcolor, ImageObserver observer )
  { super( CMI_drawImage4 );
    this.image = image;
    this.x = x;
    this.y = y;
    this.bgcolor = bgcolor; }
  
  public ZprtcmddrawImage4()
  { super( CMI_drawImage4 ); }

  /**
   * Order must match zwrite: image, x, y, then the color through zutiColorRead.
   */
  public void zread( DataInputStream dis )
  throws Zmsg
  { try
    { this.image = Zprtcmdutil.zutiImageRead( dis );
      this.x = dis.readInt();
      this.y = dis.readInt();
      this.bgcolor = Zprtcmdutil.zutiColorRead( dis ); }
    
    catch( IOException ie )
    { throw new Zmsg( ie ); }}

  public void zreplay( Graphics2D g )
  { g.drawImage( this.image, this.x, this.y, this.bgcolor, null ); }

  public void zwrite( DataOutputStream dos )
  throws Zmsg, NotSerializableException
  { super.zwrite( dos );
    // A NotSerializableException from the image or color helpers is rethrown as is by the first
    // clause below, ahead of the IOException clause that would wrap it in a Zmsg.
    try
    { Zprtcmdutil.zutiImageWrite( dos, this.image );
      dos.writeInt( this.x );
      dos.writeInt( this.y );
      Zprtcmdutil.zutiColorWrite( dos, this.bgcolor ); }

    catch( NotSerializableException nse )
    { throw nse; }

    catch( IOException ie )
    { throw new Zmsg( ie ); } }}
