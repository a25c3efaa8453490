/*
 * Records an absolute transform as a delta from the recording graphics' zorigTransform, so replay
 * reproduces it relative to the target's own zorigTransform. For example, recording scale 4 where
 * zorigTransform is scale 2 stores scale 2. Replaying that on a target whose zorigTransform is
 * scale 3 then sets scale 6. zreplay casts g to Zgraspace, so the target must be of that type.
 */
package com.caltevik.zp;

import com.caltevik.zw.Zgraspace;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

public class ZprtcmdsetTransform extends Zprtcmdbasedouble6
{
	public ZprtcmdsetTransform(Zgraspace g,AffineTransform transform) {
		super(CMI_setTransform,0,0,0,0,0,0);
		AffineTransform delta_transform = null;
		try {
			delta_transform =  g.zorigTransform.createInverse();
			delta_transform.concatenate(transform);
		}catch (NoninvertibleTransformException nte) {
			// If the original transform cannot be inverted, a fixed matrix with every entry 1 is
			// stored instead.
			delta_transform = new AffineTransform(1,1,1,1,1,1);
		}
		double m[] = new double[6];
		delta_transform.getMatrix(m);
		zarg0 = m[0];
		zarg1 = m[1];
		zarg2 = m[2];
		zarg3 = m[3];
		zarg4 = m[4];
		zarg5 = m[5];
	}

	public ZprtcmdsetTransform() {
		super(CMI_setTransform);
	}

	public void zreplay(Graphics2D g) {
		AffineTransform delta_transform =
				new AffineTransform(zarg0,zarg1,zarg2,zarg3,zarg4,zarg5);
		Zgraspace gs = (Zgraspace)g;
		// preConcatenate gives zorigTransform times delta, which cancels the inverse taken when
		// recording.
		delta_transform.preConcatenate(gs.zorigTransform);
		gs.setTransform(delta_transform);
	}
}
