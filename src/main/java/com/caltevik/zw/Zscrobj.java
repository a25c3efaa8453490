/*
 * Groups a screen's components so they can be cleared, enabled or shown together, and moves record
 * data to and from the screen through an optional Zdbscr. Optional Zscrctrl hooks run in array
 * order after the screen is read and before it is written. The static forms take any component
 * array and skip null slots.
 */
package com.caltevik.zw;

import com.caltevik.zj.Zdbrec;
import com.caltevik.zj.Zdbscr;
import com.caltevik.zj.Zdbtb;
import com.caltevik.zj.Zmsg;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

/**
<pre>
A screen object: its components and its data binding.
zclear()
zenable()
zlocset()
zshow()
zscrget()
zscrset()
</pre>
*/
public class Zscrobj {
	public Zdbscr zdbscr;
	public Component[] zcompary;
	public Zscrctrl[] zscrctrls;

	public Zscrobj() throws Zmsg {
		this.zdbscr = null;
		this.zscrctrls = null;
	}
	public Zscrobj(Zdbtb tb) throws Zmsg {
		this.zdbscr = new Zdbscr(tb);
		// The array is shared with the Zdbscr rather than copied.
		this.zcompary = this.zdbscr.zcompary;
		this.zscrctrls = null;
	}
	public void zclear() {
		Zscrobj.zclear(this.zcompary);
	}
	public static void zclear(Component[] ca) {
		Component comp;
		int numelem = ca.length;
		for (int aix=0; aix<numelem; aix++) {
			comp = ca[aix];
			if (comp!=null) {
				// Text components are emptied, a Zkdate goes back to the day picked when its list
				// was built, and other combo boxes go to their first item. Empty combo boxes are
				// skipped because index 0 does not exist.
				if (comp instanceof JTextComponent) {
					((JTextComponent)comp).setText("");
				} else if (comp instanceof Zkdate) {
					((Zkdate)comp).zreset();
				} else if (comp instanceof JComboBox && ((JComboBox)comp).getItemCount() > 0) {
					((JComboBox)comp).setSelectedIndex(0);
				}
			}
		}
	}
	public void zenable(boolean enable) {
		Zscrobj.zenable(this.zcompary, enable);
	}
	public static void zenable(Component[] ca, boolean enable) {
		Component comp;
		int numelem = ca.length;
		for (int aix=0; aix<numelem; aix++) {
			comp = ca[aix];
			if (comp!=null) {
				comp.setEnabled(enable);
			}
		}
	}
	public void zlocset(int west_ref_type, Component west_ref_comp, int west_ref_dist,
						int prompt_field_dist,
						int north_ref_type, Component north_ref_comp,
						int north_ref_dist, int field_field_dist) {
		// Do nothing.
	}
	public void zscrctrlset(Zscrctrl[] scrctrls) {
		this.zscrctrls = scrctrls;
	}

	/**
	<pre>
	zscrget_postprocess for Zscrctrl[].
	</pre>
	*/
	public void zscrget() throws Zmsg {
		if (this.zdbscr!=null) this.zdbscr.zscrget();
		if (this.zscrctrls!=null) {
			for (int idx=0;idx<this.zscrctrls.length; idx++) {
				this.zscrctrls[idx].zscrget_postprocess();
			}
		}
	}
	/**
	 * The data goes to the Zdbscr first, then each hook's preprocess runs, then the screen is
	 * filled; a Zmsg from a hook stops the remaining hooks and the fill.
	 */
	public void zscrset(Zdbrec rec) throws Zmsg {
		if (this.zdbscr!=null) this.zdbscr.zdataset(rec);
		if (this.zscrctrls!=null) {
			for (int idx=0;idx<this.zscrctrls.length; idx++) {
				this.zscrctrls[idx].zscrset_preprocess();
			}
		}
		if (this.zdbscr!=null) this.zdbscr.zscrset(rec);
	}
	public void zshow(boolean visible) {
		Zscrobj.zshow(this.zcompary, visible);
	}
	public static void zshow(Component[] ca, boolean visible) {
		Component comp;
		int numelem = ca.length;
		for (int aix=0; aix<numelem; aix++) {
			comp = ca[aix];
			if (comp!=null) {
				comp.setVisible(visible);
			}
		}
	}
}
