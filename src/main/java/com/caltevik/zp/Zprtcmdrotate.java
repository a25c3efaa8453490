/*
 * Stores one angle in radians and replays it as a rotation about the origin of g's current
 * transform.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdrotate extends Zprtcmdbasedouble1
{
	public Zprtcmdrotate(double angle) {
		super(CMI_rotate,angle);
	}

	public Zprtcmdrotate() {
		super(CMI_rotate);
	}

	public void zreplay(Graphics2D g) {
		g.rotate(zarg0);
	}
}
