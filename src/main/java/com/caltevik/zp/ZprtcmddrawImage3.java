/*
 * Records drawImage(image, x, y, observer) without the observer. The image is stored by reference
 * and written through Zprtcmdutil's image helper, followed by x and y, and it is replayed with a
 * null observer.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class ZprtcmddrawImage3 extends Zprtcmd
{ Image image;
  int x;
  int y;

  public ZprtcmddrawImage3( Image image, int x, int y, ImageObserver observer )
  { super( CMI_drawImage3 );
    this.image = image;
    this.x = x;
    this.y = y; }
  
  public ZprtcmddrawImage3()
  { super( CMI_drawImage3 ); }

  /**
   * Reads the image, then x and y as 4-byte ints, the order zwrite uses after the base data.
   */
  public void zread( DataInputStream dis )
  throws Zmsg
  { try
    { this.image = Zprtcmdutil.zutiImageRead( dis );
      this.x = dis.readInt();
      this.y = dis.readInt(); }
    
    catch( IOException ie )
    { throw new Zmsg( ie ); }}

  public void zreplay( Graphics2D g )
  { g.drawImage( this.image, this.x, this.y, null ); }

  public void zwrite( DataOutputStream dos )
  throws Zmsg, NotSerializableException
  { super.zwrite( dos );
    // NotSerializableException is itself an IOException, so the first clause below passes it on as
    // is; only other IOExceptions become a Zmsg.
    try
    { Zprtcmdutil.zutiImageWrite( dos, this.image );
      dos.writeInt( this.x );
      dos.writeInt( this.y ); }

    catch( NotSerializableException nse )
    { throw nse; }

    catch( IOException ie )
    { throw new Zmsg( ie ); } }}
