package com.caltevik.zj;

// a size in points
public class Zdimsize
{
	/**
	 * Width and height are kept as given; any double, negative included, is accepted.
	 */
	public double zwid;
	public double zhgh;

	public Zdimsize( double wid, double hgh )
	{
		zwid = wid;
		zhgh = hgh;
	}
}
