/*
 * Records fillPolygon for streaming and replay; the inherited fields hold both coordinate arrays
 * and the point count, which zreplay passes on unchanged.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * fillPolygon(int xPoints[], int yPoints[], int nPoints);
 */
public class ZprtcmdfillPolygon extends Zprtcmdbasepoly3 {

    public ZprtcmdfillPolygon(int xPoints[], int yPoints[], int nPoints) {
        super(CMI_fillPolygon, xPoints, yPoints, nPoints);
    }

    public ZprtcmdfillPolygon() {
        super(CMI_fillPolygon);
    }

    public void zreplay(Graphics2D g) {
        g.fillPolygon(zarg0, zarg1, zarg2);
    }
}
