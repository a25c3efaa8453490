/*
 * A Swing table model that keeps rows in two parallel lists: per-row metadata in zrowmeta, and an
 * Object array of znumcols cells in zdata. znumrows is the row count the table sees. Each mutator
 * changes the lists and the count together, then fires the matching table event.
 */
package com.caltevik.zw;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
<pre>
TableModel holding row metadata and cell data.
</pre>
*/
public class Ztablemodel extends AbstractTableModel {
	public ArrayList zrowmeta;
	public ArrayList zdata;
	public String[] zcolnames;
	public int[] zcolwids;
	public int znumcols;
	public int znumrows = 0;
	public Ztablemodel(String[] colnames, int[] colwids) {
		this.znumcols = colnames.length;
		this.zrowmeta = new ArrayList();
		this.zdata = new ArrayList();
		this.zcolnames = new String[this.znumcols];
		// Names and widths are copied into new arrays, so colwids must be at least as long as
		// colnames.
		this.zcolwids = new int[this.znumcols];
		int ix = 0;
		for (ix=0; ix<this.znumcols; ix++) {
			this.zcolnames[ix] = new String(colnames[ix]);
			this.zcolwids[ix] = colwids[ix];
		}
	}
	public String getColumnName(int col) {
		return this.zcolnames[col];
	}
	public int getColumnCount() {
		return this.znumcols;
	}
	public int getRowCount() {
		return this.znumrows;
	}
	public Object getValueAt(int row, int col) {
		Object[] coldata = (Object[])this.zdata.get(row);
		return coldata[col];
    }
	public void setValueAt(Object value, int row, int col) {
		Object[] coldata = (Object[])this.zdata.get(row);
		coldata[col] = value;
    	this.fireTableCellUpdated(row, col);
    }
	public int zrowappend(Object rowmetadata) {
		this.zrowmeta.add(rowmetadata);
		Object[] colary = new Object[this.znumcols];
		this.zdata.add(colary);
		int rowidxadded = this.znumrows;
		this.znumrows++;
		this.fireTableRowsInserted(rowidxadded, rowidxadded);
		return rowidxadded;
	}
	/**
	<pre>
	Caution: A row appended by this method has no row meta.
 	</pre>
	@return int Index of the row from which numrows rows added.
	*/
	public int zrowappend(int numrows) {
		int r = 0;
		int lastidxadded = this.znumrows - 1;
		for (r=1; r<=numrows; r++) {
			lastidxadded = this.zrowappend(null);
		}
		// Returns the first new index. With 3 rows and numrows 2, rows 3 and 4 are added and 4 - 2
		// + 1 = 3; numrows 0 returns the current count.
		return (lastidxadded - numrows + 1);
	}
	public int zrowinsert(Object rowmetadata) {
		// The new row goes in at index 0, and every existing row and its metadata shift down by
		// one.
		this.zrowmeta.add(0, rowmetadata);
		Object[] colary = new Object[this.znumcols];
		this.zdata.add(0, colary);
		this.znumrows++;
		this.fireTableRowsInserted(0, 0);
		return 0;
	}
	public Object zrowmetaget(int rownum) {
		return this.zrowmeta.get(rownum);
	}
	public void zrowremove(int rowidx) {
	   this.znumrows--;
	   this.zrowmeta.remove(rowidx);
	   this.zdata.remove(rowidx);
	   this.fireTableRowsDeleted(rowidx, rowidx);
  }
	public void zrowremoveall() {
	   if (this.znumrows>0) {
	   	int oldnumrows = this.znumrows;
		   this.znumrows = 0;
		   // Fresh lists replace the old ones, and the deletion event spans rows 0 to the old
		   // count minus 1.
		   this.zrowmeta = new ArrayList();
		   this.zdata = new ArrayList();
		   this.fireTableRowsDeleted(0, oldnumrows-1);
	   }
  }
}
