/*
 * Stores a color and replays it as g's background color, which clearRect uses, leaving the drawing
 * color unchanged.
 */
package com.caltevik.zp;

import java.awt.Color;
import java.awt.Graphics2D;

public class ZprtcmdsetBackground extends Zprtcmdbasecolor
{
	public ZprtcmdsetBackground(Color color) {
		super(CMI_setBackground,color);
	}

	public ZprtcmdsetBackground() {
		super(CMI_setBackground);
	}

	public void zreplay(Graphics2D g) {
		g.setBackground(zarg0);
	}
}
