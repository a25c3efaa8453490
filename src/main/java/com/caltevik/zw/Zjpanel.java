/*
 * Panel that uses SpringLayout unless another layout is passed in. Its placement and clearing
 * helpers delegate to Zloc and Zscrobj and return the panel, so calls can be chained.
 */
package com.caltevik.zw;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.SpringLayout;

/**
 * Panel that uses SpringLayout to lay out components by default.
 */
public class Zjpanel extends JPanel {
	
	public Zjpanel() {
		super(new SpringLayout());
	}
	public Zjpanel(LayoutManager lm) {
		super(lm);
	}
	
	/**
	 * Clears the panel's components through Zscrobj.
	 */
	public void zclear() {
		// getComponents returns a snapshot array, so only the children present at the time of the
		// call are passed on.
		Zscrobj.zclear(getComponents());
	}
	
	/**
	 * Returns this, not component.
	 */
	public Zjpanel zlocsetfix(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this;
	}
	public Zjpanel zlocsetflex(int locty, Component refc, int dist) {
		Zloc.zlocsetflex(this, locty, refc, dist);
		return this;
	}
	public Zjpanel zloccornersetfix(int locty, Component refc, int dist1, int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this;
	}
	/**
	 * The east and south components with their preferred widths are passed unchanged to Zloc.
	 */
	public Zjpanel zctnrESsetflex(
			int east_preferredwid, Component east_component, 
			int south_preferredwid, Component south_component) {
		Zloc.zctnrESsetflex(this, east_preferredwid, east_component,
				south_preferredwid, south_component);
		return this;
	}
	
}
