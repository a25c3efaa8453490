/*
 * Records one rendering-hint key and value and replays them with setRenderingHint, which changes
 * only that key. zwrite and zread hand the pair to Zprtcmdutil, which reads it back as a
 * two-element array.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.NotSerializableException;

public class ZprtcmdsetRenderingHint extends Zprtcmd
{
	public ZprtcmdsetRenderingHint(RenderingHints.Key key,Object value) {
		super(CMI_setRenderingHint);
		zarg0 = key;
		zarg1 = value;
	}

	public ZprtcmdsetRenderingHint() {
		super(CMI_setRenderingHint);
	}

	public void zread(DataInputStream dis) throws Zmsg {
		Object rh[] = Zprtcmdutil.zutiRenderingHintRead(dis);
		// Element 0 is the key and element 1 is the value, the same order zwrite passes them.
		zarg0 = (RenderingHints.Key)rh[0];
		zarg1 = rh[1];
	}

	public void zreplay(Graphics2D g) {
		g.setRenderingHint(zarg0,zarg1);
	}

	public void zwrite(DataOutputStream dos) throws Zmsg,NotSerializableException {
		super.zwrite(dos);
		Zprtcmdutil.zutiRenderingHintWrite(dos,zarg0,zarg1);
	}

	RenderingHints.Key zarg0;
	Object zarg1;
}
