/*
 * List backed by a new DefaultListModel, so callers can cast getModel() to DefaultListModel to add
 * or remove items. It adds itself to an optional parent and offers Zloc placement methods that
 * return the list for chaining.
 */
package com.caltevik.zw;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public class Zjliststring extends JList {
	
	public Zjliststring(Container parent, Font txtfont) {
		super(new DefaultListModel());
		setFont(txtfont);
		if (parent != null) {
			parent.add(this);
		}
	}
			
	/**
	 * Returns this, not component.
	 */
	public Zjliststring zlocsetfix(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this; }
	public Zjliststring zlocsetflex(int locty, Component refc, int dist) {
		Zloc.zlocsetflex(this, locty, refc, dist);
		return this; }
	public Zjliststring zloccornersetfix(int locty, Component refc, int dist1, int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this; }

}
