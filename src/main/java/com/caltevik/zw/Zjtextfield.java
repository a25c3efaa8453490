/*
 * A single-line text field whose visible width is 20% wider than its input length. Its document
 * filter is built from the unwidened column count, and its maximum size is fixed at its preferred
 * size. Its numeric getters read empty or blank text as zero, and its location helpers delegate to
 * Zloc and return this so calls can be chained.
 */
package com.caltevik.zw;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

public class Zjtextfield extends JTextField {
	public Zjtextfield(Container parent, Font txtfont, int cols) {
		// This is integer arithmetic, so 10 columns become 12 and 7 become 8 (84/10), while the
		// filter below still gets the original cols.
		super(cols*12/10);
		this.setFont(txtfont);
		this.setMaximumSize(this.getPreferredSize());
		AbstractDocument doc = (AbstractDocument)this.getDocument();
		doc.setDocumentFilter(new Zdocfilterfixedlen(cols));
		if (parent!=null) parent.add(this);
	}
	public Zjtextfield(Container parent, int cols) {
		super(cols*12/10);
		this.setMaximumSize(this.getPreferredSize());
		AbstractDocument doc = (AbstractDocument)this.getDocument();
		doc.setDocumentFilter(new Zdocfilterfixedlen(cols));
		if (parent!=null) parent.add(this);
	}

	/**
	<pre>
	Empty text is read as 0.
	</pre>
	*/
	public double zgetdouble() {
		String str = this.getText();
		// for avoid NumberFormatException
		str = str.trim();
		// Only empty or blank text is caught here; any other non-numeric text still throws
		// NumberFormatException when it is parsed below.
		if (str.length()==0) return 0;
		else return new Double(str).doubleValue();
	}
	public float zgetfloat() {
		String str = this.getText();
		// for avoid NumberFormatException
		str = str.trim();
		if (str.length()==0) return 0;
		else return new Float(str).floatValue();
	}
	public int zgetint() {
		String str = this.getText();
		// for avoid NumberFormatException
		str = str.trim();
		if (str.length()==0) return 0;
		else return new Integer(str).intValue();
	}
	public Zjtextfield zlocsetfix(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this;
	}

	public Zjtextfield zlocsetflex(int locty, Component refc, int dist) {
		Zloc.zlocsetflex(this, locty, refc, dist);
		return this;
	}
	public Zjtextfield zloccornersetfix(int locty, Component refc, int dist1, int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this;
	}
}
