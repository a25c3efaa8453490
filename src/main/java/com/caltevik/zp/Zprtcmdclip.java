/*
 * Replays Graphics2D.clip on a stored Shape; the no-argument constructor serves reading, where
 * zread supplies the shape.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.NotSerializableException;

public class Zprtcmdclip extends Zprtcmdbaseshape1
{ public Zprtcmdclip( Shape shape )
  throws NotSerializableException
  { super( CMI_clip, shape ); }

  public Zprtcmdclip()
  { super( CMI_clip ); }

  public void zreplay( Graphics2D g )
  { g.clip( zarg0 ); }}
