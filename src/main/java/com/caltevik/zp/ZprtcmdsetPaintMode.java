/*
 * Takes no arguments; replaying it returns g to overwrite painting and ends any XOR mode.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class ZprtcmdsetPaintMode extends Zprtcmd
{
	public ZprtcmdsetPaintMode() {
		super(CMI_setPaintMode);
	}

	public void zreplay(Graphics2D g) {
		g.setPaintMode();
	}
}
