/*
 * Records a scaled drawImage call that also carries a background colour, so it can be streamed and
 * replayed later. zwrite writes the fields in the order image, x, y, width, height, colour, and
 * zread must read them back in exactly that order or every later value shifts. zreplay repeats the
 * call with a null observer.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

/**
 * drawImage(Image img, int dx, int dy, int width, int height, Color bgcolor, ImageObserver observer);
 */
public class ZprtcmddrawImage6 extends Zprtcmd {

    Image image;
    int x;
    int y;
    int width;
    int height;
    /**
     * Colour used for the image's transparent pixels when the call is replayed.
     */
    Color bgcolor;

    /**
     * The observer is accepted but not kept.
     */
    public ZprtcmddrawImage6(Image image, int x, int y, int width,
                             int height, Color bgcolor, ImageObserver observer) {
        super(CMI_drawImage6);
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.bgcolor = bgcolor;
    }

    public ZprtcmddrawImage6() throws NotSerializableException {
        super(CMI_drawImage6);
    }

    public void zread(DataInputStream dis) throws Zmsg {
        try {
            image = Zprtcmdutil.zutiImageRead(dis);
            x = dis.readInt();
            y = dis.readInt();
            width = dis.readInt();
            height = dis.readInt();
            bgcolor = Zprtcmdutil.zutiColorRead(dis);
        } catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }

    public void zreplay(Graphics2D g) {
        g.drawImage(image, x, y, width, height, bgcolor, null);
    }

    public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
        super.zwrite(dos);
        try {
            Zprtcmdutil.zutiImageWrite(dos, image);
            dos.writeInt(x);
            dos.writeInt(y);
            dos.writeInt(width);
            dos.writeInt(height);
            Zprtcmdutil.zutiColorWrite(dos, bgcolor);
        } catch(NotSerializableException nse) {
            throw nse;
        } catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }
}
