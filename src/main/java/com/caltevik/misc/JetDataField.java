/*
 * Wraps one Zprtfield, built from a position, a label and either a character width or a decimal
 * format. It also holds a single data value as a string, a BigDecimal or both. Drawing calls are
 * delegated to the wrapped field.
 */
package com.caltevik.misc;

import com.caltevik.zj.Zdbd;
import com.caltevik.zj.Zdbvar;
import com.caltevik.zj.Zformdec;
import com.caltevik.zp.Zprtfield;
import com.caltevik.zp.Zprtproc;

import java.awt.Graphics2D;
import java.math.BigDecimal;

public class JetDataField
{
Zprtfield zprtfield;
String jetfieldid;
/**
 * Data value slots. Setting one slot never clears the other, and the string slot takes precedence
 * in both getters.
 */
String jetcoldatastr;
BigDecimal jetcoldataval;

public JetDataField(int x, int y, String label, int fieldwidnumchar)
{

	zaaini(x,y,label,fieldwidnumchar);

}
public JetDataField(Zprtproc prtjob,
	int x, int y,
	String label,
	Zdbd dbfield)
{

	// Field types 2 and 3 are laid out with the field's decimal format; any other type is sized by
	// its field length in characters.
	if (dbfield.zfdty == 2 ||
		dbfield.zfdty == 3)
	{
		zaaini(x,y,label,dbfield.zdecform);
	}
	else
	{
		zaaini(x,y,label,dbfield.zfdlen);
	}

}
public JetDataField(Zprtproc prtjob,
	int x, int y,
	Zdbd dbfield)
{

	// The label is taken from the field's zprompt, and the decimal format is used whatever the
	// field type.
	zaaini(x,y,dbfield.zprompt,dbfield.zdecform);

}
public JetDataField(int x, int y, String label, Zdbvar dbvar)
{

	zaaini(x,y,label,dbvar.zdd.zdecform);

}
public JetDataField(int x, int y, String label, Zformdec decform)
{

	zaaini(x,y,label,decform);

}
void zaaini(int x, int y, String label, int fieldwidnumchar)
{

	zprtfield = new Zprtfield(null,x,y,label, fieldwidnumchar);

}
void zaaini(int x, int y, String label, Zformdec decform)
{

	zprtfield = new Zprtfield(null,x,y,label, decform);

}
/**
 * A stored string wins and is parsed by the BigDecimal constructor, so "12.50" yields 12.50 and a
 * non-numeric string throws NumberFormatException.
 */
public BigDecimal jetGetNumber()
{

	if (jetcoldatastr != null)
	{
		return new BigDecimal(jetcoldatastr);
	}
	return jetcoldataval;

}
/**
 * A stored string is returned first. For example, after jetSetData("7") and then jetSetData(new
 * BigDecimal("9")), this still returns "7".
 */
public String jetGetString()
{

	if (jetcoldatastr != null)
	{
		return jetcoldatastr;
	}
	return jetcoldataval.toString();

}
public void jetSetData(String s)
{

	jetcoldatastr = s;

}
public void jetSetData(BigDecimal b)
{

	jetcoldataval = b;

}
public void zdrawbigdecimal(Graphics2D g, int y, BigDecimal srcval)
{

	// The value goes through doubleValue, so any digits beyond double precision are lost before
	// drawing.
	zprtfield.zdrawdouble(g, y, srcval.doubleValue());

}
public void zdrawdouble(Graphics2D g, int y, double srcval)
{

	zprtfield.zdrawdouble(g,y,srcval);

}
public void zdrawinit(Graphics2D g)
{

	zprtfield.zdrawinit(g);

}
public void zdrawstring(Graphics2D g, int y, String srcstr)
{

	zprtfield.zdrawstring(g,y,srcstr);

}
public int zwidcharget()
{

	return zprtfield.zwidcharget();

}

}
