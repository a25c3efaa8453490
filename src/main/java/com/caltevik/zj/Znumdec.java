package com.caltevik.zj;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal number of a given scale, rounded half up.
 */
public class Znumdec extends BigDecimal
{
	public Znumdec( double val, int scale )
	{
		super( new BigDecimal( Double.toString( val ) ).setScale( scale, RoundingMode.HALF_UP ).unscaledValue(), scale );
	}
}
