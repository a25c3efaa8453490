package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Font;
import java.awt.Graphics2D;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

/**
 * Zprtcmdzfontset is subclass of Zprtcmd that allows the name, style and size of a Font object to be set.
 * @see Font
 * @see Zprtcmd
 * @see Zprint
 */
public class Zprtcmdzfontset extends Zprtcmd
{
	String	fontName;
	int		fontStyle;
	int		fontSize;

	public Zprtcmdzfontset(String newname, int style, int size) {
		super(CMI_ZFONTSET);
		fontName = newname;
		fontStyle = style;
		fontSize = size;
	}

	public Zprtcmdzfontset() {
		super(CMI_ZFONTSET);
	}

	public void zread(DataInputStream dis)
		throws Zmsg
	{
		try {
			fontName = dis.readUTF();
			fontStyle = dis.readInt();
			fontSize = dis.readInt();
		} // end try
		catch (IOException ie) {
			throw new Zmsg(ie);
		} // end catch
	}

	/**
	 * Implements Graphics2D.setFont function for Zprint.
	 */
	public void zreplay(Graphics2D g) {
		// Name, style and size are all replaced, so nothing is taken from the current font.
		Font f = new Font(fontName, fontStyle, fontSize);
		g.setFont(f);
	}

	public void zwrite(DataOutputStream dos)
		throws Zmsg, NotSerializableException
	{
		super.zwrite(dos);
		try {
			// Written in the order zread reads them: name, style, size.
			dos.writeUTF(fontName);
			dos.writeInt(fontStyle);
			dos.writeInt(fontSize);
		} // end try
		catch (IOException ie) {
			throw new Zmsg(ie);
		} // end catch
	}
}
