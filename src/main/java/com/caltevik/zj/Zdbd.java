package com.caltevik.zj;

/**
 * Description of a table field.
 */
public class Zdbd
{
	public int zfdty;	// type: 2 and 3 are numeric, shown with zdecform
	public int zfdlen;	// length in characters
	public Zformdec zdecform;
	public String zprompt;	// label

	public Zdbd( String prompt, int fdty, int fdlen, Zformdec decform )
	{
		zprompt = prompt;
		zfdty = fdty;
		zfdlen = fdlen;
		zdecform = decform;
	}
}
