/*
 * Browses a folder of spool files, previews the selected report page by page, and prints, deletes
 * or rescans entries. zinit builds the panes and starts FileLoader on a background thread.
 * FileLoader lists and sorts the files into splrowmdload, then hands control to run() through
 * SwingUtilities.invokeLater. run() copies the rows into splrowmdshow and the table, restores a
 * selection and sets isready. Each row selection calls splentryload, which feeds the preview pane
 * and resets the page field; changes to the page field reach zpropertychange, which moves the pane
 * to that page.
 */
package com.caltevik.misc;

import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Ztime;
import com.caltevik.zp.Zprtproc;
import com.caltevik.zp.Zprtpvwpane;
import com.caltevik.zp.Zprtpvwproc;
import com.caltevik.zp.Zprtsplent;
import com.caltevik.zp.Zprtsplsys;
import com.caltevik.zw.Zjapplet;
import com.caltevik.zw.Zjbutton;
import com.caltevik.zw.Zjlabel;
import com.caltevik.zw.Zjpanel;
import com.caltevik.zw.Zjscrollpane;
import com.caltevik.zw.Zjtable;
import com.caltevik.zw.Zjtextarea;
import com.caltevik.zw.Zknumeric;
import com.caltevik.zw.Zloc;
import com.caltevik.zw.Ztablemodel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;

public class JetSpoolMgr extends Zjapplet implements Runnable {
	//
	String splfolder;
	/**
	 * splrowmdload is filled by FileLoader off the event thread; splrowmdshow is what the table
	 * shows, and its indices match table row indices, which splentryload and Delete rely on.
	 */
	ArrayList splrowmdload, splrowmdshow;	// file load/show

	/**
	 * Lets the inner FileLoader pass the applet itself to invokeLater, so run() executes on the
	 * event dispatch thread.
	 */
	JetSpoolMgr thisobj;
	/**
	 * False until run() has filled the table; zactionPerformed rejects every action and
	 * zvaluechanged loads nothing while it is false.
	 */
	boolean isready;
	/**
	 * Entry last loaded by splentryload; the Print button builds its job from it.
	 */
	Zprtsplent splentry;
	Zprtpvwpane zprtpvwpane;
	// view page
	public Zjbutton zpvwpagenextbtn;
	public Zjbutton zpvwpageprevbtn;
	public Zjbutton zpvwpagefirstbtn;
	public Zjbutton zpvwpagelastbtn;
	public Zjbutton zzoominbtn,zzoomoutbtn,zpvwprintbtn;
	public Zjbutton zpvwcancelbtn;
	public Zjlabel zpvwpagenump;
	public Zknumeric zpvwpagenumf;

	Zjlabel repnamep;
	Zjtextarea repnamef;
	Zjlabel repdesp;
	Zjtextarea repdesf;

	Zjtable splenttb;
	public Zjbutton zrefreshbtn;
	public Zjbutton zdelbtn;

	public static void main(String args[]) {
		// The first argument is the spool folder; an empty string makes the constructor fall back
		// to the default folder.
		JetSpoolMgr applet = new JetSpoolMgr(args.length > 0 ? args[0] : "");
		Zjapplet.zappframe = new JFrame("Spool Manager");
		Zjapplet.zappframe.addWindowListener(applet);
		Zjapplet.zappframe.getContentPane().add(applet);
		Zjapplet.zappframe.setSize(700, 740);
		Zjapplet.zappframe.setResizable(false);
		applet.init();
		applet.start();
		Zjapplet.zappframe.show();
	}

	// splfolder:	value specified from outside
	//				if null or blank, the default spool folder is used
	public JetSpoolMgr(String spldir) {
		super("en", "US");
		thisobj = this;
		splrowmdload = splrowmdshow = null;

		splfolder = spldir;
		// Whitespace-only values such as "  " also take the default folder.
		if (splfolder == null || splfolder.trim().length() == 0) {
			splfolder = Zprtsplsys.ZSPL_DFAULT_FOLDER;
		}
		isready = false;
	}

	/*
	 * Check spool sub directory:
	 * all files end with this extension is candidates.
	 */
	class SplFileFilter implements FilenameFilter {
		/**
		 * Accepts a name only when the text after its last period equals the non-zip extension
		 * exactly; names with no period are rejected, and for "a.b.x" only "x" is compared.
		 */
		public boolean accept(File dir, String name) {
			boolean selected = false;
			int lastperiod = name.lastIndexOf('.');
			if (lastperiod != -1) {
				String fileext = name.substring(lastperiod+1);
				selected = fileext.equals(Zprtsplsys.ZSPL_FILE_EXT_NONZIP);
			}
			return selected;
		}
	}

