/*
 * Records fill of a Shape for streaming and replay; the base class stores the shape, and its
 * constructor may throw NotSerializableException.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.NotSerializableException;

/**
 * fill(Shape shape);
 */
public class Zprtcmdfill extends Zprtcmdbaseshape1 {

    public Zprtcmdfill(Shape shape) throws NotSerializableException {
        super(CMI_fill, shape);
    }

    public Zprtcmdfill() {
        super(CMI_fill);
    }

    public void zreplay(Graphics2D g) {
        g.fill(zarg0);
    }
}
