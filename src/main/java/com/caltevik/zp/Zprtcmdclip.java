package com.caltevik.zp;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.NotSerializableException;

public class Zprtcmdclip extends Zprtcmdbaseshape1
{ public Zprtcmdclip( Shape shape )
  throws NotSerializableException
  { super( 27, shape ); }

  public Zprtcmdclip()
  { super( 27 ); }

  public void zreplay( Graphics2D g )
  { g.clip( zarg0 ); }}
