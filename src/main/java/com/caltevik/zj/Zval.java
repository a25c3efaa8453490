package com.caltevik.zj;

/**
 * Base type for values. The ZUM_ codes are unit-of-measure codes.
 */
public class Zval {

	public Zval() {
	} // end constructor

	// zum types: unit of measure:
	public static final int ZUM_NONE = 1;
	public static final int ZUM_PERC = 2;

} // end class Zval
