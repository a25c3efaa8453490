/*
 * Records a drawGlyphVector call. The glyph vector is copied when constructed and serialized on
 * write, followed by the x and y floats, and replay draws it at that position on the given
 * Graphics2D.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.font.GlyphVector;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class ZprtcmddrawGlyphVector extends Zprtcmd
{ GlyphVector glyphVector;
  float x;
  float y;

  public ZprtcmddrawGlyphVector( GlyphVector glyphVector, float x, float y )
  throws NotSerializableException
  { super( CMI_drawGlyphVector );
    this.glyphVector = (GlyphVector)Zprtcmdutil.zutiSerializableCopy( glyphVector );
    this.x = x;
    this.y = y; }
  
  public ZprtcmddrawGlyphVector()
  { super( CMI_drawGlyphVector ); }

  /**
   * Reads the serialized glyph vector first, then x and y as 4-byte floats, the same order zwrite
   * uses after its base data.
   */
  public void zread( DataInputStream dis )
  throws Zmsg
  { try
    { this.glyphVector = (GlyphVector)Zprtcmdutil.zutiSerializableRead( dis );
      this.x = dis.readFloat();
      this.y = dis.readFloat(); }
    
    catch( IOException ie )
    { throw new Zmsg( ie ); }}

  public void zreplay( Graphics2D g )
  { g.drawGlyphVector( this.glyphVector, this.x, this.y ); }

  /**
   * Serializing into zb1 before super.zwrite means a glyph vector that cannot be serialized fails
   * before any byte reaches dos. Only then are the base data, the buffer and the two floats
   * written.
   */
  public void zwrite( DataOutputStream dos )
  throws Zmsg, NotSerializableException
  { ByteArrayOutputStream zb1 = new ByteArrayOutputStream();
    Zprtcmdutil.zutiSerializableCreate( zb1, this.glyphVector );
    super.zwrite( dos );
    try
    { Zprtcmdutil.zutiSerializableWrite( dos, zb1 );
      dos.writeFloat( this.x );
      dos.writeFloat( this.y ); }

    catch( IOException ie )
    { throw new Zmsg( ie ); } }}
