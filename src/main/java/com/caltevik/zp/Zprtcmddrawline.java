package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * drawLine(int x1, int y1, int x2, int y2);
 */
public class Zprtcmddrawline extends Zprtcmdbaseint4 {

    public Zprtcmddrawline(int x1, int y1, int x2, int y2) {
        super(CMI_DRAWLINE, x1, y1, x2, y2);
    }

    public Zprtcmddrawline() {
        super(CMI_DRAWLINE);
    }

    public void zreplay(Graphics2D g) {
        // Uses the color, stroke and transform that g has at replay time, not those in effect when
        // the command was recorded.
        g.drawLine(zarg0, zarg1, zarg2, zarg3);
    }
}
