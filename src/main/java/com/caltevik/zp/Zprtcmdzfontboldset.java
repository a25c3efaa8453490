package com.caltevik.zp;

import java.awt.Font;
import java.awt.Graphics2D;

/**
 * Zprtcmdzfontboldset is subclass of Zprtcmd that makes the current font bold.
 * @see Zprtcmd
 * @see Zprint
 */
public class Zprtcmdzfontboldset extends Zprtcmd
{
	public Zprtcmdzfontboldset() {
		super(CMI_zfontboldset);
	}

	/**
	 * Implements Graphics2D.setFont function for Zprint.
	 */
	public void zreplay(Graphics2D g) {
		Font f = g.getFont();
		// deriveFont(int) replaces the whole style, so an italic font becomes bold only.
		f = f.deriveFont(Font.BOLD);
		g.setFont(f);
	}
}
