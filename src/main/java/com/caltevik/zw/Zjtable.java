/*
 * Table over a Ztablemodel that allows one selected row at a time. Each column's minimum width
 * comes from the model's zcolwids, counted in characters. Numeric reads parse cell strings, row
 * changes go to the model, and zsetprefscrviewportsize sizes the viewport in characters and lines.
 */
package com.caltevik.zw;

import com.caltevik.zj.Znumdec;
import com.caltevik.zj.Zuti;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

public class Zjtable extends JTable {
	
	public Zjtable(Font txtfont, ListSelectionListener lsl, Ztablemodel atm) {
		super(atm);
		setFont(txtfont);
    
		/* Set column widths */
		int acharwid = getFontMetrics(getFont()).charWidth('A');
		for (int colidx = 0; colidx < atm.getColumnCount(); colidx++) {
			// Columns are looked up by header name, so a repeated name resolves to the first
			// column that has it.
			TableColumn tc = getColumn(getColumnName(colidx));
			int widpixel = atm.zcolwids[colidx] * acharwid;
			tc.setMinWidth(widpixel);
		}
		
		// Columns keep their set widths, so a table wider than its viewport scrolls horizontally
		// instead of squeezing the columns.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		/**
		 * Set selection mode -- SINGLE for this module.
		 */
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    ListSelectionModel rowSM = this.getSelectionModel();
	    rowSM.addListSelectionListener(lsl);
	}
	
	/**
	 * Get value.
	 */
	public Znumdec zgetdecimal(int rowidx, int col, int scale) {
		return new Znumdec(zgetdouble(rowidx, col), scale);
	}
	public double zgetdouble(int rowidx, int col) {
		// Expects the cell to hold a String. For example, 1,234.50 becomes 1234.50 before parsing.
		String instr = (String)getValueAt(rowidx, col);
		// Drop grouping separators before parsing.
		instr = instr.replaceAll(",", "");
		return Zuti.zparsedouble(instr);
	}
	
	public Zjtable zlocset(int locty, Component refc, int dist) {
		Zloc.zlocsetfix(this, locty, refc, dist);
		return this; }
	public Zjtable zlocset(int locty, Component refc, int dist1,
			int dist2) {
		Zloc.zloccornersetfix(this, locty, refc, dist1, dist2);
		return this; }
	/**
	 * Row access functions.
	 */
	public int zrowappend(Object rowmetadata) {
		// The cast relies on the model still being the Ztablemodel passed to the constructor.
		Ztablemodel tm = (Ztablemodel)getModel();
		return tm.zrowappend(rowmetadata);
	}
	public int zrowappend(int numrows) {
		Ztablemodel tm = (Ztablemodel)getModel();
		return tm.zrowappend(numrows);
	}
	/**
	 * Clear a row.
	 * @param rownum index
	 */
	public void zrowclear(int rownum) {
		int numcol = getColumnCount();
		for (int cix = 0; cix < numcol; cix++) {
			// Only the values are set to null and the row stays; zrowremove deletes the row.
			setValueAt(null, rownum, cix);
		}
	}
	/**
	 * Clear a range of rows.
	 * @param fromrow Clear start row. From 0
	 * @param torow Last row to clear, inclusive. -1 => All remaining.
	 */
	public void zrowclear(int fromrow, int torow) {
		int rix = fromrow, rowto;
		if (torow == -1) {
			// For example, fromrow 2 on a 5-row table clears rows 2 to 4. If fromrow is past
			// rowto, nothing is cleared.
			rowto = getRowCount() - 1;
		} else {
			rowto = torow;
		}
		for (; rix <= rowto; rix++) {
			zrowclear(rix);
		}
	}
	public int zrowinsert(Object rowmetadata) {
		Ztablemodel tm = (Ztablemodel)getModel();
		return tm.zrowinsert(rowmetadata);
	}
	public Object zrowmetaget(int rownum) {
		Ztablemodel tm = (Ztablemodel)getModel();
		return tm.zrowmetaget(rownum);
	}
	public void zrowremove(int rowidx) {
		Ztablemodel tm = (Ztablemodel)getModel();
		tm.zrowremove(rowidx);
	}
	public void zrowremoveall() {
		Ztablemodel tm = (Ztablemodel)getModel();
		tm.zrowremoveall();
	}
	public void zsetprefscrviewportsize(int wid, int hgh) {
		FontMetrics fm = getFontMetrics(getFont());
		int setwid;
		/**
		 * wid == -1 -- natural real width, i.e. fill large panels.
		 */
		if (wid == -1) {
			setwid = getPreferredSize().width;
		} else {
			// Width is counted in A-widths and height in font line heights. For example, 40 by 10
			// with an 8-pixel A and 17-pixel lines gives 320 by 170.
			setwid = wid * fm.charWidth('A');
		}
		setPreferredScrollableViewportSize(new Dimension(
				setwid, hgh * fm.getHeight()));
	}	
}
