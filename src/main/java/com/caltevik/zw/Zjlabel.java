/*
 * Label that adds itself to an optional parent, reads its own text as a number, and offers Zloc
 * placement methods that return the label for chaining.
 */
package com.caltevik.zw;

import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Znumdec;
import com.caltevik.zj.Zuti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JLabel;

public class Zjlabel extends JLabel {
	
	/* Text label. */
	public Zjlabel(Container parent, Font txtfont, String text) {
		super(text);
		setFont(txtfont);
		if (parent != null) {
			parent.add(this);
		}
	}
	public Zjlabel(Container parent, String text) {
		super(text);
		if (parent != null) {
			parent.add(this);
		}
	}

	/**
	 * Get decimal for calculation.
	 */
	public Znumdec zgetdecimal(int scale) throws Zmsg {		
		// Parses the label text through zgetdouble and wraps the result in a Znumdec with the
		// given scale.
		return new Znumdec(zgetdouble(), scale);
	}
	public double zgetdouble() {
		// The whole label text, as currently shown, is passed to Zuti.zparsedouble.
		return Zuti.zparsedouble(getText());
	}
	
/* Location set */	
/**
 * Returns this, not component.
 */
	public Zjlabel zlocsetfix(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this; }
	public Zjlabel zlocsetflex(int locty, Component refc, int dist) {
		Zloc.zlocsetflex(this, locty, refc, dist);
		return this; }
	public Zjlabel zloccornersetfix(int locty, Component refc, int dist1,
			int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this; }

}
