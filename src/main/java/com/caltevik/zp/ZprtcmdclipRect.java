package com.caltevik.zp;

import java.awt.Graphics2D;

public class ZprtcmdclipRect extends Zprtcmdbaseint4
{ public ZprtcmdclipRect( int x, int y, int width, int height )
  { super( 45, x, y, width, height ); }

  public ZprtcmdclipRect()
  { super( 45 ); }

  public void zreplay( Graphics2D g )
  { g.clipRect( zarg0, zarg1, zarg2, zarg3 ); }}
