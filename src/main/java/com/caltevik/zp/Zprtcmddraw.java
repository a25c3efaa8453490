/*
 * Replays Graphics2D.draw, stroking the outline of the stored Shape; a shape that cannot be
 * serialized fails in the constructor.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.NotSerializableException;

public class Zprtcmddraw extends Zprtcmdbaseshape1
{ public Zprtcmddraw( Shape shape )
  throws NotSerializableException
  { super( CMI_draw, shape ); }

  public Zprtcmddraw()
  { super( CMI_draw ); }

  public void zreplay( Graphics2D g )
  { g.draw( zarg0 ); }}
