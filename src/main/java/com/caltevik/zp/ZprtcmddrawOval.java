package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * drawOval(int x, int y, int width, int height);
 */
public class ZprtcmddrawOval extends Zprtcmdbaseint4 {

    public ZprtcmddrawOval(int x, int y, int width, int height) {
        super(46, x, y, width, height);
    }

    public ZprtcmddrawOval() {
        super(46);
    }

    public void zreplay(Graphics2D graphics2d) {
        graphics2d.drawOval(zarg0, zarg1, zarg2, zarg3);
    }
}
