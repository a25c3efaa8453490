/*
 * Filled once at class load; values below 10 get a leading zero, so 7 gives "07".
 */
package com.caltevik.zj;

public class Zstrnum
{
	// "00" .. "99", indexed by value
	public static final String[] zsn = new String[100];

	static
	{
		for ( int i = 0; i < 100; i++ )
			zsn[i] = ( i < 10 ? "0" : "" ) + i;
	}
}
