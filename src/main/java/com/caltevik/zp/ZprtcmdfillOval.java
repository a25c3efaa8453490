/*
 * Records fillOval for streaming and replay; the inherited fields hold the four ints, which
 * zreplay passes as x, y, width and height.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * fillOval(int x, int y, int width, int height);
 */
public class ZprtcmdfillOval extends Zprtcmdbaseint4 {

    public ZprtcmdfillOval(int x, int y, int width, int height) {
        super(CMI_fillOval, x, y, width, height);
    }

    public ZprtcmdfillOval() {
        super(CMI_fillOval);
    }

    public void zreplay(Graphics2D g) {
        g.fillOval(zarg0, zarg1, zarg2, zarg3);
    }
}
