package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.NotSerializableException;

public class ZprtcmdsetRenderingHint extends Zprtcmd
{
	public ZprtcmdsetRenderingHint(java.awt.RenderingHints.Key key,Object value) {
		super(CMI_setRenderingHint);
		zarg0 = key;
		zarg1 = value;
	}

	public ZprtcmdsetRenderingHint() {
		super(CMI_setRenderingHint);
	}

	public void zread(java.io.DataInputStream dis) throws Zmsg {
		Object rh[] = Zprtcmdutil.zutiRenderingHintRead(dis);
		zarg0 = (java.awt.RenderingHints.Key)rh[0];
		zarg1 = (Object)rh[1];
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.setRenderingHint(zarg0,zarg1);
	}

	public void zwrite(java.io.DataOutputStream dos) throws Zmsg,java.io.NotSerializableException {
		super.zwrite(dos);
		Zprtcmdutil.zutiRenderingHintWrite(dos,zarg0,(Object)zarg1);
	}

	java.awt.RenderingHints.Key zarg0;
	Object zarg1;
}
