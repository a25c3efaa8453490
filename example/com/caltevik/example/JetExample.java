package com.caltevik.example;

import com.caltevik.misc.JetColumnReport;
import com.caltevik.misc.JetReportColumn;
import com.caltevik.report.JetException;
import com.caltevik.report.JetWriter;
import com.caltevik.zj.Zformdec;
import com.caltevik.zp.Zprtsplsys;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * Example of the report writer: a column report of three pages with header,
 * footer, column heads and numbers, sent to the printer, the preview and the
 * spool folder given as the first argument. JetSpoolMgr shows it from there.
 */
public class JetExample extends JetColumnReport {
	JetReportColumn colitem, colqty, colamount;

	public JetExample() {
		super("Sales", "Sales by item");
		colitem = JetAddColumn("Item", 20);
		colqty = JetAddColumn("Quantity", new Zformdec("#,##0", "-"));
		colamount = JetAddColumn("Amount", new Zformdec("#,##0.00", ""));
		jetSetInternalMargins(40, 0, 30, 0);
	}

	public void jetPrintHeader(Graphics2D g, PageFormat pf) {
		jetPrintString(14, "Caltevik", "Sales by item", "Page " + (jetGetPageNumber() + 1));
		jetDrawColumnHead(34);
		jetDrawColumnHeadUnderline(36);
	}

	public void jetPrintFooter(Graphics2D g, PageFormat pf) {
		jetPrintString(20, "", "- " + (jetGetPageNumber() + 1) + " -", "");
	}

	public void jetPrint() throws JetException {
		Graphics2D g = jetPrintBegin();
		int y = 0;
		for (int i = 1; i <= 100; i++) {
			y += 14;
			if (y > jetGetBodyHeight()) {
				jetNewPage();
				y = 14;
			}
			colitem.zdrawstring(g, y, "Item " + i);
			colqty.zdrawdouble(g, y, i % 7);
			colamount.zdrawdouble(g, y, i * 12.5);
		}
	}

	public static void main(String[] args) throws JetException {
		if (args.length > 0) Zprtsplsys.ZSPL_DFAULT_FOLDER = args[0];
		JetWriter wtr = new JetWriter("Sales", "Sales by item", null, "en", "US");
		wtr.jetExeReport(new JetExample());
	}
}
