/*
 * Sets up columns on the Graphics2D report base in the same way as JetColReport, but with
 * JetReportColumn and JetReportColumnList. It keeps no vertical position of its own, so callers
 * pass y to each heading draw. jetPrintBegin opens the report and lays out the columns, and it
 * must precede the heading draws.
 */
package com.caltevik.misc;

import com.caltevik.report.JetException;
import com.caltevik.report.JetGraphics2DReport;
import com.caltevik.zj.Zformdec;

import java.awt.Graphics2D;

public class JetColumnReport extends JetGraphics2DReport
{
JetReportColumnList jetrptcoln = new JetReportColumnList();

public JetColumnReport(String reportname, String reportdes)
{
	super(reportname,reportdes);

}
public JetReportColumn JetAddColumn(String label, int fieldwidnumchar)
{
JetReportColumn coln;

	coln = new JetReportColumn(-1, 0, label, fieldwidnumchar);
	jetrptcoln.add(coln);
	return coln;

}
public JetReportColumn JetAddColumn(String label, Zformdec decform)
{
JetReportColumn coln;

	coln = new JetReportColumn(-1, 0, label, decform);
	jetrptcoln.add(coln);
	return coln;

}
/**
 * Explicit-position variant. Columns keep the order in which they were added, and that order
 * becomes their order in the print line.
 */
public JetReportColumn JetDefColumn(int x, int y, String label, int fieldwidnumchar)
{
JetReportColumn coln;

	coln = new JetReportColumn(x,y,label, fieldwidnumchar);
	jetrptcoln.add(coln);
	return coln;

}
public JetReportColumn JetDefColumn(int x, int y, String label, Zformdec decform)
{
JetReportColumn coln;

	coln = new JetReportColumn(x, y, label, decform);
	jetrptcoln.add(coln);
	return coln;

}
public void jetDrawColumnHead(int y)
{

	jetrptcoln.zdrawlabel(jetGetGraphics2D(), y);

}
public void jetDrawColumnHeadUnderline(int y)
{

	jetrptcoln.zdrawunderlinelabel(jetGetGraphics2D(), y);

}
public Graphics2D jetPrintBegin()
	throws JetException
{
Graphics2D g;

	// The report is opened first so that the columns can be measured against its graphics before
	// the base print begins.
	g = super.jetOpenReport();
	jetrptcoln.jetInitColumns(g);
	return super.jetPrintBegin();

}

}
