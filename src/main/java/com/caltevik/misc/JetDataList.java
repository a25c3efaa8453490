/*
 * Keeps JetDataField objects in the order they were added. On initialisation it turns them into
 * one Zprtline, which then draws the column labels and their underlines.
 */
package com.caltevik.misc;

import com.caltevik.zp.Zprtfield;
import com.caltevik.zp.Zprtline;

import java.awt.Graphics2D;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ListIterator;

public class JetDataList
{
/**
 * This stays null until jetInitColumns runs, and both label draws depend on it.
 */
Zprtline jetprintline;
ArrayList jetrptcoln = new ArrayList();

public JetDataList()
{


}
public void add(JetDataField c)
{

	jetrptcoln.add(c);

}
public JetDataField jetGetField(String fieldid)
{

	return null;

}
public BigDecimal jetGetFieldNumber(String fieldid)
{

	return jetGetField(fieldid).jetGetNumber();

}
public String jetGetFieldString(String fieldid)
{

	return jetGetField(fieldid).jetGetString();

}
/**
 * Initialises each field against g and stores its Zprtfield at the same index it has in the list.
 * fidx starts at -1, so the first increment lands on 0. zxposcal then computes the horizontal
 * positions for the whole line.
 */
public void jetInitColumns(Graphics2D g)
{
Zprtfield[] fieldary = new Zprtfield[jetrptcoln.size()];
JetDataField prtfield;
ListIterator lit;
int fidx;

	lit = jetrptcoln.listIterator();
	fidx = -1;
	while (lit.hasNext())
	{
		prtfield = (JetDataField)lit.next();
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
