/*
 * Stores an affine matrix and replays it by concatenating it onto g's current transform instead of
 * replacing that transform.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class Zprtcmdtransform extends Zprtcmdbasedouble6
{
	public Zprtcmdtransform(AffineTransform transform) {
		super(CMI_transform,0,0,0,0,0,0);
		double m[] = new double[6];
		// getMatrix returns the six entries in the order the six-argument AffineTransform
		// constructor takes them, so zreplay rebuilds the same matrix.
		transform.getMatrix(m);
		zarg0 = m[0];
		zarg1 = m[1];
		zarg2 = m[2];
		zarg3 = m[3];
		zarg4 = m[4];
		zarg5 = m[5];
	}

	public Zprtcmdtransform() {
		super(CMI_transform);
	}

	public void zreplay(Graphics2D g) {
		AffineTransform t =
			new AffineTransform(zarg0,zarg1,zarg2,zarg3,zarg4,zarg5);
		g.transform(t);
	}
}
