/*
 * Pairs a double value with a unit-of-measure code, both stored as given.
 */
package com.caltevik.zj;

public class Zvaldouble extends Zval
{
	public double zval;
	/**
	 * Meant for Zval.ZUM_NONE or ZUM_PERC, but any int is accepted unchecked.
	 */
	public int zum;

	public Zvaldouble( double v, int u )
	{
		zval = v;
		zum = u;
	}

}
