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
    int dx1;
    int dy1;
    int dx2;
    int dy2;
    int sx1;
    int sy1;
    int sx2;
    int sy2;

    public ZprtcmddrawImage9(Image image1, int dx11, int dy11, int dx21, int dy21, int sx11, int sy11, int sx21, int sy21, ImageObserver imageobserver) {
        super(CMI_drawImage9);
        image = image1;
        dx1 = dx11;
        dy1 = dy11;
        dx2 = dx21;
        dy2 = dy21;
        sx1 = sx11;
        sy1 = sy11;
        sx2 = sx21;
        sy2 = sy21;
    }

    public ZprtcmddrawImage9() {
        super(CMI_drawImage9);
    }

    public void zread(DataInputStream datainputstream) throws Zmsg {
        try {
            image = Zprtcmdutil.zutiImageRead(datainputstream);
            dx1 = datainputstream.readInt();
            dy1 = datainputstream.readInt();
            dx2 = datainputstream.readInt();
            dy2 = datainputstream.readInt();
            sx1 = datainputstream.readInt();
            sy1 = datainputstream.readInt();
            sx2 = datainputstream.readInt();
            sy2 = datainputstream.readInt();
        } catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }

    public void zreplay(Graphics2D graphics2d) {
        graphics2d.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
    }

    public void zwrite(DataOutputStream dataoutputstream) throws Zmsg, NotSerializableException {
        super.zwrite(dataoutputstream);
        try {
            Zprtcmdutil.zutiImageWrite(dataoutputstream, image);
            dataoutputstream.writeInt(dx1);
            dataoutputstream.writeInt(dy1);
            dataoutputstream.writeInt(dx2);
            dataoutputstream.writeInt(dy2);
            dataoutputstream.writeInt(sx1);
            dataoutputstream.writeInt(sy1);
            dataoutputstream.writeInt(sx2);
            dataoutputstream.writeInt(sy2);
            return;
        } catch(NotSerializableException notserializableexception) {
            throw notserializableexception;
        } catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }
}
