/*
 * Holds a preview frame, built for a language and a country code, and a spool entry. A Zmsg raised
 * while the frame is created is rethrown as a JetException carrying its zrsco and zmsgs.
 */
package com.caltevik.misc;

import com.caltevik.report.JetException;
import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Zrscbun;
import com.caltevik.zj.Zuti;
import com.caltevik.zp.Zprtpvwframe;

import java.awt.Image;

public class JetPreviewer
{
public Zprtpvwframe zpvwframe;
JetSpoolEntry zjse;

public JetPreviewer(String languagecode, String countrycode)
	throws JetException
{

	try { zpvwframe = new Zprtpvwframe(languagecode, countrycode, Zuti.zgetchifont(12), Zrscbun.zrscbun); }
	catch(Zmsg m) {throw new JetException(m.zrsco, m.zmsgs); }

}

//init zprtpvwframe
public void jetInit(Image origimage)
{
	// The frame is created in the constructor, so this call is valid on any successfully
	// constructed previewer.
	zpvwframe.init(origimage);

}
public void jetSetSpoolEntry(JetSpoolEntry jse)
{

	zjse = jse;

}
}
