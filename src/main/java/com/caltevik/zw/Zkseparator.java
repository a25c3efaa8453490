package com.caltevik.zw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class Zkseparator extends JPanel {
	JPanel Zpanelup = new JPanel();
	JPanel Zpanelmid = new JPanel();
	JPanel Zpaneldown = new JPanel();
/**
@param direction Direction value 0:vertical, non-zero:horizontal.
*/
	public Zkseparator(Zjapplet parent, int upsize, int midsize, int downsize, int direction, Color sepcolor) {
		Zpanelmid.setBackground(sepcolor);

		if (direction==0) {
			this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			Zpanelup.setPreferredSize(new Dimension(32767, upsize));
			Zpanelmid.setPreferredSize(new Dimension(32767, midsize));
			Zpaneldown.setPreferredSize(new Dimension(32767, downsize));
		} else {
			this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			Zpanelup.setPreferredSize(new Dimension(upsize, 32767));
			Zpanelmid.setPreferredSize(new Dimension(midsize, 32767));
			Zpaneldown.setPreferredSize(new Dimension(downsize, 32767));
		}
		this.add(Zpanelup);
		this.add(Zpanelmid);
		this.add(Zpaneldown);

		this.setMaximumSize(this.getPreferredSize());
		parent.getContentPane().add(this);
	}
	public Zkseparator zlocset(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this;
	}

	public Zkseparator zlocset(int locty, Component refc, int dist1, int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this;
	}
}
