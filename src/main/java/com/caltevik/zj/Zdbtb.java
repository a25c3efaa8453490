package com.caltevik.zj;

// a table: its fields in order
public class Zdbtb
{
	public Zdbd[] zfields;

	public Zdbtb( Zdbd[] fields )
	{
		zfields = fields;
	}
}
