package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdtranslaterelative extends Zprtcmdbasedouble2
{
	public Zprtcmdtranslaterelative(double tx,double ty) {
		super(5,tx,ty);
	}

	public Zprtcmdtranslaterelative() {
		super(5);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.translate(zarg0,zarg1);
	}
}
