/*
 * Replays drawArc with six stored ints: the bounding box x, y, width and height, then the start
 * and arc angles in degrees. Positive angles run counterclockwise.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class ZprtcmddrawArc extends Zprtcmdbaseint6
{ public ZprtcmddrawArc( int x, int y, int width, int height, int startAngle, int arcAngle )
  { super( CMI_drawArc, x, y, width, height, startAngle, arcAngle ); }

  public ZprtcmddrawArc()
  { super( CMI_drawArc ); }

  public void zreplay( Graphics2D g )
  { g.drawArc( zarg0, zarg1, zarg2, zarg3, zarg4, zarg5 ); }}
