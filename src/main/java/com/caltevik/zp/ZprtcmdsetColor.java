/*
 * Stores a color and replays it with setColor, which also replaces g's current paint.
 */
package com.caltevik.zp;

import java.awt.Color;
import java.awt.Graphics2D;

public class ZprtcmdsetColor extends Zprtcmdbasecolor
{
	public ZprtcmdsetColor(Color color) {
		super(CMI_setColor,color);
	}

	public ZprtcmdsetColor() {
		super(CMI_setColor);
	}

	public void zreplay(Graphics2D g) {
		g.setColor(zarg0);
	}
}
