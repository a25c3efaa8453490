/*
 * Stores x and y scale factors and replays them by multiplying them into g's current transform.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdscale extends Zprtcmdbasedouble2
{
	public Zprtcmdscale(double sx,double sy) {
		super(CMI_scale,sx,sy);
	}

	public Zprtcmdscale() {
		super(CMI_scale);
	}

	public void zreplay(Graphics2D g) {
		g.scale(zarg0,zarg1);
	}
}
