package com.caltevik.misc;

import javax.swing.JPanel;

/**
 * An empty Swing panel subclass with only a no-argument constructor.
 */
public class JetPreviewPane extends JPanel
{

public JetPreviewPane()
{

}
}
