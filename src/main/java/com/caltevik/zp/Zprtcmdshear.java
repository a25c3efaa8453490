/*
 * Stores x and y shear factors and replays them by shearing g's current transform.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdshear extends Zprtcmdbasedouble2
{
	public Zprtcmdshear(double shx,double shy) {
		super(CMI_shear,shx,shy);
	}

	public Zprtcmdshear() {
		super(CMI_shear);
	}

	public void zreplay(Graphics2D g) {
		g.shear(zarg0,zarg1);
	}
}
