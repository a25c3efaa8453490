/*
 * Numeric text field that starts at 0, sets its column count, an optional font and a size cap,
 * then adds itself to an optional parent. Formats come from Zformdec objects: either one format
 * for every state, or a display format and a separate edit format. When the field loses focus, the
 * input verifier resets any text the active formatter cannot parse to 0, and it always lets focus
 * go.
 */
package com.caltevik.zw;

import com.caltevik.zj.Zformdec;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.text.ParseException;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class Zjformattedtextfield extends JFormattedTextField {
	
	/**
	 * The number format of the field.
	 */
	Zformdec zformdec;

	/**
	 *		Unparsable text is reset to 0.
	 */
	static class Zftfinputverifier extends InputVerifier {
	    final Zjformattedtextfield outer;
	    Zftfinputverifier(Zjformattedtextfield outer) { this.outer = outer; }
	    	public boolean verify(JComponent input) {
	            JFormattedTextField ftf = (JFormattedTextField)input;
	            AbstractFormatter formatter = ftf.getFormatter();
	            if (formatter != null) {
	                String text = ftf.getText();
	                try {
	                    formatter.stringToValue(text);
	                } catch (ParseException pe) {
	                	// Text such as abc fails stringToValue and is replaced with 0 instead of
	                	// holding the focus in the field.
	                	ftf.setText("0");
	                }
	            }
	            return true;
	    } public boolean shouldYieldFocus(JComponent input) {
	            return verify(input);
	    }
	};
	public Zjformattedtextfield(Container parent, Font txtfont,
			int cols, Zformdec formdisplay, Zformdec forminput) {
		// DefaultFormatterFactory takes the default, display and edit formatters in that order. So
		// formdisplay is used when the field is not being edited, and forminput while it has
		// focus.
		super(new DefaultFormatterFactory(new NumberFormatter(formdisplay),
				new NumberFormatter(formdisplay),
				new NumberFormatter(forminput)));
		zaaini(parent, txtfont, cols, formdisplay);
	}
	public Zjformattedtextfield(Container parent, Font txtfont,
			int cols, Zformdec form) {
		super(form);
		zaaini(parent, txtfont, cols, form);
	}
	public Zjformattedtextfield(Container parent,
			int cols, Zformdec form) {
		this(parent, null, cols, form);
	}
	public Zjformattedtextfield(Container parent,
			int cols, String formdisplay, String forminput) {
		this(parent, null, cols, 
			new Zformdec(formdisplay, ""), 
			new Zformdec(forminput, ""));
	}
	public Zjformattedtextfield(Container parent,
			int cols, String decimalformat) {
		// The one pattern is used for both display and editing.
		this(parent, cols, new Zformdec(decimalformat, ""));
	}
	public void zaaini(Container parent, Font txtfont,
			int cols, Zformdec form) {
    	setValue(new Double(0));
		zformdec = form;
		setColumns(cols);
		if (txtfont != null) { setFont(txtfont); }
		// Set after the columns and font, so the cap matches the width they produce and the field
		// does not stretch in box layouts.
		setMaximumSize(getPreferredSize());
		
		setInputVerifier(new Zftfinputverifier(this));
		
		if (parent != null) {
			parent.add(this);
		}
	}

	public Zjformattedtextfield zlocset(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this; }
	public Zjformattedtextfield zlocset(int locty, Component refc, int dist1,
			int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this; }

}
