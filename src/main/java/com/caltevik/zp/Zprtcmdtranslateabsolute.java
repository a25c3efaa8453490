/*
 * Stores integer x and y offsets and replays them with the int form of translate, shifting g's
 * origin from where it currently is.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmdtranslateabsolute extends Zprtcmdbaseint2
{
	public Zprtcmdtranslateabsolute(int x,int y) {
		super(CMI_TRANSLATE_ABSOLUTE,x,y);
	}

	public Zprtcmdtranslateabsolute() {
		super(CMI_TRANSLATE_ABSOLUTE);
	}

	public void zreplay(Graphics2D g) {
		g.translate(zarg0,zarg1);
	}
}
