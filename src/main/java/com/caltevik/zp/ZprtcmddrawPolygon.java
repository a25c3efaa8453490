/*
 * Records drawPolygon for streaming and replay; the inherited fields hold both coordinate arrays
 * and the point count, which zreplay passes on unchanged.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * drawPolygon(int xPoints[], int yPoints[], int nPoints);
 */
public class ZprtcmddrawPolygon extends Zprtcmdbasepoly3 {

    public ZprtcmddrawPolygon(int xPoints[], int yPoints[], int nPoints) {
        super(CMI_drawPolygon, xPoints, yPoints, nPoints);
    }

    public ZprtcmddrawPolygon() {
        super(CMI_drawPolygon);
    }

    public void zreplay(Graphics2D g) {
        g.drawPolygon(zarg0, zarg1, zarg2);
    }
}
