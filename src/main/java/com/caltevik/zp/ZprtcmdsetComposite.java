/*
 * Records a Composite and replays it with setComposite. The constructor stores the result of
 * Zprtcmdutil.zutiSerializableCopy rather than the caller's object. zread rebuilds the value with
 * zutiSerializableRead, and zwrite emits the base record followed by the serialized bytes.
 */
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
	public ZprtcmdsetComposite(Composite composite) throws NotSerializableException {
		super(CMI_setComposite);
		zarg0 = (Composite)Zprtcmdutil.zutiSerializableCopy(composite);
	}

	public ZprtcmdsetComposite() {
		super(CMI_setComposite);
	}

	public void zread(DataInputStream dis) throws Zmsg {
		zarg0 = (Composite)Zprtcmdutil.zutiSerializableRead(dis);
	}

	public void zreplay(Graphics2D g) {
		g.setComposite(zarg0);
	}

	public void zwrite(DataOutputStream dos) throws Zmsg,NotSerializableException {
		ByteArrayOutputStream bosarg0 = new ByteArrayOutputStream();
		// Serializing into a memory buffer first means a failure here stops zwrite before anything
		// reaches dos.
		Zprtcmdutil.zutiSerializableCreate(bosarg0,zarg0);
		try {
			super.zwrite(dos);
			Zprtcmdutil.zutiSerializableWrite(dos,bosarg0);
		}catch (IOException ie) {
			throw new Zmsg(ie);
		}
	}

	Composite zarg0;
}
