package com.caltevik.zj;

// a variable of a field
public class Zdbvar
{
	/**
	 * The Zdbd this variable belongs to, kept exactly as passed in.
	 */
	public Zdbd zdd;

	public Zdbvar( Zdbd dd )
	{
		zdd = dd;
	}
}
