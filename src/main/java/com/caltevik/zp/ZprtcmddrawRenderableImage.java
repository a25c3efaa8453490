package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.renderable.RenderableImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class ZprtcmddrawRenderableImage extends Zprtcmd {

    RenderableImage image;
    AffineTransform transform;

    public ZprtcmddrawRenderableImage(RenderableImage renderableimage, AffineTransform affinetransform) {
        super(CMI_drawRenderableImage);
        image = renderableimage;
        transform = affinetransform;
    }

    public ZprtcmddrawRenderableImage() {
        super(CMI_drawRenderableImage);
    }

    public void zread(DataInputStream datainputstream) throws Zmsg {
        image = (RenderableImage)Zprtcmdutil.zutiImageRead(datainputstream);
        transform = (AffineTransform)Zprtcmdutil.zutiSerializableRead(datainputstream);
    }

    public void zreplay(Graphics2D graphics2d) {
        graphics2d.drawRenderableImage(image, transform);
    }

    public void zwrite(DataOutputStream dataoutputstream) throws Zmsg, NotSerializableException {
        if(this != null)
            throw new NotSerializableException();
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        Zprtcmdutil.zutiSerializableCreate(bytearrayoutputstream, transform);
        super.zwrite(dataoutputstream);
        try{
            BufferedImage bufferedimage = new BufferedImage((int)image.getWidth(), (int)image.getHeight(), 1);
            bufferedimage.setData(image.createDefaultRendering().getData());
            Zprtcmdutil.zutiImageWrite(dataoutputstream, bufferedimage);
            Zprtcmdutil.zutiSerializableWrite(dataoutputstream, bytearrayoutputstream);
        } catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }
}
