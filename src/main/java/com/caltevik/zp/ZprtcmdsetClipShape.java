package com.caltevik.zp;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.NotSerializableException;

public class ZprtcmdsetClipShape extends Zprtcmdbaseshape1
{
	public ZprtcmdsetClipShape(java.awt.Shape shape) throws java.io.NotSerializableException {
		super(CMI_setClipShape,shape);
	}

	public ZprtcmdsetClipShape() {
		super(CMI_setClipShape);
	}

	public void zreplay(java.awt.Graphics2D g) {
		g.setClip(zarg0);
	}
}
