/*
 * Records a whole set of rendering hints and replays it with setRenderingHints, which discards g's
 * earlier hints instead of merging with them.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.NotSerializableException;
import java.util.Map;

public class ZprtcmdsetRenderingHints extends Zprtcmd
{
	public ZprtcmdsetRenderingHints(Map hints) {
		super(CMI_setRenderingHints);
		// Copying into a new RenderingHints keeps later changes to the caller's map out of the
		// recorded command.
		zarg0 = new RenderingHints(hints);
	}

	public ZprtcmdsetRenderingHints() {
		super(CMI_setRenderingHints);
	}

	public void zread(DataInputStream dis) throws Zmsg {
		zarg0 = Zprtcmdutil.zutiRenderingHintsRead(dis);
	}

	public void zreplay(Graphics2D g) {
		g.setRenderingHints(zarg0);
	}

	public void zwrite(DataOutputStream dos) throws Zmsg,NotSerializableException {
		super.zwrite(dos);
		Zprtcmdutil.zutiRenderingHintsWrite(dos,zarg0);
	}

	RenderingHints zarg0;
}
