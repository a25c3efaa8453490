/*
 * Records fillRect for streaming and replay; the inherited fields hold the four ints, which
 * zreplay passes as x, y, width and height.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * fillRect(int x, int y, int width, int height);
 */
public class ZprtcmdfillRect extends Zprtcmdbaseint4 {

    public ZprtcmdfillRect(int x, int y, int width, int height) {
        super(CMI_fillRect, x, y, width, height);
    }

    public ZprtcmdfillRect() {
        super(CMI_fillRect);
    }

    public void zreplay(Graphics2D g) {
        g.fillRect(zarg0, zarg1, zarg2, zarg3);
    }
}
