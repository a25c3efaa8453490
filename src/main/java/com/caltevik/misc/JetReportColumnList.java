/*
 * Keeps JetReportColumn objects in the order they were added and builds one Zprtline from them to
 * draw the labels and their underlines.
 */
package com.caltevik.misc;

import com.caltevik.zp.Zprtfield;
import com.caltevik.zp.Zprtline;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.ListIterator;

public class JetReportColumnList
{
Zprtline jetprintline;
ArrayList jetrptcoln = new ArrayList();

public JetReportColumnList()
{


}
public void add(JetReportColumn c)
{

	jetrptcoln.add(c);

}
/**
 * Each column is initialised against g, its Zprtfield goes to the same index it has in the list,
 * and zxposcal then lays out the whole line; both label draws depend on this having run.
 */
public void jetInitColumns(Graphics2D g)
{
Zprtfield[] fieldary = new Zprtfield[jetrptcoln.size()];
JetReportColumn prtfield;
ListIterator lit;
int fidx;

	lit = jetrptcoln.listIterator();
	fidx = -1;
	while (lit.hasNext())
	{
		prtfield = (JetReportColumn)lit.next();
		prtfield.zdrawinit(g);
		fidx++;
		fieldary[fidx] = prtfield.zprtfield;
	}
	jetprintline = new Zprtline(fieldary);
	jetprintline.zxposcal(g,true);

}
public void zdrawlabel(Graphics2D g, int y)
{

	jetprintline.zdrawlabel(g, y);

}
public void zdrawunderlinelabel(Graphics2D g, int y)
{

	jetprintline.zdrawunderlinelabel(g, y);

}
}
