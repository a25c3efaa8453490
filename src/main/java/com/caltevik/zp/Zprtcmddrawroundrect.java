package com.caltevik.zp;

import java.awt.Graphics2D;

/**
 * drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight);
 */
public class Zprtcmddrawroundrect extends Zprtcmdbaseint6 {

    public Zprtcmddrawroundrect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        super(CMI_DRAWROUNDRECT, x, y, width, height, arcWidth, arcHeight);
    }

    public Zprtcmddrawroundrect() {
        super(CMI_DRAWROUNDRECT);
    }

    public void zreplay(Graphics2D g) {
        // arcWidth and arcHeight are the full width and height of each corner arc, so 20 gives a
        // corner radius of 10.
        g.drawRoundRect(zarg0, zarg1, zarg2, zarg3, zarg4, zarg5);
    }
}
