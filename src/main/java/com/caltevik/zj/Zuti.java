package com.caltevik.zj;

import java.awt.Font;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Zuti
{
	// "00" .. "99"
	public static final String[] ZNUMCHARS = Zstrnum.zsn;

	// default window and report font: the logical Dialog font shows Chinese where fonts allow
	public static Font zgetchifont( int size )
	{
		return new Font( "Dialog", Font.PLAIN, size );
	}

	// rounds half up to the given decimals
	public static double znumround( double val, int decimals )
	{
		return new BigDecimal( Double.toString( val ) ).setScale( decimals, RoundingMode.HALF_UP ).doubleValue();
	}

	// blank is 0
	public static double zparsedouble( String srcstr )
	{
		String s = srcstr.trim();
		if ( s.length() == 0 ) return 0;
		return Double.parseDouble( s );
	}

	public static int zparseint( String srcstr ) throws Zmsg
	{
		try
		{
			return Integer.parseInt( srcstr.trim() );
		}
		catch ( NumberFormatException e )
		{
			throw new Zmsg( -1, "Not a number: " + srcstr );
		}
	}

	// "50%" is 0.5 (ZUM_PERC), "300" is 300 (ZUM_NONE)
	public static Zvaldouble zparseperc( String srcstr )
	{
		String s = srcstr.trim();
		if ( s.endsWith( "%" ) )
			return new Zvaldouble( zparsedouble( s.substring( 0, s.length() - 1 ) ) / 100, Zval.ZUM_PERC );
		return new Zvaldouble( zparsedouble( s ), Zval.ZUM_NONE );
	}

	// number of digits after the point of a DecimalFormat pattern
	public static int zstrscale( String pattern )
	{
		int scale = 0;
		int pos = pattern.indexOf( '.' );
		if ( pos == -1 ) return 0;
		for ( pos++; pos < pattern.length(); pos++ )
		{
			char c = pattern.charAt( pos );
			if ( c != '0' && c != '#' ) break;
			scale++;
		}
		return scale;
	}

	public static void zarrayintcopy( int[] src, int srcpos, int[] dst, int dstpos, int len )
	{
		System.arraycopy( src, srcpos, dst, dstpos, len );
	}
}
