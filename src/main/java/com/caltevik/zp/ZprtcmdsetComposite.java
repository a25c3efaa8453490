package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class ZprtcmdsetComposite extends Zprtcmd
{
	public ZprtcmdsetComposite(java.awt.Composite composite) throws java.io.NotSerializableException {
		super(CMI_setComposite);
		zarg0 = (java.awt.Composite)Zprtcmdutil.zutiSerializableCopy(composite);
	}

	public ZprtcmdsetComposite() {
		super(CMI_setComposite);
	}

	public void zread(java.io.DataInputStream dis) throws Zmsg {
		zarg0 = (java.awt.Composite)Zprtcmdutil.zutiSerializableRead(dis);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.setComposite(zarg0);
	}

	public void zwrite(java.io.DataOutputStream dos) throws Zmsg,java.io.NotSerializableException {
		java.io.ByteArrayOutputStream bosarg0 = new java.io.ByteArrayOutputStream();
		Zprtcmdutil.zutiSerializableCreate(bosarg0,zarg0);
		try {
			super.zwrite(dos);
			Zprtcmdutil.zutiSerializableWrite(dos,bosarg0);
		}catch (java.io.IOException ie) {
			throw new Zmsg(ie);
		}
	}

	java.awt.Composite zarg0;
}
