/*
 * Records the drawImage form that copies a source rectangle of an image into a destination
 * rectangle, scaling as needed, so the call can be streamed and replayed. zwrite emits the image
 * and then the eight corner coordinates, destination corners first. zread reads them back in that
 * same order, and zreplay repeats the call with a null observer.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

/**
 * drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer);
 */
public class ZprtcmddrawImage9 extends Zprtcmd {

    Image image;
    /**
     * Destination corners are (dx1, dy1) and (dx2, dy2); with source corners (0,0) and (50,50) and
     * destination corners (0,0) and (100,100), the source area is drawn at twice its size.
     */
    int dx1;
    int dy1;
    int dx2;
    int dy2;
    int sx1;
    int sy1;
    int sx2;
    int sy2;

    public ZprtcmddrawImage9(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
        super(CMI_drawImage9);
        this.image = image;
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.sx1 = sx1;
        this.sy1 = sy1;
        this.sx2 = sx2;
        this.sy2 = sy2;
    }

    public ZprtcmddrawImage9() {
        super(CMI_drawImage9);
    }

    public void zread(DataInputStream dis) throws Zmsg {
        try {
            image = Zprtcmdutil.zutiImageRead(dis);
            dx1 = dis.readInt();
            dy1 = dis.readInt();
            dx2 = dis.readInt();
            dy2 = dis.readInt();
            sx1 = dis.readInt();
            sy1 = dis.readInt();
            sx2 = dis.readInt();
            sy2 = dis.readInt();
        } catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }

    public void zreplay(Graphics2D g) {
        g.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
    }

    public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
        super.zwrite(dos);
        try {
            Zprtcmdutil.zutiImageWrite(dos, image);
            dos.writeInt(dx1);
            dos.writeInt(dy1);
            dos.writeInt(dx2);
            dos.writeInt(dy2);
            dos.writeInt(sx1);
            dos.writeInt(sy1);
            dos.writeInt(sx2);
            dos.writeInt(sy2);
        } catch(NotSerializableException nse) {
            throw nse;
        } catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }
}
