/*
 * Replays copyArea with six stored ints: the source rectangle x, y, width, height, then the dx and
 * dy it is shifted by.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class ZprtcmdcopyArea extends Zprtcmdbaseint6
{ public ZprtcmdcopyArea( int x, int y, int width, int height, int dx, int dy )
  { super( CMI_copyArea, x, y, width, height, dx, dy ); }

  public ZprtcmdcopyArea()
  { super( CMI_copyArea ); }

  public void zreplay( Graphics2D g )
  { g.copyArea( zarg0, zarg1, zarg2, zarg3, zarg4, zarg5 ); }}
