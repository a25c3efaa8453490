package com.caltevik.zj;

// a record of a table: a Znumdec for numeric fields, a String otherwise
public class Zdbrec
{
	public Object[] zvals;

	public Zdbrec( Zdbtb tb )
	{
		zvals = new Object[tb.zfields.length];
	}
}
