package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * fillArc(int x, int y, int width, int height, int startAngle, int arcAngle);
 */
public class ZprtcmdfillArc extends Zprtcmdbaseint6 {

    public ZprtcmdfillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        super(53, x, y, width, height, startAngle, arcAngle);
    }

    public ZprtcmdfillArc() {
        super(53);
    }

    public void zreplay(Graphics2D graphics2d) {
        graphics2d.fillArc(zarg0, zarg1, zarg2, zarg3, zarg4, zarg5);
    }
}
