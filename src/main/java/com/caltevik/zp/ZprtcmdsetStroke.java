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
	public ZprtcmdsetStroke(java.awt.Stroke stroke) throws java.io.NotSerializableException {
		super(CMI_setStroke);
		zarg0 = (java.awt.Stroke)Zprtcmdutil.zutiSerializableCopy(stroke);
	}

	public ZprtcmdsetStroke() {
		super(CMI_setStroke);
	}

	public void zread(java.io.DataInputStream dis) throws Zmsg {
		zarg0 = (java.awt.Stroke)Zprtcmdutil.zutiSerializableRead(dis);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.setStroke(zarg0);
	}

	public void zwrite(java.io.DataOutputStream dos) throws Zmsg,java.io.NotSerializableException {
		java.io.ByteArrayOutputStream bosarg0 = new java.io.ByteArrayOutputStream();
		Zprtcmdutil.zutiSerializableCreate(bosarg0,zarg0);
		super.zwrite(dos);
		try {
			Zprtcmdutil.zutiSerializableWrite(dos,bosarg0);
		}catch (java.io.IOException ie) {
			throw new Zmsg(ie);
		}
	}

	java.awt.Stroke zarg0;
}
