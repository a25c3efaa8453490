/*
 * Static pass-throughs that expose two Zprtutil position calculations for a string on a page
 * format.
 */
package com.caltevik.misc;

import com.caltevik.zp.Zprtutil;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

public class JetPageUtil
{


public static float zposcencal(Graphics2D g, PageFormat pgformat, String srcstr)
{

	return Zprtutil.zposcencal(g, pgformat, srcstr);

}
public static float zposendcal(Graphics2D g, PageFormat pgformat, String srcstr)
{

	return Zprtutil.zposendcal(g, pgformat, srcstr);

}
}
