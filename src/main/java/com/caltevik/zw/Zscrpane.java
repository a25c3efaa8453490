package com.caltevik.zw;

/**
<pre>
Location and shape constants for screen panes.
</pre>
*/
public class Zscrpane {
	/**
	 * These do not match the Zloc constants: ZLOC_LEFT is 3 while Zloc.LEFT is 4.
	 */
	public static final int ZLOC_TOP = 1;
	public static final int ZLOC_BOTTOM = 2;
	public static final int ZLOC_LEFT = 3;
	public static final int ZLOC_RIGHT = 4;

	public static final int ZSHAPE_RECT = 1;
	public static final int ZSHAPE_TRIANGLE = 2;
	public static final int ZSHAPE_CIRCLE = 3;
}
