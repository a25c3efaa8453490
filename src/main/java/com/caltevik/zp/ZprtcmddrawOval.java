/*
 * Records drawOval for streaming and replay; the inherited fields hold the four ints, which
 * zreplay passes as x, y, width and height.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * drawOval(int x, int y, int width, int height);
 */
public class ZprtcmddrawOval extends Zprtcmdbaseint4 {

    public ZprtcmddrawOval(int x, int y, int width, int height) {
        super(CMI_drawOval, x, y, width, height);
    }

    public ZprtcmddrawOval() {
        super(CMI_drawOval);
    }

    public void zreplay(Graphics2D g) {
        g.drawOval(zarg0, zarg1, zarg2, zarg3);
    }
}
