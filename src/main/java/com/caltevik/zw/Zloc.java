/*
 * Static SpringLayout helpers that tie an edge of a component to an edge of a reference component
 * with a fixed or stretchable gap. They take the layout from the component's container, so
 * components must already sit in a SpringLayout container. Side codes pick one edge pair, corner
 * codes pick two, and the container methods size a pane around given components. zlocarysetfix
 * lays out a two-column prompt and field form with these calls.
 */
package com.caltevik.zw;

import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
<pre>
SpringLayout location helpers.
</pre>
*/
public class Zloc {
	/**
	 * The side codes serve zlocsetfix and zlocsetflex, while TOPLEFT and BOTTOMRIGHT serve only
	 * zloccornersetfix; each method ignores any code it has no case for.
	 */
	public static final int ABOVE = 1;
	public static final int ABOVEIN = 2;
	public static final int BOTTOMRIGHT = 3;
	public static final int LEFT = 4;
	public static final int LEFTIN = 5;
	public static final int RIGHT = 6;
	public static final int RIGHTIN = 7;
	public static final int UNDER = 8;
	public static final int UNDERIN = 9;
	public static final int TOPLEFT = 10;

	public static void zlocsetfix(Component c2s, int locty1, Component refc1, int dist1,
					int locty2, Component refc2, int dist2) {
		Zloc.zlocsetfix(c2s, locty1, refc1, dist1);
		Zloc.zlocsetfix(c2s, locty2, refc2, dist2);
	}
	/**
	 * SpringLayout sets c2s's edge to refc's edge plus dist, so a positive dist moves right or
	 * down. ABOVE with -5 puts c2s's bottom 5 pixels above refc's top, and RIGHT with 5 leaves a
	 * 5-pixel gap. The IN variants align matching edges.
	 */
	public static void zlocsetfix(Component c2s, int locty, Component refc, int dist) {
		SpringLayout splo = (SpringLayout)(c2s.getParent().getLayout());

		switch (locty) {
			case ABOVE:
				splo.putConstraint(SpringLayout.SOUTH, c2s, dist, SpringLayout.NORTH, refc);
				break;
			case ABOVEIN:
				splo.putConstraint(SpringLayout.SOUTH, c2s, dist, SpringLayout.SOUTH, refc);
				break;
			case LEFT:
				splo.putConstraint(SpringLayout.EAST, c2s, dist, SpringLayout.WEST, refc);
				break;
			case LEFTIN:
				splo.putConstraint(SpringLayout.EAST, c2s, dist, SpringLayout.EAST, refc);
				break;
			case RIGHT:
				splo.putConstraint(SpringLayout.WEST, c2s, dist, SpringLayout.EAST, refc);
				break;
			case RIGHTIN:
				splo.putConstraint(SpringLayout.WEST, c2s, dist, SpringLayout.WEST, refc);
				break;
			case UNDER:
				splo.putConstraint(SpringLayout.NORTH, c2s, dist, SpringLayout.SOUTH, refc);
				break;
			case UNDERIN:
				splo.putConstraint(SpringLayout.NORTH, c2s, dist, SpringLayout.NORTH, refc);
				break;
		}
	}
	public static void zlocsetflex(Component c2s, int locty, Component refc, int dist) {
		SpringLayout splo = (SpringLayout)(c2s.getParent().getLayout());

		// The spring has minimum 0, preferred dist and maximum Short.MAX_VALUE, so the gap starts
		// at dist but the layout may shrink it to 0 or stretch it.
		Spring spring = Spring.constant(0, dist, Short.MAX_VALUE);

		switch (locty) {
			case ABOVE:
				splo.putConstraint(SpringLayout.SOUTH, c2s, spring, SpringLayout.NORTH, refc);
				break;
			case ABOVEIN:
				splo.putConstraint(SpringLayout.SOUTH, c2s, spring, SpringLayout.SOUTH, refc);
				break;
			case LEFT:
				splo.putConstraint(SpringLayout.EAST, c2s, spring, SpringLayout.WEST, refc);
				break;
			case LEFTIN:
				splo.putConstraint(SpringLayout.EAST, c2s, spring, SpringLayout.EAST, refc);
				break;
			case RIGHT:
				splo.putConstraint(SpringLayout.WEST, c2s, spring, SpringLayout.EAST, refc);
				break;
			case RIGHTIN:
				splo.putConstraint(SpringLayout.WEST, c2s, spring, SpringLayout.WEST, refc);
				break;
			case UNDER:
				splo.putConstraint(SpringLayout.NORTH, c2s, spring, SpringLayout.SOUTH, refc);
				break;
			case UNDERIN:
				splo.putConstraint(SpringLayout.NORTH, c2s, spring, SpringLayout.NORTH, refc);
				break;
		}
	}

