/*
 * A panel drawn as a coloured bar between two blank spacer panels, stacked with BoxLayout.
 * Direction 0 uses upsize, midsize and downsize as heights across the full width; any other
 * direction uses them as widths across the full height. The panel adds itself to the applet's
 * content pane, and the zlocset overloads place it through Zloc.
 */
package com.caltevik.zw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class Zkseparator extends JPanel {
	JPanel zpanelup = new JPanel();
	JPanel zpanelmid = new JPanel();
	JPanel zpaneldown = new JPanel();
/**
@param direction Direction value 0:vertical, non-zero:horizontal.
*/
	public Zkseparator(Zjapplet parent, int upsize, int midsize, int downsize, int direction, Color sepcolor) {
		zpanelmid.setBackground(sepcolor);

		if (direction==0) {
			this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			zpanelup.setPreferredSize(new Dimension(Short.MAX_VALUE, upsize));
			zpanelmid.setPreferredSize(new Dimension(Short.MAX_VALUE, midsize));
			zpaneldown.setPreferredSize(new Dimension(Short.MAX_VALUE, downsize));
		} else {
			this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			zpanelup.setPreferredSize(new Dimension(upsize, Short.MAX_VALUE));
			zpanelmid.setPreferredSize(new Dimension(midsize, Short.MAX_VALUE));
			zpaneldown.setPreferredSize(new Dimension(downsize, Short.MAX_VALUE));
		}
		this.add(zpanelup);
		this.add(zpanelmid);
		this.add(zpaneldown);

		// Capping the maximum at the preferred size keeps an enclosing layout from stretching the
		// bar past its set thickness.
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
