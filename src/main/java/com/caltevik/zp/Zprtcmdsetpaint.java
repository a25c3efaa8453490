/*
 * Records a Paint and replays it with setPaint. The constructor stores a zutiSerializableCopy of
 * the paint, and zread restores it with zutiSerializableRead. zwrite puts the buffered serialized
 * bytes after the base record.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class Zprtcmdsetpaint extends Zprtcmd
{
	/**
	 * This constructor is package-private, so only code in this package can record a paint through
	 * it; the no-argument constructor stays public.
	 */
	Zprtcmdsetpaint(Paint paint) throws NotSerializableException {
		super(CMI_SETPAINT);
		zarg0 = (Paint)Zprtcmdutil.zutiSerializableCopy(paint);
	}

	public Zprtcmdsetpaint() {
		super(CMI_SETPAINT);
	}

	public void zread(DataInputStream dis) throws Zmsg {
		zarg0 = (Paint)Zprtcmdutil.zutiSerializableRead(dis);
	}

	public void zreplay(Graphics2D g) {
		g.setPaint(zarg0);
	}

	public void zwrite(DataOutputStream dos) throws Zmsg,NotSerializableException {
		ByteArrayOutputStream bosarg0 = new ByteArrayOutputStream();
		// Buffering first means a serialization failure cannot leave a base record in dos without
		// its paint bytes.
		Zprtcmdutil.zutiSerializableCreate(bosarg0,zarg0);
		super.zwrite(dos);
		try {
			Zprtcmdutil.zutiSerializableWrite(dos,bosarg0);
		}catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	Paint zarg0;
}
