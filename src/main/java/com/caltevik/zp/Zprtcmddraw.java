package com.caltevik.zp;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.NotSerializableException;

public class Zprtcmddraw extends Zprtcmdbaseshape1
{ public Zprtcmddraw( Shape shape )
  throws NotSerializableException
  { super( 28, shape ); }

  public Zprtcmddraw()
  { super( 28 ); }

  public void zreplay( Graphics2D g )
  { g.draw( zarg0 ); }}
