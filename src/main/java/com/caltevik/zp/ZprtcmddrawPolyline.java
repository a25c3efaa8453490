package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * drawPolyline(int[] xPoints, int[] yPoints, int nPoints);
 */
public class ZprtcmddrawPolyline extends Zprtcmdbasepoly3 {

    public ZprtcmddrawPolyline(int xPoints[], int yPoints[], int nPoints) {
        super(56, xPoints, yPoints, nPoints);
    }

    public ZprtcmddrawPolyline() {
        super(56);
    }

    public void zreplay(Graphics2D graphics2d) {
        graphics2d.drawPolyline(zarg0, zarg1, zarg2);
    }
}
