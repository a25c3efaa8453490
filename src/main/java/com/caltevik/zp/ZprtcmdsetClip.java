package com.caltevik.zp;

import java.awt.Graphics2D;

public class ZprtcmdsetClip extends Zprtcmdbaseint4
{
	public ZprtcmdsetClip(int x,int y,int width,int height) {
		super(60,x,y,width,height);
	}

	public ZprtcmdsetClip() {
		super(60);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.setClip(zarg0,zarg1,zarg2,zarg3);
	}
}
