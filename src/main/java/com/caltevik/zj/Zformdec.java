package com.caltevik.zj;

import java.text.DecimalFormat;

/**
 * DecimalFormat that shows a given text for zero.
 */
public class Zformdec extends DecimalFormat
{
	String zformstr;	// pattern as given
	String zzerotext;	// shown for 0

	public Zformdec( String pattern, String zerotext )
	{
		super( pattern );
		zformstr = pattern;
		zzerotext = zerotext;
	}

	public String zformat( double val )
	{
		if ( val == 0 ) return zzerotext;
		return format( val );
	}

	public String zformstrget()
	{
		return zformstr;
	}
}
