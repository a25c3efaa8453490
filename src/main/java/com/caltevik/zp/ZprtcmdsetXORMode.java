package com.caltevik.zp;

import java.awt.Color;
import java.awt.Graphics2D;

public class ZprtcmdsetXORMode extends Zprtcmdbasecolor
{
	public ZprtcmdsetXORMode(java.awt.Color color) {
		super(59,color);
	}

	public ZprtcmdsetXORMode() {
		super(59);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.setXORMode(zarg0);
	}
}
