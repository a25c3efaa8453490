/*
 * Records a command with four int arguments, written after the base command data and read back in
 * that order. Subclasses use them as rectangles for clearRect and clipRect replay.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class Zprtcmdbaseint4 extends Zprtcmd
{ int zarg0;
  int zarg1;
  int zarg2;
  int zarg3;

  public Zprtcmdbaseint4( int _cmdid, int value0, int value1, int value2, int value3 )
  { super( _cmdid );
    zarg0 = value0;
    zarg1 = value1;
    zarg2 = value2;
    zarg3 = value3; }

  /**
   * Leaves the four arguments at zero; it serves the read path, where zread supplies them.
   */
  public Zprtcmdbaseint4( int _cmdid )
  { super( _cmdid ); }

  /**
   * Must mirror zwrite exactly: four 4-byte big-endian ints, 16 bytes in all, zarg0 first. The
   * stream has to be positioned past the data super.zwrite emitted, since this method does not
   * read it.
   */
  public void zread( DataInputStream dis )
  throws Zmsg
  { try
    { zarg0 = dis.readInt();
      zarg1 = dis.readInt();
      zarg2 = dis.readInt();
      zarg3 = dis.readInt(); }

    catch( IOException ie )
    { throw new Zmsg( ie ); } }

  public void zwrite( DataOutputStream dos )
  throws Zmsg, NotSerializableException
  { super.zwrite( dos );
    try
    { dos.writeInt( zarg0 );
      dos.writeInt( zarg1 );
      dos.writeInt( zarg2 );
      dos.writeInt( zarg3 ); }

    catch( IOException ie )
    { throw new Zmsg( ie ); } }}
