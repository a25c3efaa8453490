package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Font;
import java.awt.Graphics2D;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

/**
 * Zprtcmdzfontsizeset is subclass of Zprtcmd that allows the size of a Font object to be set.
 * @see Font
 * @see Zprtcmd
 * @see Zprint
 */
public class Zprtcmdzfontsizeset extends Zprtcmd
{
	float	fontSize;

	public Zprtcmdzfontsizeset(float newsize) {
		super(CMI_ZFONTSIZESET);
		fontSize = newsize;
	}

	public Zprtcmdzfontsizeset() {
		super(CMI_ZFONTSIZESET);
	}

	public void zread(DataInputStream dis)
		throws Zmsg
	{
		try {
			fontSize = dis.readFloat();
		} // end try
		catch (IOException ie) {
			throw new Zmsg(ie);
		} // end catch
	}

	/**
	 * Implements Graphics2D.setFont function for Zprint.
	 */
	public void zreplay(Graphics2D g) {
		Font f = g.getFont();
		// fontSize is a float, so this calls deriveFont(float) and changes only the size. An int
		// argument would select deriveFont(int) and change the style instead.
		f = f.deriveFont(fontSize);
		g.setFont(f);
	}

	public void zwrite(DataOutputStream dos)
		throws Zmsg, NotSerializableException
	{
		super.zwrite(dos);
		try {
			dos.writeFloat(fontSize);
		} // end try
		catch (IOException ie) {
			throw new Zmsg(ie);
		} // end catch
	}
}
