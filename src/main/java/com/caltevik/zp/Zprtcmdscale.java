package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdscale extends Zprtcmdbasedouble2
{
	public Zprtcmdscale(double sx,double sy) {
		super(4+16+1,sx,sy);
	}

	public Zprtcmdscale() {
		super(4+16+1);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.scale(zarg0,zarg1);
	}
}
