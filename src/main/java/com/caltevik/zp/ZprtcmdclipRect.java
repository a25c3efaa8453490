/*
 * Replays clipRect on the four stored ints, which intersects the current clip with that rectangle
 * rather than replacing it.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class ZprtcmdclipRect extends Zprtcmdbaseint4
{ public ZprtcmdclipRect( int x, int y, int width, int height )
  { super( CMI_clipRect, x, y, width, height ); }

  public ZprtcmdclipRect()
  { super( CMI_clipRect ); }

  public void zreplay( Graphics2D g )
  { g.clipRect( zarg0, zarg1, zarg2, zarg3 ); }}
