/*
 * Wraps JButton so that one constructor call builds a text or icon button, adds it to a parent
 * container when one is given, and registers its action listener. Every constructor applies its
 * font, mnemonic or icon settings first and then calls zaaini, which does the adding and
 * registering. zkeyset binds a keystroke anywhere in the focused window to a listener. The zloc
 * methods pass layout constraints to Zloc and return the button, so calls can be chained.
 */
package com.caltevik.zw;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class Zjbutton extends JButton {

	/**
	 * Action kept in the button's action map. It calls the given listener directly with a new
	 * ActionEvent whose source is the button, so checks such as getSource() == zmsgbtn in
	 * Zjappwin.actionPerformed match. Other listeners on the button are not run, and no press is
	 * painted.
	 */
	static class FireButton extends AbstractAction {
		final Zjbutton outer;
		JButton firebtn;
		ActionListener btnlistener;
		FireButton(Zjbutton outer, String actname, JButton srcbtn, 
				ActionListener actlistener) {
			super(actname);
			this.outer = outer;
			firebtn = srcbtn;
			btnlistener = actlistener;
		}
		public void actionPerformed(ActionEvent evt) {
			ActionEvent mimicevt = new ActionEvent(firebtn, 0, "");
			btnlistener.actionPerformed(mimicevt);
		}
	};
	
	/* Text button. */
	public Zjbutton(Container parent, Font txtfont, ActionListener eventlistener,
			String text, int mnemonic) {
		super(text);
		setFont(txtfont); setMnemonic(mnemonic);
		zaaini(parent, eventlistener);
	}
	public Zjbutton(Container parent, Font txtfont, ActionListener eventlistener,
			String text) {
		super(text);
		setFont(txtfont);
		zaaini(parent, eventlistener);
	}
	public Zjbutton(Container parent, ActionListener eventlistener,
			String text) {
		super(text);
		zaaini(parent, eventlistener);
	}
	public Zjbutton(ActionListener eventlistener, Font txtfont, String text,
			int mnemonic) {
		super(text);
		setFont(txtfont); setMnemonic(mnemonic);
		zaaini(null, eventlistener);
	}
	/* No parent. */
	public Zjbutton(ActionListener eventlistener, Font txtfont, String text) {
		super(text);
		setFont(txtfont);
		zaaini(null, eventlistener);
	}
	public Zjbutton(ActionListener eventlistener, String text) {
		super(text);
		zaaini(null, eventlistener);
	}
	
	/* Icon button. There is no font or text. */
	public Zjbutton(Container parent, ActionListener eventlistener, 
			Icon icon, int mnemonic, String tiptext) {
		super(icon);
		// Zero insets make the button fit tightly around its icon.
		setMargin(new Insets(0, 0, 0, 0));
		setMnemonic(mnemonic);
		setToolTipText(tiptext);
		zaaini(parent, eventlistener);
	}
	
	void zaaini(Container parent, ActionListener eventlistener) {
		if (parent != null) {
			parent.add(this);
		}
		if (eventlistener != null) {
			addActionListener(eventlistener);
		}
	}
/**
 * Binds a key stroke in the focused window to fire this button's listener.
 */	
	public void zkeyset(KeyStroke keystroke, ActionListener actlistener) {
		// The name includes the keystroke and links the input-map entry to the action-map entry,
		// so binding the same keystroke again replaces the earlier action.
		Action fireButtonAction = new FireButton(this, 
				"Fire Button " + keystroke, this, actlistener);
		getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				keystroke, fireButtonAction.getValue(Action.NAME));
		getActionMap().put(fireButtonAction.getValue(Action.NAME), fireButtonAction);	
	}
	public void zkeyset(String keyname, ActionListener actlistener) {
		zkeyset(KeyStroke.getKeyStroke(keyname), actlistener);
	}
/**
 * Returns this, so calls can be chained with Zjbutton
 * instead of Component.
 */
	public Zjbutton zlocsetfix(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this; 
	}
	public Zjbutton zloccornersetfix(int locty, Component refc, int dist1,
			int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this; }

}
