package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Font;
import java.awt.Graphics2D;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

/**
 * Zprtcmdzfontsetfont is subclass of Zprtcmd that allows a Font to be set.
 * @see Font
 * @see Zprtcmd
 * @see Zprint
 */
public class Zprtcmdzfontsetfont extends Zprtcmd
{
	Font	font;

	public Zprtcmdzfontsetfont(Font font) {
		super(CMI_ZFONTSETFONT);
		this.font = font;
	}

	public Zprtcmdzfontsetfont() {
		super(CMI_ZFONTSETFONT);
	}

	public void zread(DataInputStream dis)
		throws Zmsg
	{
		try {
			String fontname = dis.readUTF();
			int fontstyle = dis.readInt();
			float fontsize = dis.readFloat();
			// The Font constructor takes an integer size, so 1 is a placeholder and
			// deriveFont(float) sets the stored fractional size, e.g. 10.5.
			font = new Font(fontname, fontstyle, 1).deriveFont(fontsize);
		} // end try
		catch (IOException ie) {
			throw new Zmsg(ie);
		} // end catch
	}

	/**
	 * Implements Graphics2D.setFont function for Zprint.
	 */
	public void zreplay(Graphics2D g) {
		g.setFont(font);
	}

	public void zwrite(DataOutputStream dos)
		throws Zmsg, NotSerializableException
	{
		super.zwrite(dos);
		try {
			// Only face name, style and float size are stored. Transforms and other attributes of
			// font do not survive a write and read.
			dos.writeUTF(font.getFontName());
			dos.writeInt(font.getStyle());
			dos.writeFloat(font.getSize2D());
		} // end try
		catch (IOException ie) {
			throw new Zmsg(ie);
		} // end catch
	}
}
