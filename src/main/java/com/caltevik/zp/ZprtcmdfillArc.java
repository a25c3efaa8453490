package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * fillArc(int x, int y, int width, int height, int startAngle, int arcAngle);
 */
public class ZprtcmdfillArc extends Zprtcmdbaseint6 {

    public ZprtcmdfillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        super(CMI_fillArc, x, y, width, height, startAngle, arcAngle);
    }

    public ZprtcmdfillArc() {
        super(CMI_fillArc);
    }

    public void zreplay(Graphics2D g) {
        // Angles are in degrees, with 0 at three o'clock and positive counterclockwise; e.g.
        // startAngle 0 with arcAngle 90 fills the upper-right quarter.
        g.fillArc(zarg0, zarg1, zarg2, zarg3, zarg4, zarg5);
    }
}
