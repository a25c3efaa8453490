package com.caltevik.zp;

import java.awt.Color;
import java.awt.Graphics2D;

public class ZprtcmdsetBackground extends Zprtcmdbasecolor
{
	public ZprtcmdsetBackground(java.awt.Color color) {
		super(8+16+1,color);
	}

	public ZprtcmdsetBackground() {
		super(8+16+1);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.setBackground(zarg0);
	}
}
