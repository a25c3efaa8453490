/*
 * Stores double x and y offsets and replays them with the double form of translate, shifting g's
 * origin from where it currently is.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdtranslaterelative extends Zprtcmdbasedouble2
{
	public Zprtcmdtranslaterelative(double tx,double ty) {
		super(CMI_TRANSLATE_RELATIVE,tx,ty);
	}

	public Zprtcmdtranslaterelative() {
		super(CMI_TRANSLATE_RELATIVE);
	}

	public void zreplay(Graphics2D g) {
		g.translate(zarg0,zarg1);
	}
}
