/*
 * Records drawPolyline, an open chain of segments unlike drawPolygon, for streaming and replay;
 * the inherited fields hold both coordinate arrays and the point count.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * drawPolyline(int[] xPoints, int[] yPoints, int nPoints);
 */
public class ZprtcmddrawPolyline extends Zprtcmdbasepoly3 {

    public ZprtcmddrawPolyline(int xPoints[], int yPoints[], int nPoints) {
        super(CMI_drawPolyline, xPoints, yPoints, nPoints);
    }

    public ZprtcmddrawPolyline() {
        super(CMI_drawPolyline);
    }

    public void zreplay(Graphics2D g) {
        g.drawPolyline(zarg0, zarg1, zarg2);
    }
}
