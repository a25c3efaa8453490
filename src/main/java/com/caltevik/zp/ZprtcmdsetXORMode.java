/*
 * Stores a color and replays it as XOR mode, where drawn pixels alternate between g's current
 * color and this one.
 */
package com.caltevik.zp;

import java.awt.Color;
import java.awt.Graphics2D;

public class ZprtcmdsetXORMode extends Zprtcmdbasecolor
{
	public ZprtcmdsetXORMode(Color color) {
		super(CMI_setXORMode,color);
	}

	public ZprtcmdsetXORMode() {
		super(CMI_setXORMode);
	}

	public void zreplay(Graphics2D g) {
		g.setXORMode(zarg0);
	}
}
