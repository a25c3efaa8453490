/*
 * Base applet that builds a window of left and right content panes, option boxes and a status bar,
 * and forwards Swing events and background work to overridable hooks that are empty here. The
 * constructor fixes locale, resources, font and message log and creates the work controllers. init
 * sets UIManager colours, then calls zinit and zinitaft so a subclass can fill the pane fields,
 * and only afterwards joins them into split panes. Thread a's work reaches zwka through the hidden
 * scrollbar's adjustment events, while run loops for thread b, c or d. Hook errors go through
 * zmsgshow to the log and status bar.
 */
package com.caltevik.zw;

import com.caltevik.zj.Zlistresourcebundle;
import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zrscbun;
import com.caltevik.zj.Zthczw;
import com.caltevik.zj.Zuti;
import com.caltevik.zj.Zwku;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements each listener interface itself, so a subclass can register this applet on any
 * component; each callback forwards to a z-prefixed hook.
 */
public class Zjapplet
    extends JApplet
    implements ActionListener,
    ItemListener,
    FocusListener,
               AdjustmentListener,
               WindowListener,
               ListSelectionListener,
               Runnable,
               PropertyChangeListener {

	/**
	 * Receives each message passed to zmsgshow; zmsglogshow reads back only the last one.
	 */
	public Zmsglog zmsglog;
	public Locale zlocale;

	/**
	 * Static parent for every dialog; while it is null, JOptionPane uses a default frame.
	 */
	public static JFrame zappframe;

  public JComponent zleftpane1;
  /**
   * These stay null unless zinit sets them; init checks which ones are set to choose between a
   * single pane and split panes.
   */
  public JComponent zleftpane2=null;
  public JComponent zleftpane3=null;
  public JComponent zrightpane1=null;
  public JComponent zrightpane2=null;
  public JComponent zrightpane3=null;
  public JSplitPane zleftspane,zrightspane;
  /**
   * Always added last, at the bottom of the left column, below zleftoptpane3 and zleftoptpane2.
   */
  public Box zleftoptpane;
  //Left option panel placed before zleftoptpane, put here newly created components.
  public JComponent zleftoptpane2=null;
  //First left option panel before zleftoptpane, put here newly created components.
  public JComponent zleftoptpane3=null;
  public JPanel zstatuspane;
  public Zjbutton zstatebtn,zmsgbtn;
  public JSplitPane zmainpane;//Main split pane. possible contains 2 components.

	public int zprgmode;

	public Font zdftfont;
  public Zlistresourcebundle zdftrscbundle;

	public static String[] zpm_des;

	/**
	 * Private queue that znotmn posts to instead of the system event queue.
	 */
	EventQueue zsseeqee=new EventQueue();

	/**
	 * Same as the three-argument form with mask 0, so only controller a is created.
	 */
	public Zjapplet(String languagecode,String countrycode) {
		zaaini(languagecode,countrycode,0);
	}

	public Zjapplet(String languagecode,String countrycode,int threadIds) {
		zaaini(languagecode,countrycode,threadIds);
	}

	/**
	 * threadIds is a bit mask of ZTH_TBT, ZTH_TCT and ZTH_TDT: for example 6 (2|4) creates
	 * controllers b and c while d stays null. Controller a is created whatever the mask holds.
	 */
	void zaaini(String languagecode,String countrycode,int threadIds) {
		zlocale=new Locale(languagecode,countrycode);
    zdftrscbundle=new Zrscbun();
		zdftfont=Zuti.zgetchifont(14);
		zmsglog=new Zmsglog();
		// Hidden scrollbar (value 0, visible 10, range 0 to 109) that only serves as an event
		// source; its adjustment events carry thread a's work to zwka.
		zmmthcmm=new Scrollbar(Scrollbar.VERTICAL,0,10,0,109);
		zmmthcmm.setVisible(false);
		zmmthcmm.addAdjustmentListener(this);
		// Only controller a gets this applet as its second argument; b, c and d get null.
		zthcta=new Zthczw(this,this);
		if((threadIds&Zjapplet.ZTH_TBT)!=0) {
			zthctb=new Zthczw(this,null);
		}
		if((threadIds&Zjapplet.ZTH_TCT)!=0) {
			zthctc=new Zthczw(this,null);
		}
		if((threadIds&Zjapplet.ZTH_TDT)!=0) {
			zthctd=new Zthczw(this,null);
		}
	}

	/**
	 * The subclass hook runs first and the message button is handled here afterwards, so clicking
	 * it always opens the last-message dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		zactionPerformed(e);
		Object evsrc=e.getSource();
		if(evsrc==zmsgbtn) {
			zmsglogshow();
		}
	}

	/**
	 * Events from other scrollbars are ignored, and a Zmsg from zwkge or zwka is shown instead of
	 * leaving the listener.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		try {
			if(e.getSource()==zmmthcmm) {
				Zwku work=zthcta.zwkge();
				zwka(work);
			}
		} catch(Zmsg m) {
			zmsgshow(m);
		}
	}

	public void focusGained(FocusEvent e) {
		zfocusGained(e);
	}

	public void focusLost(FocusEvent e) {
		zfocusLost(e);
	}

	/**
	 * A SQLException or Zmsg from zinit skips the rest of the layout. The message button exists by
	 * then, so zmsgshow can still write to it before the log dialog opens.
	 */
	public void init() {
		try {
			Color normalbg=Color.white;
			Color normalfg=Color.black;
			Color disabledbg=Color.lightGray;
			Color disabledfg=Color.blue;
			Color inactivebg=Color.lightGray;
			Color inactivefg=Color.blue;
			// Labels, buttons, combo boxes, text areas, text fields and formatted text fields all
			// get the same scheme: black on white normally, blue on light grey when disabled or
			// inactive. These are UIManager defaults, so they reach components created afterwards.
			UIManager.put("Label.background",normalbg);
			UIManager.put("Label.foreground",normalfg);
			UIManager.put("Label.disabledBackground",disabledbg);
			UIManager.put("Label.disabledForeground",disabledfg);
			UIManager.put("Label.inactiveBackground",inactivebg);
			UIManager.put("Label.inactiveForeground",inactivefg);
			UIManager.put("Label.borderColor",Color.green);
			UIManager.put("Label.borderDisabledColor",Color.red);
			UIManager.put("Label.selectionBackground",Color.green);
			UIManager.put("Label.darkShadow",Color.blue);
			UIManager.put("Button.background",normalbg);
			UIManager.put("Button.foreground",normalfg);
			UIManager.put("Button.disabledBackground",disabledbg);
			UIManager.put("Button.disabledForeground",disabledfg);
			UIManager.put("Button.inactiveBackground",inactivebg);
			UIManager.put("Button.inactiveForeground",inactivefg);
			UIManager.put("Button.borderColor",Color.green);
			UIManager.put("Button.borderDisabledColor",Color.red);
			UIManager.put("Button.selectionBackground",Color.green);
			UIManager.put("Button.darkShadow",Color.blue);
			UIManager.put("ComboBox.background",normalbg);
			UIManager.put("ComboBox.foreground",normalfg);
			UIManager.put("ComboBox.disabledBackground",disabledbg);
			UIManager.put("ComboBox.disabledForeground",disabledfg);
			UIManager.put("ComboBox.inactiveBackground",inactivebg);
			UIManager.put("ComboBox.inactiveForeground",inactivefg);
			UIManager.put("ComboBox.borderColor",Color.green);
			UIManager.put("ComboBox.borderDisabledColor",Color.red);
			UIManager.put("ComboBox.selectionBackground",Color.green);
			UIManager.put("ComboBox.darkShadow",Color.blue);
			UIManager.put("TextArea.background",normalbg);
			UIManager.put("TextArea.foreground",normalfg);
			UIManager.put("TextArea.disabledBackground",disabledbg);
			UIManager.put("TextArea.disabledForeground",disabledfg);
			UIManager.put("TextArea.inactiveBackground",inactivebg);
			UIManager.put("TextArea.inactiveForeground",inactivefg);
			UIManager.put("TextArea.borderColor",Color.green);
			UIManager.put("TextArea.borderDisabledColor",Color.red);
			UIManager.put("TextArea.selectionBackground",Color.green);
			UIManager.put("TextArea.darkShadow",Color.blue);
			UIManager.put("TextField.background",normalbg);
			UIManager.put("TextField.foreground",normalfg);
			UIManager.put("TextField.disabledBackground",disabledbg);
			UIManager.put("TextField.disabledForeground",disabledfg);
			UIManager.put("TextField.inactiveBackground",inactivebg);
			UIManager.put("TextField.inactiveForeground",inactivefg);
			UIManager.put("TextField.borderColor",Color.green);
			UIManager.put("TextField.borderDisabledColor",Color.red);
			UIManager.put("TextField.selectionBackground",Color.green);
			UIManager.put("TextField.darkShadow",Color.blue);
			UIManager.put("JFormattedTextField.background",normalbg);
			UIManager.put("JFormattedTextField.foreground",normalfg);
			UIManager.put("JFormattedTextField.disabledBackground",disabledbg);
			UIManager.put("JFormattedTextField.disabledForeground",disabledfg);
			UIManager.put("JFormattedTextField.inactiveBackground",inactivebg);
			UIManager.put("JFormattedTextField.inactiveForeground",inactivefg);
			UIManager.put("JFormattedTextField.borderColor",Color.green);
			UIManager.put("JFormattedTextField.borderDisabledColor",Color.red);
			UIManager.put("JFormattedTextField.selectionBackground",Color.green);
			UIManager.put("JFormattedTextField.darkShadow",Color.blue);
			zstatuspane=new JPanel(new SpringLayout());
			zleftpane1=new Zjpanel(new SpringLayout());
			zleftpane1.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
			zleftoptpane=new Box(BoxLayout.LINE_AXIS);
			zstatebtn=new Zjbutton(zstatuspane,this,"State");
			zmsgbtn=new Zjbutton(zstatuspane,this,"Message");
			zmsgbtn.setMaximumSize(new Dimension(Short.MAX_VALUE,Short.MAX_VALUE));
			zmsgbtn.setHorizontalAlignment(SwingConstants.LEFT);
			//Locate state button
			zstatebtn.zloccornersetfix(Zloc.TOPLEFT,zstatuspane,0,0);
			//Locate message button
			zmsgbtn.zlocsetfix(Zloc.RIGHT,zstatebtn,2).zlocsetfix(Zloc.UNDERIN,zstatuspane,0);
			//Panel size
			SpringLayout splo=(SpringLayout)zstatuspane.getLayout();
			// Tying the panel's east and south edges to the message button makes the status
			// panel's size follow the button layout.
			splo.putConstraint(SpringLayout.EAST,zstatuspane,0,SpringLayout.EAST,zmsgbtn);
			splo.putConstraint(SpringLayout.SOUTH,zstatuspane,0,SpringLayout.SOUTH,zmsgbtn);
			// The split panes exist before zinit runs, so a subclass may configure them there.
			zmainpane=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			zmainpane.setOneTouchExpandable(true);
			zleftspane=new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			zrightspane=new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			zinit();
			zinitaft();
			zstatebtn.setFont(zdftfont);
			zmsgbtn.setFont(zdftfont);
			JComponent lco=null;
			JComponent rco=null;
			//Start joining all panes.
			if(zrightpane2==null) {
				if(zrightpane1!=null) {
					rco=zrightpane1;
				}
			} else {
				if(zrightpane1==null) {
					rco=zrightpane2;
				} else {
					zrightspane.setLeftComponent(zrightpane1);
					zrightspane.setRightComponent(zrightpane2);
					rco=zrightspane;
				}
			}
			// Without zleftpane2 the left side is one column: zleftpane1 in a scroll pane that
			// asks for maximum size so it takes the spare height, then the optional panels, then
			// zleftoptpane.
			if(zleftpane2==null) {
				Box lbt=new Box(BoxLayout.PAGE_AXIS);
				lbt.setMinimumSize(new Dimension(200,100));
				JScrollPane ljsp=new JScrollPane(zleftpane1);
				ljsp.setPreferredSize(new Dimension(Short.MAX_VALUE,Short.MAX_VALUE));
				lbt.add(ljsp);
				if(zleftoptpane3!=null) {
					lbt.add(zleftoptpane3);
				}
				if(zleftoptpane2!=null) {
					lbt.add(zleftoptpane2);
				}
				lbt.add(zleftoptpane);
				lco=lbt;
			} else {
				// With zleftpane2, zleftpane1 goes on top of zleftspane unscrolled, and zleftpane2
				// with the option panels goes below it.
				zleftspane.setLeftComponent(zleftpane1);
				Box lbt=new Box(BoxLayout.PAGE_AXIS);
				lbt.add(zleftpane2);
				if(zleftoptpane3!=null) {
					lbt.add(zleftoptpane3);
				}
				if(zleftoptpane2!=null) {
					lbt.add(zleftoptpane2);
				}
				lbt.add(zleftoptpane);
				zleftspane.setRightComponent(lbt);
				//Wrap the left split pane in a box.
				lbt=new Box(BoxLayout.PAGE_AXIS);
				lbt.add(zleftspane);
				lco=lbt;
			}
			// With no right component the horizontal split is skipped and the left column fills
			// the centre.
			if(rco==null) {
				getContentPane().add(lco,BorderLayout.CENTER);
			} else {
				zmainpane.setLeftComponent(lco);
				zmainpane.setRightComponent(rco);
				getContentPane().add(zmainpane,BorderLayout.CENTER);
			}
			getContentPane().add(zstatuspane,BorderLayout.SOUTH);
			setSize(700,500);
		} catch(SQLException se) {
			zmsgshow(new Zmsg(-1,"Database error:",se));
			zmsglogshow();
		} catch(Zmsg em) {
			zmsgshow(em);
			zmsglogshow();
		}
	}

	public void itemStateChanged(ItemEvent e) {
		zitemstatechanged(e);
	}

	/**
	 * Prints key, value class and value for each look-and-feel default whose key and value are
	 * both non-null.
	 */
	public static void outputUIDefaults() {
		UIDefaults uidefs=UIManager.getLookAndFeelDefaults();
		String[] keys=uidefs.keySet().toArray(new String[0]);
		for(int i=0;i<keys.length;i++) {
			if(keys[i]!=null) {
				Object v=uidefs.get(keys[i]);
				if(v!=null) {
					System.out.println(keys[i]+" "+v.getClass()+":"+v.toString());
				}
			}
		}
	}

	/**
	 * Removes this listener for that one property while the hook runs, so a change the hook makes
	 * to the same property on the same component does not call back into it. The event source must
	 * be a JComponent.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		JComponent srccomp=(JComponent)evt.getSource();
		String propname=evt.getPropertyName();
		srccomp.removePropertyChangeListener(propname,this);
		zpropertychange(evt);
		srccomp.addPropertyChangeListener(propname,this);
		return;
	}

	/**
	 * Each call serves one thread: the first of b, c and d whose controller reports zthcrn() true
	 * gets a loop, and the others are skipped. A loop waits on zwkwa until it returns null or a
	 * ZWUI_END_THREAD unit, passes units for which isnaw() is true to the hook as null, and shows
	 * a Zmsg from the hook before it continues.
	 */
	public void run() {
		Zwku work;
		if(zthctb!=null&&zthctb.zthcrn()) {
//Loop in this method
			while(true) {
				work=zthctb.zwkwa();
				if(work==null||work.zwui==Zwku.ZWUI_END_THREAD) {
					break;
				}
				Zwku worksubmit=(work.isnaw())?null:work;
				try {
					zwkb(worksubmit);
				} catch(Zmsg zmsg) {
					zmsgshow(zmsg);
				}
			}
		} else if(zthctc!=null&&zthctc.zthcrn()) {
//Loop in this method
			while(true) {
				work=zthctc.zwkwa();
				if(work==null||work.zwui==Zwku.ZWUI_END_THREAD) {
					break;
				}
				Zwku worksubmit=(work.isnaw())?null:work;
				try {
					zwkc(worksubmit);
				} catch(Zmsg zmsg) {
					zmsgshow(zmsg);
				}
			}
		} else if(zthctd!=null&&zthctd.zthcrn()) {
//Loop in this method
			while(true) {
				work=zthctd.zwkwa();
				if(work==null||work.zwui==Zwku.ZWUI_END_THREAD) {
					break;
				}
				Zwku worksubmit=(work.isnaw())?null:work;
				try {
					zwkd(worksubmit);
				} catch(Zmsg zmsg) {
					zmsgshow(zmsg);
				}
			}
		}
	}

	/**
	 * Only controllers for which zthncred() holds are restarted; neither start nor stop touches
	 * controller a.
	 */
	public void start() {
		super.start();
		if(zthctb!=null&&zthctb.zthncred()) {
			zthctb.zthcrst();
		}
		if(zthctc!=null&&zthctc.zthncred()) {
			zthctc.zthcrst();
		}
		if(zthctd!=null&&zthctd.zthncred()) {
			zthctd.zthcrst();
		}
	}

	public void stop() {
		//Stop all worker threads except thread a.
		if(zthctb!=null&&zthctb.zthncred()) {
			zthctb.zthsp();
		}
		if(zthctc!=null&&zthctc.zthncred()) {
			zthctc.zthsp();
		}
		if(zthctd!=null&&zthctd.zthncred()) {
			zthctd.zthsp();
		}
		// The worker controllers are stopped before the applet itself stops.
		super.stop();
	}

	public void valueChanged(ListSelectionEvent ev) {
		try {
			zvaluechanged(ev);
		} catch(SQLException se) {
			// The error becomes a plain string, which zmsgshow(String) wraps with code 0;
			// zmsgshow(SQLException) would use code -1.
			zmsgshow("Error: "+se);
		} catch(Zmsg em) {
			zmsgshow(em);
		}
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	/**
	 * Stops worker threads b, c and d, then ends the whole JVM.
	 */
	public void windowClosing(WindowEvent e) {
		stop();
		System.exit(0);
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	//Begin its own methods.

	public void zactionPerformed(ActionEvent e) {}

	/**
	 * Returns JOptionPane.YES_OPTION, NO_OPTION or CLOSED_OPTION.
	 */
	public int zdialogconfirm(Object message) {
		return JOptionPane.showConfirmDialog(zappframe,message,"Confirmation",JOptionPane.YES_NO_OPTION);
	}

	public void zdialogmsg(Object message) {
		JOptionPane.showMessageDialog(zappframe,message,"Message",JOptionPane.INFORMATION_MESSAGE);
	}

	public void zfocusGained(FocusEvent e) {}

	public void zfocusLost(FocusEvent e) {}

	//Creates all components; called from init before the panes are joined.
	public void zinit() throws Zmsg,SQLException {}

	//Called from init right after zinit, before the panes are joined.
	public void zinitaft() {
	}

	public void zitemstatechanged(ItemEvent e) {}

	/**
	 * Posts an adjustment event for the hidden scrollbar on the private event queue.
	 */
	public void znotmn() {
		// adjustmentValueChanged checks only the event source, so the id, type and value chosen
		// here do not change which work runs.
		AdjustmentEvent e=new AdjustmentEvent(zmmthcmm,2099,AdjustmentEvent.UNIT_INCREMENT,10);
		zsseeqee.postEvent(e);
	}

	/**
	 * Same shutdown as windowClosing, for callers that have no window event.
	 */
	public void zstop() {
		stop();
		System.exit(0);
	}
	
	// Methods for message and state. Routines for message show/clear and state display.
  /**
   * Clear the last message.
   */
	public void zmsgclear() {
		zmsgbtn.setText(" ");
	}

  /**
   * Show the last logged message.
   */
	public void zmsglogshow() {
		// Only the most recent entry is shown; earlier entries stay in the log.
		Zmsg msglast=zmsglog.zmsggetlast();
		String ms;
		if(msglast==null) {
			ms="No message.";
		} else {
			ms=msglast.zmsgget();
		}
		JOptionPane.showMessageDialog(zappframe,ms);
	}

	public void zmsgshow(SQLException se) {
		zmsgshow(new Zmsg(-1,"",se));
	}

	public void zmsgshow(Zmsg m) {
		// The message is appended before it is displayed, so zmsglogshow shows the text on the
		// button unless zmsgclear has blanked it since.
		zmsglog.zmsgappend(m);
		zmsgbtn.setText(m.zmsgget());
	}

	public void zmsgshow(String s) {
		zmsgshow(new Zmsg(0,s));
	}

	public void zpropertychange(PropertyChangeEvent evt) {}

	public void zstateshow(String s) {
		zstatebtn.setText(s);
	}

	public void zvaluechanged(ListSelectionEvent ev) throws Zmsg,SQLException {}

	/**
	 * Gets the unit that controller a returns from zwkge whenever zmmthcmm reports an adjustment;
	 * empty unless overridden.
	 */
	public void zwka(Zwku work) throws Zmsg {}

	public void zwkb(Zwku work) throws Zmsg {}

	public void zwkc(Zwku work) throws Zmsg {}

	public void zwkd(Zwku work) throws Zmsg {}
	
	/**
	 * threadid must be exactly one of ZTH_TAT, ZTH_TBT, ZTH_TCT or ZTH_TDT, not a combination, and
	 * its controller must have been created by the constructor mask; otherwise thccur is still
	 * null when it is used. waitFinished is passed on unchanged.
	 */
	public void zwkrqs(int threadid,Zwku work,boolean waitFinished) throws Zmsg {
		Zthczw thccur=null;
		switch(threadid) {
			case ZTH_TAT:
				thccur=zthcta;
				break;
			case ZTH_TBT:
				thccur=zthctb;
				break;
			case ZTH_TCT:
				thccur=zthctc;
				break;
			case ZTH_TDT:
				thccur=zthctd;
				break;
		}
		thccur.zwkrqs(work,waitFinished);
	}

	/**
	 * Any id other than ZTH_TBT or ZTH_TDT, ZTH_TAT included, is answered by controller c.
	 */
	protected int zwkwafns(int fnsid) {
		if(fnsid==ZTH_TBT) {
			return zthctb.zwkwafns();
		} else if(fnsid==ZTH_TDT) {
			return zthctd.zwkwafns();
		} else {
			return zthctc.zwkwafns();
		}
	}

  protected Scrollbar zmmthcmm=null;
  /**
   * Single-bit values, so the constructor's threadIds mask can combine them; the constructor never
   * tests ZTH_TAT, which only zwkrqs uses.
   */
  protected final static int ZTH_TAT=1;//Thread a.
  protected final static int ZTH_TBT=2;//Thread b.
  protected final static int ZTH_TCT=4;//Thread c.
  protected final static int ZTH_TDT=8;//Thread d.
  protected Zthczw zthcta;
  protected Zthczw zthctb;
  protected Zthczw zthctc;
  protected Zthczw zthctd;

}
