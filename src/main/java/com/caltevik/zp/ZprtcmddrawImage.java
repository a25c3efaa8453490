/*
 * Records a drawImage call that filters through a BufferedImageOp. The image and op are kept by
 * reference; the image travels through Zprtcmdutil's image helpers and the op is serialized.
 * Replay draws the filtered image at x, y.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class ZprtcmddrawImage extends Zprtcmd
{ BufferedImage image;
  BufferedImageOp op;
  int x;
  int y;

  public ZprtcmddrawImage( BufferedImage image, BufferedImageOp op, int x, int y )
  { super( CMI_drawImage );
    this.image = image;
    this.op = op;
    this.x = x;
    this.y = y; }
  
  public ZprtcmddrawImage()
  { super( CMI_drawImage ); }

  public void zread( DataInputStream dis )
  throws Zmsg
  { try
    { this.image = Zprtcmdutil.zutiImageRead( dis );
      this.op = (BufferedImageOp)Zprtcmdutil.zutiSerializableRead( dis );
      this.x = dis.readInt();
      this.y = dis.readInt(); }
    
    catch( IOException ie )
    { throw new Zmsg( ie ); }}

  public void zreplay( Graphics2D g )
  { g.drawImage( this.image, this.op, this.x, this.y ); }

  public void zwrite( DataOutputStream dos )
  throws Zmsg, NotSerializableException
  { ByteArrayOutputStream zb2 = new ByteArrayOutputStream();
    Zprtcmdutil.zutiSerializableCreate( zb2, this.op );
    super.zwrite( dos );
    // NotSerializableException is a subclass of IOException. It is caught first below and rethrown
    // as itself, so only other IOExceptions are wrapped in a Zmsg.
    try
    { Zprtcmdutil.zutiImageWrite( dos, (Image)this.image );
      Zprtcmdutil.zutiSerializableWrite( dos, zb2 );
      dos.writeInt( this.x );
      dos.writeInt( this.y ); }

    catch( NotSerializableException nse )
    { throw nse; }
    
    catch( IOException ie )
    { throw new Zmsg( ie ); } }}
