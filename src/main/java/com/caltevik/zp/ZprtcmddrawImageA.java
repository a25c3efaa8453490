package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageObserver;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

/**
 * drawImage(Image image1, AffineTransform affinetransform1, ImageObserver imageobserver);
 */
public class ZprtcmddrawImageA extends Zprtcmd {

    Image image;
    AffineTransform transform;

    public ZprtcmddrawImageA(Image image1, AffineTransform affinetransform1, ImageObserver imageobserver) {
        super(CMI_drawImageA);
        image = image1;
        transform = affinetransform1;
    }

    public ZprtcmddrawImageA() {
        super(CMI_drawImageA);
    }

    public void zread(DataInputStream datainputstream) throws Zmsg {
        image = Zprtcmdutil.zutiImageRead(datainputstream);
        transform = (AffineTransform)Zprtcmdutil.zutiSerializableRead(datainputstream);
    }

    public void zreplay(Graphics2D graphics2d) {
        graphics2d.drawImage(image, transform, null);
    }

    public void zwrite(DataOutputStream dataoutputstream) throws Zmsg, NotSerializableException {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        Zprtcmdutil.zutiSerializableCreate(bytearrayoutputstream, transform);

        try{
            super.zwrite(dataoutputstream);
            Zprtcmdutil.zutiImageWrite(dataoutputstream, image);
            Zprtcmdutil.zutiSerializableWrite(dataoutputstream, bytearrayoutputstream);
        } catch(IOException ioexception)    {
            throw new Zmsg(ioexception);
        }
    }
}
