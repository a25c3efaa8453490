package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdrotate extends Zprtcmdbasedouble1
{
	public Zprtcmdrotate(double angle) {
		super(4+16,angle);
	}

	public Zprtcmdrotate() {
		super(4+16);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.rotate(zarg0);
	}
}
