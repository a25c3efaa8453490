/*
 * Wraps JCheckBox so that one call sets the text, an optional font and mnemonic, adds the box to a
 * parent when one is given, and registers a listener. The zloc methods delegate to Zloc and return
 * the checkbox, so calls can be chained.
 */
package com.caltevik.zw;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class Zjcheckbox extends JCheckBox {
	
	/* Text checkbox. */
	public Zjcheckbox(Container parent, Font txtfont, ItemListener eventlistener,
			String text, int mnemonic) {
		super(text);
		setFont(txtfont); setMnemonic(mnemonic);
		if (parent != null) {
			parent.add(this);
		}
		addItemListener(eventlistener);
	}
	public Zjcheckbox(Container parent, Font txtfont, ItemListener eventlistener,
			String text) {
		super(text);
		setFont(txtfont);
		if (parent != null) {
			parent.add(this);
		}
		addItemListener(eventlistener);
	}
	public Zjcheckbox(Container parent, ItemListener eventlistener,
			String text) {
		super(text);
		if (parent != null) {
			parent.add(this);
		}
		addItemListener(eventlistener);
	}
	/**
	 * Takes an ActionListener instead of an ItemListener and adds the box to no container, so the
	 * caller must place it.
	 */
	public Zjcheckbox(ActionListener eventlistener, String text) {
		super(text); addActionListener(eventlistener);
	}

	/**
	 * Returns this, not component.
	 */
	public Zjcheckbox zlocsetfix(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this; 
	}
	public Zjcheckbox zloccornersetfix(int locty, Component refc, int dist1,
			int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this; 
	}

}
