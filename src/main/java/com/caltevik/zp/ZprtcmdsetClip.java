/*
 * Stores an integer rectangle and replays it as g's clip in current user coordinates, replacing
 * the old clip instead of intersecting with it.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class ZprtcmdsetClip extends Zprtcmdbaseint4
{
	public ZprtcmdsetClip(int x,int y,int width,int height) {
		super(CMI_setClip,x,y,width,height);
	}

	public ZprtcmdsetClip() {
		super(CMI_setClip);
	}

	public void zreplay(Graphics2D g) {
		g.setClip(zarg0,zarg1,zarg2,zarg3);
	}
}
