/*
 * Stores an angle in radians and a pivot x and y, and replays them as a rotation about that pivot
 * in g's current coordinates.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdrotate3 extends Zprtcmdbasedouble3
{
	public Zprtcmdrotate3(double angle,double x,double y) {
		super(CMI_rotate3,angle,x,y);
	}

	public Zprtcmdrotate3() {
		super(CMI_rotate3);
	}

	public void zreplay(Graphics2D g) {
		g.rotate(zarg0,zarg1,zarg2);
	}
}