	/**
	 * dist1 is the vertical offset and dist2 the horizontal offset between matching edges; TOPLEFT
	 * with 10 and 20 puts c2s 10 below and 20 right of refc's top-left corner.
	 */
	public static void zloccornersetfix(Component c2s, int locty, Component refc, int dist1, int dist2) {
		SpringLayout splo = (SpringLayout)(c2s.getParent().getLayout());

		switch (locty) {
			case Zloc.TOPLEFT:
				splo.putConstraint(SpringLayout.WEST, c2s, dist2, SpringLayout.WEST, refc);
				splo.putConstraint(SpringLayout.NORTH, c2s, dist1, SpringLayout.NORTH, refc);
				break;
			case Zloc.BOTTOMRIGHT:
				splo.putConstraint(SpringLayout.EAST, c2s, dist2, SpringLayout.EAST, refc);
				splo.putConstraint(SpringLayout.SOUTH, c2s, dist1, SpringLayout.SOUTH, refc);
				break;
		}
	}
	public static void zctnrESsetfix(Container containerpane, int east_preferredwid, Component east_component,
										int south_preferredwid, Component south_component) {
		SpringLayout splo = (SpringLayout)(containerpane.getLayout());
		Spring east_spring = Spring.constant(east_preferredwid);
		Spring south_spring = Spring.constant(south_preferredwid);

		// Tying the pane's own east and south edges past the given components gives the pane a
		// preferred size that encloses them plus these margins.
		splo.putConstraint(SpringLayout.EAST, containerpane, east_spring, SpringLayout.EAST, east_component);
		splo.putConstraint(SpringLayout.SOUTH, containerpane, south_spring, SpringLayout.SOUTH, south_component);
	}
	public static void zctnrESsetflex(Container containerpane, int east_preferredwid, Component east_component,
										int south_preferredwid, Component south_component) {
		SpringLayout splo = (SpringLayout)(containerpane.getLayout());
		// Minimums of 1 on the east side and 0 on the south side let the margins shrink as well as
		// grow.
		Spring east_spring = Spring.constant(1,
						east_preferredwid, Short.MAX_VALUE);
		Spring south_spring = Spring.constant(0,
						south_preferredwid, Short.MAX_VALUE);
		splo.putConstraint(SpringLayout.EAST, containerpane, east_spring, SpringLayout.EAST, east_component);
		splo.putConstraint(SpringLayout.SOUTH, containerpane, south_spring, SpringLayout.SOUTH, south_component);
	}

	/**
	<pre>
	compary holds prompt/field pairs: even indexes are prompts, odd indexes are fields.
	</pre>
	*/
	public static void zlocarysetfix(int west_ref_type, Component west_ref_comp,
						int west_ref_dist, int prompt_field_dist,
						int north_ref_type, Component north_ref_comp,
						int north_ref_dist, int field_field_dist, Component[] compary) {
		int numcomp = compary.length;

		int widestwid = 0;
		int promptwid;
		Component widestprompt = null;
		Component curcomp;
		int aryidx = 0;
		// Find the most wide label.
		while (aryidx<numcomp) {
			curcomp = compary[aryidx];
			if (curcomp!=null) {
				promptwid = curcomp.getPreferredSize().width;
				if (promptwid>widestwid) {
					widestprompt = curcomp;
					widestwid = promptwid;
				}
			}
			aryidx = aryidx + 2;
		}

		// Extra vertical offset for prompt labels
		FontMetrics promptfm = widestprompt.getFontMetrics(widestprompt.getFont());
		// The widest prompt's font leading is added to every prompt's vertical offset, which sets
		// the labels slightly lower than their fields.
		int promptextradist = promptfm.getLeading();

		// Set locations.
		aryidx = 0;
		Component promptcomp;
		Component fieldcomp;
		Component abovefield = north_ref_comp;
		int abovefieldreftype = north_ref_type;
		int abovefielddist = north_ref_dist;
		while (aryidx<numcomp) {
			promptcomp = compary[aryidx];
			fieldcomp = compary[aryidx+1];
			if (promptcomp!=null) {
				Zloc.zlocsetfix(
					promptcomp, west_ref_type, west_ref_comp, west_ref_dist,
					abovefieldreftype, abovefield, abovefielddist + promptextradist);
			}
			if (fieldcomp!=null) {
				// Each field goes to the right of the widest prompt rather than its own, so all
				// fields start at the same x position.
				Zloc.zlocsetfix(
					fieldcomp, RIGHT, widestprompt, prompt_field_dist,
					abovefieldreftype, abovefield, abovefielddist);
				// The next row hangs under this field, or under the prompt when the field slot is
				// null.
				abovefield = fieldcomp;
			} else {
				// fieldcomp==null
				abovefield = promptcomp;
			}
			aryidx = aryidx + 2;
			// Only the first row uses the north reference; for example, with field_field_dist 4
			// each later row starts 4 pixels under the previous row.
			abovefieldreftype = Zloc.UNDER;
			abovefielddist = field_field_dist;
		}
	}
}
