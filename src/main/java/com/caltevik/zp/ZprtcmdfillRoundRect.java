package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight);
 */
public class ZprtcmdfillRoundRect extends Zprtcmdbaseint6 {

    public ZprtcmdfillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        super(CMI_fillRoundRect, x, y, width, height, arcWidth, arcHeight);
    }

    public ZprtcmdfillRoundRect() {
        super(CMI_fillRoundRect);
    }

    public void zreplay(Graphics2D g) {
        // arcWidth and arcHeight are full corner-arc diameters; e.g. 20 by 20 rounds each corner
        // with radius 10.
        g.fillRoundRect(zarg0, zarg1, zarg2, zarg3, zarg4, zarg5);
    }
}
