/*
 * Records a command whose single argument is a Shape, copied through Zprtcmdutil when constructed
 * and carried in serialized form.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Shape;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class Zprtcmdbaseshape1 extends Zprtcmd
{ Shape zarg0;

  public Zprtcmdbaseshape1( int _cmdid, Shape shape )
  throws NotSerializableException
  { super( _cmdid );
    this.zarg0 = (Shape)Zprtcmdutil.zutiSerializableCopy( shape ); }
  
  public Zprtcmdbaseshape1( int _cmdid )
  { super( _cmdid ); }

  public void zread( DataInputStream dis )
  throws Zmsg
  { this.zarg0 = (Shape)Zprtcmdutil.zutiSerializableRead( dis ); }
  
  /**
   * The shape is serialized into a memory buffer before super.zwrite, outside the try. A shape
   * that cannot be serialized therefore fails before any byte reaches dos, and only after that are
   * the base data and the buffered bytes written.
   */
  public void zwrite( DataOutputStream dos )
  throws Zmsg, NotSerializableException
  { ByteArrayOutputStream zb1 = new ByteArrayOutputStream();
    Zprtcmdutil.zutiSerializableCreate( zb1, this.zarg0 );
    super.zwrite( dos );
    try
    { Zprtcmdutil.zutiSerializableWrite( dos, zb1 ); }

    catch( IOException ie )
    { throw new Zmsg( ie ); } }}
