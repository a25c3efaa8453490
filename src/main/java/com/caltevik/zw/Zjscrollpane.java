/*
 * Scroll pane around a view component. It can add itself to an optional parent and offers Zloc
 * placement methods that return the pane for chaining.
 */
package com.caltevik.zw;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JScrollPane;

public class Zjscrollpane extends JScrollPane {
	
	/**
	 * No parent is given here, so the caller adds the pane itself.
	 */
	public Zjscrollpane(Component view) {
		super(view);
	}
	public Zjscrollpane(Container parent, Component view) {
		super(view);
		if (parent != null) {
			parent.add(this);
		}
	}

	/**
	 * Returns this, not component.
	 */
	public Zjscrollpane zlocsetfix(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this; }
	public Zjscrollpane zlocsetflex(int locty, Component refc, int dist) {
		Zloc.zlocsetflex(this, locty, refc, dist);
		return this; }
	public Zjscrollpane zloccornersetfix(int locty, Component refc, int dist1,
			int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this; }

}
