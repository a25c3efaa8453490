/*
 * Combo box that adds itself to an optional parent and caps its maximum size. Its Zloc placement
 * methods return the box, so calls can be chained.
 */
package com.caltevik.zw;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComboBox;

/**
 * Make Combox into Zjxxx way.
 */
public class Zjcombobox extends JComboBox {
	
	public Zjcombobox(Container parent) {
		super();
		/* Dont want super big! */
	    setMaximumSize(getPreferredSize());
		if (parent != null) {
			parent.add(this);
		}
	}

/* Location set */	
/**
 * Returns this, not component.
 */
	public Zjcombobox zlocsetfix(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this; }
	public Zjcombobox zlocsetflex(int locty, Component refc, int dist) {
		Zloc.zlocsetflex(this, locty, refc, dist);
		return this; }
	public Zjcombobox zloccornersetfix(int locty, Component refc, int dist1,
			int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this; }

}
