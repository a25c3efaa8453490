/*
 * Records a Stroke and replays it with setStroke. The constructor keeps a copy made by
 * Zprtcmdutil.zutiSerializableCopy, and zread rebuilds it with zutiSerializableRead. zwrite emits
 * the base record followed by the serialized stroke bytes.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.Stroke;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class ZprtcmdsetStroke extends Zprtcmd
{
	public ZprtcmdsetStroke(Stroke stroke) throws NotSerializableException {
		super(CMI_setStroke);
		zarg0 = (Stroke)Zprtcmdutil.zutiSerializableCopy(stroke);
	}

	public ZprtcmdsetStroke() {
		super(CMI_setStroke);
	}

	public void zread(DataInputStream dis) throws Zmsg {
		zarg0 = (Stroke)Zprtcmdutil.zutiSerializableRead(dis);
	}

	public void zreplay(Graphics2D g) {
		g.setStroke(zarg0);
	}

	public void zwrite(DataOutputStream dos) throws Zmsg,NotSerializableException {
		ByteArrayOutputStream bosarg0 = new ByteArrayOutputStream();
		// Serializing into memory before the base record means a failure here leaves dos
		// untouched; only an IOException from the final write is turned into Zmsg.
		Zprtcmdutil.zutiSerializableCreate(bosarg0,zarg0);
		super.zwrite(dos);
		try {
			Zprtcmdutil.zutiSerializableWrite(dos,bosarg0);
		}catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	Stroke zarg0;
}