	class FileLoader implements Runnable {
		public void run() {
			/*
			 * Read file names from the spool folder.
			 */
			File spldir = new File(splfolder);
			File[] splfiles = spldir.listFiles(new SplFileFilter());
			// listFiles returns null when the folder is missing or cannot be listed; an empty
			// array then yields an empty table.
			if (splfiles == null) {
				splfiles = new File[0];
			}
			//
			splrowmdload = new ArrayList();
			for (int sidx = 0; sidx < splfiles.length; sidx++) {
				File filecur = splfiles[sidx];
				splrowmdload.add(new Tbrowmd(filecur));
			}
			// sort from newest to oldest
			sort();
			SwingUtilities.invokeLater(thisobj);
		}
	}

	class Tbrowmd {
		// meta data for browser display
		File splfile;
		Ztime lastmodified;
		long filesize;	// in bytes
		//
		Tbrowmd(File file) {
			splfile = file;
			// The modification time is captured once at scan time; its ztimems value drives
			// sorting and selection restore.
			lastmodified = new Ztime(file.lastModified());
			filesize = file.length();
		}
	}

	/**
	 * Table model whose Name column is filled lazily from the spool file the first time a cell is
	 * displayed.
	 */
	static class Splenttbmodel extends Ztablemodel {
		final JetSpoolMgr owner;
		//
		Zprtsplent splent;
		public Splenttbmodel(JetSpoolMgr owner, String colnames[],
				int colwids[]) {
			super(colnames, colwids);
			this.owner = owner;
			splent = new Zprtsplent();
		}
		public Object getValueAt(int row, int col) {
			Object[] coldata = (Object[]) zdata.get(row);
			// Only column 0 is read lazily; the other columns are set by run(). If the read throws
			// Zmsg, the cell stays null and is read again on the next getValueAt.
			if (col == 0 && coldata[col] == null) {	// column 0, get from file
				File splfile = ((Tbrowmd)zrowmetaget(row)).splfile;
				try {
					splent.zreadfile(splfile);
					coldata[col] = splent.zparamreport.zreportname;
				} catch (Zmsg zmsg) {
					// not keep it
				}
			}
			return coldata[col];
		}
	}

