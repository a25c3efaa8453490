/*
 * Records a command with two int arrays and one int. It keeps its own copies of the arrays and
 * sends them through Zprtcmdutil's int array helpers after the base command data.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zuti;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class Zprtcmdbasepoly3 extends Zprtcmd
{ int[] zarg0;
  int[] zarg1;
  int zarg2;

  /**
   * Fresh arrays sized to each input are filled by Zuti.zarrayintcopy, so the command holds arrays
   * separate from the caller's. A null array throws NullPointerException when its length is read.
   */
  public Zprtcmdbasepoly3( int _cmdid, int[] array0, int[] array1, int value2  )
  { super( _cmdid );
    zarg0 = new int[ array0.length ];
    Zuti.zarrayintcopy( array0, 0, zarg0, 0, array0.length );
    zarg1 = new int[ array1.length ];
    Zuti.zarrayintcopy( array1, 0, zarg1, 0, array1.length );
    zarg2 = value2; }

  public Zprtcmdbasepoly3( int _cmdid )
  { super( _cmdid ); }

  /**
   * Order must match zwrite: array zarg0, then array zarg1, then zarg2 as a 4-byte int. The base
   * data written by super.zwrite is not read here.
   */
  public void zread( DataInputStream dis )
  throws Zmsg
  { try
    { zarg0 = Zprtcmdutil.zutiIntArrayRead( dis );
      zarg1 = Zprtcmdutil.zutiIntArrayRead( dis );
      zarg2 = dis.readInt(); }

    catch( IOException ie )
    { throw new Zmsg( ie ); } }

  public void zwrite( DataOutputStream dos )
  throws Zmsg, NotSerializableException
  { super.zwrite( dos );
    try
    { Zprtcmdutil.zutiIntArrayWrite( dos, zarg0 );
      Zprtcmdutil.zutiIntArrayWrite( dos, zarg1 );
      dos.writeInt( zarg2 ); }

    catch( IOException ie )
    { throw new Zmsg( ie ); } }}
