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
	Zprtcmdsetpaint(java.awt.Paint paint) throws java.io.NotSerializableException {
		super(CMI_SETPAINT);
		zarg0 = (java.awt.Paint)Zprtcmdutil.zutiSerializableCopy(paint);
	}

	public Zprtcmdsetpaint() {
		super(CMI_SETPAINT);
	}

	public void zread(java.io.DataInputStream dis) throws Zmsg {
		zarg0 = (java.awt.Paint)Zprtcmdutil.zutiSerializableRead(dis);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.setPaint(zarg0);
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

	java.awt.Paint zarg0;
}