	//
	public boolean prtgo(int wkid, Zprtproc prtproc) throws Zmsg {
		try {
			// The job starts only when zprintdialog returns true; otherwise the method returns
			// false.
			if (prtproc.zprintdialog(null)) {	// formal general print
				prtproc.zjobstartbg();
				return true;	// success
			}
		} catch (PrinterException pe) {
			// PrinterException is wrapped in Zmsg so callers handle a single exception type;
			// zactionPerformed shows it.
			throw new Zmsg(pe);
		}
		return false;	// not success
	}
	public boolean prtgo_native(int wkid, Zprtproc prtproc,	// sp param
		int mtop, int mleft, int mbottom, int mright,
		int orientation,								// Portrait/Landscape
		int paperwid, int paperlen) throws Zmsg {		// user size
		try {
		prtproc.zoutselect(true, false, false, null, null, null, null, null);	// to printer
		if (prtproc.zprintdialog(null)) {	// formal general print
			prtproc.zjobstartbg();
			return true;	// success
		}
		// native print dialog
		if (prtproc.zprintdialognative()) {
			if (orientation != PageFormat.PORTRAIT) {
				prtproc.zpaperorientationset(orientation);
			}
			// -1 keeps that dimension at its current value. For example, paperwid 800 with
			// paperlen -1 sets 800 by the current height cast to int; when both are -1 the size is
			// untouched.
			if (paperwid != -1
					|| paperlen != -1) {
				// set user defined paper size, -1 keeps the current size
				int usewid;
				if (paperwid == -1) {
					usewid = (int)prtproc.zpapersizewidget();
				}
				else {
					usewid = paperwid;
				}
				int usehgh;
				if (paperlen == -1) {
					usehgh = (int)prtproc.zpapersizehghget();
				}
				else {
					usehgh = paperlen;
				}
				prtproc.zpapersizeset(usewid, usehgh);
			}
			prtproc.zmarginesset(mtop, mleft, mbottom, mright);
			prtproc.zjobstartbg();
			return true;
		}
		} catch(PrinterException pe) {
			throw new Zmsg(pe);
		}
		return false;	// not success
	}
	/**
	 * Runs on the event thread via invokeLater; rebuilds the table from splrowmdload and keeps the
	 * selection near the previously selected file.
	 */
	public void run() {
		int currow = splenttb.getSelectedRow();
		Tbrowmd tbrowmdlast = null;
		if (currow >= 0) {
			// The old selection is saved before the rows are cleared, while the row index still
			// matches the old splrowmdshow.
			tbrowmdlast = (Tbrowmd)splrowmdshow.get(currow);
		}
		splenttb.zrowremoveall();

		splrowmdshow = new ArrayList();
		int selectrow = -1;
		for (int sidx = 0; sidx < splrowmdload.size(); sidx++) {
			Tbrowmd tbrowmd = (Tbrowmd)splrowmdload.get(sidx);
			splrowmdshow.add(tbrowmd);
			splenttb.zrowappend(tbrowmd);
			//
			splenttb.setValueAt(tbrowmd.lastmodified.zdatestr(), sidx, 1);
			splenttb.setValueAt(tbrowmd.lastmodified.zclockstr(), sidx, 2);
			// format file size, use KB if < 1MB, else MB
			long filesize = tbrowmd.filesize;
			String filesizestr;
			// Below 1 MB the size is shown in K, rounded up by integer division plus one: 0 gives
			// "1 K", 1500 gives "2 K" and 2048 gives "3 K". From 1 MB it truncates, so 1,572,864
			// bytes gives "1 M".
			if (filesize < 1024*1024) {
				filesize = filesize / 1024 + 1;
				filesizestr = new StringBuffer(String.valueOf(filesize))
							.append(" K").toString();
			}
			else {
				filesize = filesize / (1024*1024);
				filesizestr = new StringBuffer(String.valueOf(filesize))
							.append(" M").toString();
			}
			splenttb.setValueAt(filesizestr, sidx, 3);

			// The list is newest first, so the first row not newer than the old selection is
			// picked: the same file if still present, otherwise the next older one. If none
			// matches, row 0 is used.
			if (tbrowmdlast != null &&
					selectrow == -1
					&& tbrowmd.lastmodified.ztimems
						<= tbrowmdlast.lastmodified.ztimems) {
				selectrow = sidx;
			}
		}
		if (selectrow == -1) {
			selectrow = 0;
		}

		// Set before the row is selected, so the selection event in zvaluechanged passes its
		// isready check and loads the entry.
		isready = true;

		splenttb.getParent().doLayout();

		// With no files, nothing is selected and the preview keeps its current entry.
		if (splenttb.getRowCount() > 0) {
			splenttb.setRowSelectionInterval(selectrow, selectrow);
		}
	}

	/*
	 * Sort modification time from newest to oldest.
	 */
	void sort() {
		Collections.sort(splrowmdload,
			new Comparator(){
				// compare time big order first
				public int compare(Object obj1, Object obj2) {
					// Compares the long difference by sign instead of casting it to int, so large
					// gaps cannot overflow; negating it puts later times first.
					long c = ((Tbrowmd)obj1).lastmodified.ztimems
						- ((Tbrowmd)obj2).lastmodified.ztimems;
					int ascending = (c == 0 ? 0 : (c > 0 ? 1 : -1));
					return -ascending;
				}
			});
	}

	//
	void splentryload(int rowidx) throws Zmsg {
		// rowidx is a table row index and must be valid in splrowmdshow.
		Tbrowmd tbrowmd = (Tbrowmd)splrowmdshow.get(rowidx);
		splentry = new Zprtsplent(tbrowmd.splfile, true);
		zprtpvwpane.zsplentryset(splentry);
		repnamef.setText(splentry.zparamreport.zreportname);
		repdesf.setText(splentry.zparamreport.zreportdes);
		// Setting the page field triggers zpropertychange, which moves the preview to that page.
		zpvwpagenumf.setValue(new Integer(1));
	}

