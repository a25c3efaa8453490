/*
 * Stores a shape and replays it as g's clip, replacing any earlier clip. Building the command can
 * fail with NotSerializableException from the shape base constructor.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.NotSerializableException;

public class ZprtcmdsetClipShape extends Zprtcmdbaseshape1
{
	public ZprtcmdsetClipShape(Shape shape) throws NotSerializableException {
		super(CMI_setClipShape,shape);
	}

	public ZprtcmdsetClipShape() {
		super(CMI_setClipShape);
	}

	public void zreplay(Graphics2D g) {
		g.setClip(zarg0);
	}
}
