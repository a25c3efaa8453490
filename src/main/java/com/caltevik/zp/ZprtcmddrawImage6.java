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
    Color bgcolor;

    public ZprtcmddrawImage6(Image image1, int x1, int y1, int width1,
                             int height1, Color c, ImageObserver imageobserver) {
        super(CMI_drawImage6);
        image = image1;
        x = x1;
        y = y1;
        width = width1;
        height = height1;
        bgcolor = c;
    }

    public ZprtcmddrawImage6() throws NotSerializableException {
        super(CMI_drawImage6);
    }

    public void zread(DataInputStream datainputstream) throws Zmsg {
        try {
            image = Zprtcmdutil.zutiImageRead(datainputstream);
            x = datainputstream.readInt();
            y = datainputstream.readInt();
            width = datainputstream.readInt();
            height = datainputstream.readInt();
            bgcolor = Zprtcmdutil.zutiColorRead(datainputstream);
            return;
        } catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }

    public void zreplay(Graphics2D graphics2d) {
        graphics2d.drawImage(image, x, y, width, height, bgcolor, null);
    }

    public void zwrite(DataOutputStream dataoutputstream) throws Zmsg, NotSerializableException {
        super.zwrite(dataoutputstream);
        try {
            Zprtcmdutil.zutiImageWrite(dataoutputstream, image);
            dataoutputstream.writeInt(x);
            dataoutputstream.writeInt(y);
            dataoutputstream.writeInt(width);
            dataoutputstream.writeInt(height);
            Zprtcmdutil.zutiColorWrite(dataoutputstream, bgcolor);
            return;
        } catch(NotSerializableException notserializableexception) {
            throw notserializableexception;
        } catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }
}
