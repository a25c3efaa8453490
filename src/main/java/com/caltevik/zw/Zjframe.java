/*
 * Creates a titled frame that registers itself as its own window listener, so a subclass that
 * overrides a handler gets those events without registering; closing still follows JFrame's
 * default close operation.
 */
package com.caltevik.zw;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

/**
 * A JFrame that listens to its own window events. Handlers are empty.
 */
public class Zjframe extends JFrame implements WindowListener {
	
	public Zjframe(String title) {
		super(title);
		addWindowListener(this);
	}
	public void windowActivated(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	public void windowClosing(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
}
