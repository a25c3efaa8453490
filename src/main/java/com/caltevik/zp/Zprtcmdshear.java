package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdshear extends Zprtcmdbasedouble2
{
	public Zprtcmdshear(double shx,double shy) {
		super(4+16+2,shx,shy);
	}

	public Zprtcmdshear() {
		super(4+16+2);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.shear(zarg0,zarg1);
	}
}
