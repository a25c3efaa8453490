/*
 * Builds a column report on the Graphics2D report base. Columns are registered as JetDataField
 * objects in one JetDataList. They are laid out once when printing begins. Column headings are
 * then drawn at a running vertical position held by the report. jetPrintBegin must run before any
 * heading is drawn, because it resets that position, opens the report and computes the column
 * layout; jetAdvanceY moves the position between drawn lines.
 */
package com.caltevik.misc;

import com.caltevik.report.JetException;
import com.caltevik.report.JetGraphics2DReport;
import com.caltevik.zj.Zformdec;

import java.awt.Graphics2D;
import java.math.BigDecimal;

public class JetColReport extends JetGraphics2DReport implements JetDataSetListener
{
JetDataSet jetdataset = new JetDataSet();
JetDataList jetrptcoln = new JetDataList();
/**
 * Current vertical drawing position. jetPrintBegin resets it to 0 and jetAdvanceY moves it; both
 * heading draws use it as their y.
 */
int jetcury;

public JetColReport(String reportname, String reportdes)
{
	super(reportname,reportdes);

}
/**
 * Registers a column without caller coordinates: the field gets x of -1 and y of 0, while
 * JetDefColumn passes the caller's x and y through.
 */
public JetDataField JetAddColumn(String label, int fieldwidnumchar)
{
JetDataField coln;

	coln = new JetDataField(-1, 0, label, fieldwidnumchar);
	jetrptcoln.add(coln);
	return coln;

}
public JetDataField JetAddColumn(String label, Zformdec decform)
{
JetDataField coln;

	coln = new JetDataField(-1, 0, label, decform);
	jetrptcoln.add(coln);
	return coln;

}
/**
 * Moves the heading position forward by incre. For example, 0 followed by jetAdvanceY(14) draws
 * the next heading at y 14.
 */
public void jetAdvanceY(int incre)
{
	jetcury += incre;

}
public void jetDataBegin()
{

}
public void jetDataCommit()
{

}
public void jetDataEnd()
{

}
public JetDataField JetDefColumn(int x, int y, String label, int fieldwidnumchar)
{
JetDataField coln;

	coln = new JetDataField(x,y,label, fieldwidnumchar);
	jetrptcoln.add(coln);
	return coln;

}
public JetDataField JetDefColumn(int x, int y, String label, Zformdec decform)
{
JetDataField coln;

	coln = new JetDataField(x, y, label, decform);
	jetrptcoln.add(coln);
	return coln;

}
public JetDataSet jetDefGroup(JetDataField f1, JetDataField f2)
{
	return null;

}
public JetDataSet jetDefGroup(JetDataField f1)
{
	return null;

}
public void jetDrawColumnHead()
{

	// The list's print line exists only after jetInitColumns, so this works only after
	// jetPrintBegin.
	jetrptcoln.zdrawlabel(jetGetGraphics2D(), jetcury);

}
public void jetDrawColumnHeadUnderline()
{

	jetrptcoln.zdrawunderlinelabel(jetGetGraphics2D(), jetcury);

}
public void jetGroupBegin(JetDataSet thisgroup)
	throws JetException
{

}
public void jetGroupEnd(JetDataSet thisgroup)
	throws JetException
{

}
public void jetNewRow()
{

}
public Graphics2D jetPrintBegin()
	throws JetException
{
Graphics2D g;

	// Order matters here: jetOpenReport supplies the graphics that the columns are initialised and
	// positioned against, and only after that does the base class start printing.
	jetcury = 0;
	g = super.jetOpenReport();
	jetrptcoln.jetInitColumns(g);
	return super.jetPrintBegin();

}

public void jetPrintColumn(String columnId, BigDecimal n)
{

}
public void jetPrintColumn(String columnId, String s)
{

}
public void jetPrintString(String left, String center, String right)
{

}

}
