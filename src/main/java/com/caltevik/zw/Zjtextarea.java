/*
 * Builds a fixed-size multi-line text input. Both constructors go through zaaini_bef, which makes
 * TAB and shift TAB move focus, caps the maximum size at the preferred size, adds a lowered bevel
 * border, installs a document filter built from rows and cols, and adds the area to a non-null
 * parent. The location methods hand the area to Zloc, which needs it to be in a container already,
 * and they return this so calls can be chained.
 */
package com.caltevik.zw;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.text.AbstractDocument;

public class Zjtextarea extends JTextArea {
	public Zjtextarea(Container parent, Font txtfont, int rows, int cols) {
		super(rows, cols);
		// The font is set before zaaini_bef so that the preferred size captured there as the
		// maximum reflects this font.
		this.setFont(txtfont);
		zaaini_bef(parent, rows, cols);
	}
	public Zjtextarea(Container parent, int rows, int cols) {
		super(rows, cols);
		zaaini_bef(parent, rows, cols);
	}
	public void zaaini_bef(Container parent, int rows, int cols) {
		// TAB and shift TAB move the focus instead of inserting a tab character.
		Action nextFocusAction = new AbstractAction("Move Focus Forwards") {
			public void actionPerformed(ActionEvent evt) {
				((Component)evt.getSource()).transferFocus();
			}
		};
		Action prevFocusAction = new AbstractAction("Move Focus Backwards") {
			public void actionPerformed(ActionEvent evt) {
				((Component)evt.getSource()).transferFocusBackward();
			}
		};
		// The action's NAME string is the key that joins each input map entry to its action map
		// entry.
		this.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke("TAB"), nextFocusAction.getValue(Action.NAME));
		this.getActionMap().put(nextFocusAction.getValue(Action.NAME), nextFocusAction);
		this.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke("shift TAB"), prevFocusAction.getValue(Action.NAME));
		this.getActionMap().put(prevFocusAction.getValue(Action.NAME), prevFocusAction);
		this.setMaximumSize(getPreferredSize());
		this.setBorder(BorderFactory.createLoweredBevelBorder());

		AbstractDocument doc = (AbstractDocument)this.getDocument();
		doc.setDocumentFilter(new Zdocfilterfixedsize(rows, cols));
		if (parent!=null) parent.add(this);
	}

	public Zjtextarea zlocsetfix(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this;
	}

	public Zjtextarea zloccornersetfix(int locty, Component refc, int dist1, int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this;
	}
}