	public void zactionPerformed(ActionEvent e) {
		super.zactionPerformed(e);
		try {
			if (!isready) {
				// The Zmsg is caught at the end of this method and shown, so clicks before loading
				// completes only display a message.
				throw new Zmsg(-1, "Initialization not finished.");
			}
			zmsgclear();
			Object evsrc = e.getSource();
			if (evsrc == zdelbtn) {
				int rowidx = splenttb.getSelectedRow();
				if (rowidx == -1) return;
				// Only answer 0 continues; any other answer cancels the delete.
				int answer = zdialogconfirm("Are you sure?");
				if (answer != 0) return;
				Tbrowmd tbrowmd = (Tbrowmd)splrowmdshow.get(rowidx);
				// When delete returns false, the table and the list are left unchanged.
				boolean deleted = tbrowmd.splfile.delete();
				if (deleted) {
					// The table row and the list entry are removed at the same index so the two
					// stay aligned.
					splenttb.zrowremove(rowidx);
					splrowmdshow.remove(rowidx);
					// select same row position
					int rows = splenttb.getRowCount();
					// Deleting a middle row selects the row that moved up into its place, deleting
					// the last row selects the new last row, and an empty table selects nothing.
					if (rowidx < rows) {
						splenttb.setRowSelectionInterval(rowidx, rowidx);
					}
					else if (rows > 0){
						splenttb.setRowSelectionInterval(rows-1, rows-1);
					}
				}
			}
			else if (evsrc == zrefreshbtn) {
				// Refresh rescans on a new background thread; run() rebuilds the table when the
				// scan ends.
				FileLoader loader = new FileLoader();
				Thread loadthread = new Thread(loader);
				loadthread.start();
			}

			if (evsrc == zpvwprintbtn) {
				Zprtpvwproc prtproc = new Zprtpvwproc(splentry);
				prtgo(10002, prtproc);	// work area doesn't matter
			}
			else if (evsrc == zpvwpagenextbtn) {
				// The field is 1-based and zpgnumchk takes a 0-based index, hence the minus one.
				// On page 3 of 3, index 3 is checked; a returned Zmsg is shown and the field is
				// not advanced.
				int nextpgnum = zpvwpagenumf.zgetint() + 1;
				Zprtsplent splentry = zprtpvwpane.zsplentry;
				if (splentry != null) {
					Zmsg msg = splentry.zpgnumchk(nextpgnum-1);
					if (msg != null) throw msg;
					zpvwpagenumf.setValue(new Integer(nextpgnum));
				}
			}

			else if (evsrc == zpvwpageprevbtn) {
				int prevpgnum = zpvwpagenumf.zgetint() - 1;
				// Stops at page 1; nothing changes below it.
				if (prevpgnum > 0) {
					zpvwpagenumf.setValue(new Integer(prevpgnum));
				}
			}
			else if (evsrc == zpvwpagefirstbtn) {
				zpvwpagenumf.setValue(new Integer(1));
			}
			else if (evsrc == zpvwpagelastbtn) {
				Zprtsplent splentry = zprtpvwpane.zsplentry;
				if (splentry != null) {
					// zpgnumtot is used directly as the 1-based number of the last page.
					int totpages = splentry.zpgnumtot();
					zpvwpagenumf.setValue(new Integer(totpages));
				}
			}
			else if (evsrc == zzoominbtn) zprtpvwpane.zoomin();
			else if (evsrc == zpvwcancelbtn) zstop();
		} catch (Zmsg m) {
			zmsgshow(m);
		}
	}

