package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Font;
import java.awt.Graphics2D;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

/**
 * Zprtcmdzfontnameset is subclass of Zprtcmd that allows the font name of a Font object to be set.
 * @see Font
 * @see Zprtcmd
 * @see Zprint
 */
public class Zprtcmdzfontnameset extends Zprtcmd
{
	String	fontName;

	public Zprtcmdzfontnameset(String fontname) {
		super(CMI_ZFONTNAMESET);
		fontName = fontname;
	}

	public Zprtcmdzfontnameset() {
		super(CMI_ZFONTNAMESET);
	}

	public void zread(DataInputStream dis)
		throws Zmsg
	{
		try {
			fontName = dis.readUTF();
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
		// Keeps the current style, but getSize is an integer, so a fractional point size such as
		// 10.5 is lost.
		f = new Font(fontName, f.getStyle(), f.getSize());
		g.setFont(f);
	}

	public void zwrite(DataOutputStream dos)
		throws Zmsg, NotSerializableException
	{
		super.zwrite(dos);
		try {
			// The name follows the data written by super.zwrite, and zread reads only this field.
			// A name over 65535 encoded bytes makes writeUTF throw UTFDataFormatException, which
			// arrives as Zmsg.
			dos.writeUTF(fontName);
		} // end try
		catch (NotSerializableException nse) {
			throw nse;
		} // end catch
		catch (IOException ie) {
			throw new Zmsg(ie);
		} // end catch
	}
}
