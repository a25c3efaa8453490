package com.caltevik.zw;

import com.caltevik.zj.Zlistresourcebundle;
import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zrscbun;
import com.caltevik.zj.Zuti;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

/**
Zjappwin is an enhanced Box that includes 
A status field and message log (allow message pop-up).
A left pane (no split) and a right pane. Or a left split pane and a right pane.
An option pane can be added to the left pane.

When the left pane has 2 components, the right side of the left split pane can also add two more optional components -- zleftoptpane3 and zleftoptpane2 --, and zleftoptpane will also be included always.
 */
public class Zjappwin extends Box implements ActionListener,
	ItemListener, PropertyChangeListener {
	/** Language and locale */
	public Locale zlocale;
	
	/** Message Log */
	public Zmsglog zmsglog;
	
	public JComponent zleftpane1;
	public JComponent zleftpane2 = null;
	public JComponent zleftpane3 = null;
		public JComponent zleftoptpane3 = null, zleftoptpane2 = null;
	public JComponent zrightpane1 = null, zrightpane2 = null, zrightpane3 = null;
	
	public JSplitPane zleftspane, zrightspane;
	public Box zleftoptpane;
	
	/* Status pane */
	public JPanel zstatuspane; public Zjbutton zstatebtn, zmsgbtn; 

	public JSplitPane zmainpane;
	
	public int zprgmode;
	
	public Font zdftfont;
	
	public Zlistresourcebundle zdftrscbundle;
	
	public static String []zpm_des;
	
	public int zreppgnum;
	
	/**
	 * Builds only the locale, default bundle, font and message log. The status and message buttons
	 * are created in init(), so zmsgshow must not be called before init().
	 */
	public Zjappwin(String languagecode, String countrycode) {
		super(BoxLayout.PAGE_AXIS);
		zlocale = new Locale(languagecode, countrycode);
		zdftrscbundle = new Zrscbun();
		
		zdftfont = Zuti.zgetchifont(14);

		zmsglog = new Zmsglog();
	}
	/**
	 * The subclass hook runs first and sees every event, including clicks on the message button.
	 */
	public void actionPerformed(ActionEvent e) {
		// Do customize event first.
		zactionPerformed(e);
		
		Object evsrc = e.getSource();
		if (evsrc == zmsgbtn) {
			zmsglogshow();
		}
		
	}
	/**
	 * Builds the status pane, split panes and option box before zinit(), so subclasses can fill
	 * them. The layout is then assembled from whichever pane fields are non-null afterwards.
	 */
	public void init() {
		try {
			zstatuspane = new JPanel(new SpringLayout());
			zleftpane1 = new Zjpanel(new SpringLayout());
				zleftpane1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
			zleftoptpane = new Box(BoxLayout.LINE_AXIS);
			zstatebtn = new Zjbutton(zstatuspane, this, "State");
			zmsgbtn = new Zjbutton(zstatuspane, this, "Message");
			zmsgbtn.setMaximumSize(new Dimension(
					Short.MAX_VALUE, Short.MAX_VALUE));
				zmsgbtn.setHorizontalAlignment(SwingConstants.LEFT);
			zstatebtn.zloccornersetfix(
					Zloc.TOPLEFT, zstatuspane, 0, 0);
			zmsgbtn.zlocsetfix(
					Zloc.RIGHT, zstatebtn, 2)
					.zlocsetfix(Zloc.UNDERIN, zstatuspane, 0);
			
			/* Size the status pane to the message button. */
			SpringLayout splo = (SpringLayout)zstatuspane.getLayout();
			// Pins the pane's east and south edges to the message button, so the status pane's
			// size follows the button.
			splo.putConstraint(SpringLayout.EAST, zstatuspane, 
					0, SpringLayout.EAST, zmsgbtn);
			splo.putConstraint(SpringLayout.SOUTH, zstatuspane, 
					0, SpringLayout.SOUTH, zmsgbtn);
			
			zmainpane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
				zmainpane.setOneTouchExpandable(true);
			zleftspane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			zrightspane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			// The pane fields must be set inside zinit() or zinitaft(). They are read right after
			// these calls, and later changes do not alter the layout.
			zinit();
			zinitaft();
			
			zstatebtn.setFont(zdftfont); zmsgbtn.setFont(zdftfont);
			JComponent leftcomp = null;
			JComponent rightcomp = null;
			// Right side: nothing, a single pane used directly, or both panes in a vertical split
			// with zrightpane1 on top.
			if (zrightpane2 == null) {
				if (zrightpane1 != null) {
					rightcomp = zrightpane1;
				}
			} else {
				if (zrightpane1 == null) {
					rightcomp = zrightpane2;
				} else {
					zrightspane.setLeftComponent(zrightpane1);
					zrightspane.setRightComponent(zrightpane2);
					rightcomp = zrightspane;
				}
			}
			// zleftoptpane is always added last, below zleftoptpane3 and then zleftoptpane2, in
			// both the split and no-split cases.
			if (zleftpane2 == null) {
				// Only zleftpane1.
				Box leftbox = new Box(BoxLayout.PAGE_AXIS);
				leftbox.setMinimumSize(new Dimension(100, 100));
				JScrollPane leftscrollpane = new JScrollPane(zleftpane1);
					// The huge preferred size makes the scroll pane claim the spare height of the
					// box ahead of the option panes.
					leftscrollpane.setPreferredSize(new Dimension(
							Short.MAX_VALUE, Short.MAX_VALUE));
				leftbox.add(leftscrollpane);
				if (zleftoptpane3 != null) {
					leftbox.add(zleftoptpane3);
				}
				if (zleftoptpane2 != null) {
					leftbox.add(zleftoptpane2);
				}
				leftbox.add(zleftoptpane);
				leftcomp = leftbox;
			} else {
				// Split.
				zleftspane.setLeftComponent(zleftpane1);
				Box special = new Box(BoxLayout.PAGE_AXIS);
				special.add(zleftpane2);
				if (zleftoptpane3 != null) {
					special.add(zleftoptpane3);
				}
				if (zleftoptpane2 != null) {
					special.add(zleftoptpane2);
				}
				special.add(zleftoptpane);
				zleftspane.setRightComponent(special);
				Box leftbox = new Box(BoxLayout.PAGE_AXIS);
				leftbox.add(zleftspane);
				leftcomp = leftbox;
			}
			// With no right pane the main split pane is skipped, and the left side fills the
			// window alone.
			if (rightcomp == null) {
				add(leftcomp);
			} else {
				zmainpane.setLeftComponent(leftcomp);
				zmainpane.setRightComponent(rightcomp);
				add(zmainpane);
			}
			
			add(zstatuspane);
			
		} catch (SQLException se) {
			// The message button already exists here, so errors from zinit() can be shown. The
			// layout is then left unassembled.
			zmsgshow(new Zmsg(-1, "Database error:", se));
			zmsglogshow();
		} catch (Zmsg em) {
			zmsgshow(em);
			zmsglogshow();
		}
	}
	public void itemStateChanged(ItemEvent e) {zitemstatechanged(e); }
	public void propertyChange(PropertyChangeEvent evt) {
		// Only JComponent sources are expected; any other source fails this cast.
		JComponent srccomp = (JComponent)evt.getSource();
		String propname = evt.getPropertyName();
		// Detaching during the hook stops a change the hook makes to the same property from
		// re-entering this method.
		srccomp.removePropertyChangeListener(propname, this);
		zpropertychange(evt);
		srccomp.addPropertyChangeListener(propname, this);
	}
    /**
     * Generic GUI methods.
     */
/**
 * Customize hooks for subclasses. Nothing needs to be done in the super, they
 * are empty here.
 * 
 * <p>zactionPerformed(ActionEvent) is called by the first line of
 * actionPerformed.
 */
	public void zactionPerformed(ActionEvent e) {}
	public void zitemstatechanged(ItemEvent e) {}
	public void zpropertychange(PropertyChangeEvent evt) {}
	/**
	 * <p><code>zinit()</code> is for creating and adding the main components to the main window.
	 * Does NOT need to do anything in the super routine. If user doesn't override it, the
	 * window will be blank!
	 * <p>Exceptions thrown here are shown by init().
	 * @throws Zmsg 
	 * @throws SQLException 
	 */
	public void zinit() throws Zmsg, SQLException {}
	/**
	 * <p>Called by init() right after zinit().
	 */
	public void zinitaft() {}
/**
 * This is for clearing the whole status pane. 
 */
	public void zmsgclear() {
		// Clears only the button text; the message log keeps its entries.
		zmsgbtn.setText(" ");
	}
/**
 * Pops up the last logged message.
 */
	public void zmsglogshow() {
		Zmsg msglast = zmsglog.zmsggetlast();
		// An empty log pops up "No message." instead of failing.
		String ms; if (msglast == null) {ms = "No message.";}
		else {ms = msglast.zmsgget();}
		// With a null parent the dialog uses a default frame rather than this window.
		JOptionPane.showMessageDialog(null, ms);
	}
	public void zmsgshow(SQLException se) {
		// SQL errors get code -1, the same code init() uses for database errors.
		zmsgshow(new Zmsg(-1, "", se));
	}
	public void zmsgshow(Zmsg m) {
		// The message is logged before it is displayed, so zmsglogshow() pops up this message.
		zmsglog.zmsgappend(m);
		zmsgbtn.setText(m.zmsgget());
	}
	public void zmsgshow(String s) {
		zmsgshow(new Zmsg(0, s));
	}

}
