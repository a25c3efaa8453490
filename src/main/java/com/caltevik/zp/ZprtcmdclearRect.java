/*
 * Replays Graphics.clearRect with the four stored ints as x, y, width and height, using the
 * four-int wire format.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class ZprtcmdclearRect extends Zprtcmdbaseint4
{ public ZprtcmdclearRect( int x, int y, int width, int height )
  { super( CMI_clearRect, x, y, width, height ); }

  public ZprtcmdclearRect()
  { super( CMI_clearRect ); }

  public void zreplay( Graphics2D g )
  { g.clearRect( zarg0, zarg1, zarg2, zarg3 ); }}