	public void zinit() throws Zmsg, SQLException {
		super.zinit();
		//
		zprtpvwpane = new Zprtpvwpane();
		zleftpane1 = new Zjscrollpane(zprtpvwpane);
		zpvwpageprevbtn = new Zjbutton(zleftoptpane, zdftfont, this,
			zdftrscbundle.zget("Previous"));	// 前一页
		zpvwpagenextbtn = new Zjbutton(zleftoptpane, zdftfont, this,
			zdftrscbundle.zget("Next"));		// 后一页
		// first and last page button
		zpvwpagefirstbtn = new Zjbutton(zleftoptpane, zdftfont, this,
			zdftrscbundle.zget("First"));
		zpvwpagelastbtn = new Zjbutton(zleftoptpane, zdftfont, this,
			zdftrscbundle.zget("Last"));
		zzoominbtn = new Zjbutton(zleftoptpane, zdftfont, this,
			zdftrscbundle.zget("Zoom in"));
		zpvwprintbtn = new Zjbutton(zleftoptpane, zdftfont, this,
			zdftrscbundle.zget("Print"));
		zpvwcancelbtn = new Zjbutton(zleftoptpane, zdftfont, this,
			zdftrscbundle.zget("Quit"));		// 结束
		zpvwpagenump = new Zjlabel(zleftoptpane,
			zdftrscbundle.zget("Go to"));	// 页号
		zpvwpagenumf = new Zknumeric(zleftoptpane, 4, "####");
		// Listens to "value", so typed numbers and values set by the buttons both reach
		// zpropertychange.
		zpvwpagenumf.addPropertyChangeListener("value", this);

        splenttb = new Zjtable(zdftfont,
            this, new Splenttbmodel(
            	this,
            	new String[]{"Name", "Date", "Time", "Size"},
				new int[]{20, 10, 10, 10}));
		splenttb.setPreferredScrollableViewportSize(new Dimension(300, 300));
		JScrollPane rightpane1 = new JScrollPane(splenttb);
		Box rightpane1optbox1 = new Box(BoxLayout.LINE_AXIS);
		zrefreshbtn = new Zjbutton(rightpane1optbox1, zdftfont, this,
				zdftrscbundle.zget("Refresh"));
		zdelbtn = new Zjbutton(rightpane1optbox1, zdftfont, this,
				zdftrscbundle.zget("Delete"));
		// Stacks the file table above the Refresh and Delete row.
		zrightpane1 = new Box(BoxLayout.PAGE_AXIS);
			zrightpane1.add(rightpane1);
			zrightpane1.add(rightpane1optbox1);

		Zjpanel splentinfopane = new Zjpanel();
		repnamep = new Zjlabel(splentinfopane, "Name");
		repnamef = new Zjtextarea(splentinfopane, 2, 20);
		repdesp = new Zjlabel(splentinfopane, "Description");
		repdesf = new Zjtextarea(splentinfopane, 3, 20);
		// layout
		int ssw = 3;
		// Both text areas are placed to the right of the Description label, so they line up in one
		// column.
		Component promptref = repdesp;
		repnamep.zlocsetfix(Zloc.RIGHTIN, splentinfopane, ssw)
			.zlocsetfix(Zloc.UNDERIN, splentinfopane, ssw);
		repnamef.zlocsetfix(Zloc.RIGHT, promptref, ssw)
			.zlocsetfix(Zloc.UNDERIN, splentinfopane, ssw);
		repdesp.zlocsetfix(Zloc.RIGHTIN, splentinfopane, ssw)
			.zlocsetfix(Zloc.UNDER, repnamef, ssw);
		repdesf.zlocsetfix(Zloc.RIGHT, promptref, ssw)
			.zlocsetfix(Zloc.UNDER, repnamef, ssw);
		splentinfopane.zctnrESsetflex(ssw, repdesf, ssw, repdesf);

		zrightpane2 = new JScrollPane(splentinfopane);

		zleftspane.setDividerLocation(380);
		zmainpane.setDividerLocation(650);

		// The initial scan runs off the event thread like Refresh; isready stays false until run()
		// finishes.
		FileLoader loader = new FileLoader();
		Thread loadthread = new Thread(loader);
		loadthread.start();
	}
	public void zpropertychange(PropertyChangeEvent e) {
		Object source = e.getSource();
		if (source == zpvwpagenumf) {
			zmsgclear();
			if (zprtpvwpane != null) {
				int pgnum = zpvwpagenumf.zgetint();
				// Page 0 is ignored. Other numbers are checked as 0-based indices before the pane
				// moves; an invalid page shows its message and the pane stays where it was.
				if (pgnum != 0) {
					try {
						Zprtsplent splentry = zprtpvwpane.zsplentry;
						if (splentry != null) {
							Zmsg msg = splentry.zpgnumchk(pgnum-1);
							if (msg != null) throw msg;
							zprtpvwpane.zpagenumset(pgnum-1);
						}
					} catch(Zmsg m) {
						zmsgshow(m);
					}
				}
			}
		}
	}
	public void zvaluechanged(ListSelectionEvent ev)
			throws Zmsg, SQLException {
		super.zvaluechanged(ev);
		//
		if (ev.getValueIsAdjusting()) return;
		ListSelectionModel lsm = (ListSelectionModel)(ev.getSource());
		// Loads an entry only for the table's own selection model and only after run() has set
		// isready, taking the lowest selected index as the row.
		if (splenttb.getSelectionModel() == lsm
				&& !lsm.isSelectionEmpty()
				&& isready) {
			int rowidx = lsm.getMinSelectionIndex();
			splentryload(rowidx);
		}
	}
}
