package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class ZprtcmddrawRenderedImage extends Zprtcmd {

    RenderedImage image;
    AffineTransform transform;

    public ZprtcmddrawRenderedImage(RenderedImage renderedimage, AffineTransform affinetransform) {
        super(CMI_drawRenderedImage);
        image = renderedimage;
        transform = affinetransform;
    }

    public ZprtcmddrawRenderedImage() {
        super(CMI_drawRenderedImage);
    }

    public void zread(DataInputStream datainputstream) throws Zmsg {
        image = Zprtcmdutil.zutiImageRead(datainputstream);
        transform = (AffineTransform)Zprtcmdutil.zutiSerializableRead(datainputstream);
    }

    public void zreplay(Graphics2D graphics2d) {
        graphics2d.drawRenderedImage(image, transform);
    }

    public void zwrite(DataOutputStream dataoutputstream) throws Zmsg, NotSerializableException {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        Zprtcmdutil.zutiSerializableCreate(bytearrayoutputstream, transform);
        if (!(image instanceof BufferedImage)) throw new NotSerializableException(); // before the header

        try{
            super.zwrite(dataoutputstream);
            Zprtcmdutil.zutiImageWrite(dataoutputstream, (BufferedImage)image);
            Zprtcmdutil.zutiSerializableWrite(dataoutputstream, bytearrayoutputstream);
        } catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }
}
