/*
 * Records drawRenderedImage with its transform so it can be streamed and replayed. zwrite handles
 * only a BufferedImage, because the image is cast to that type for the shared writer; any other
 * RenderedImage makes it throw NotSerializableException. zread reads the image and then
 * deserializes the transform, in the order zwrite wrote them.
 */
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

    public ZprtcmddrawRenderedImage(RenderedImage image, AffineTransform transform) {
        super(CMI_drawRenderedImage);
        this.image = image;
        this.transform = transform;
    }

    public ZprtcmddrawRenderedImage() {
        super(CMI_drawRenderedImage);
    }

    public void zread(DataInputStream dis) throws Zmsg {
        image = Zprtcmdutil.zutiImageRead(dis);
        transform = (AffineTransform)Zprtcmdutil.zutiSerializableRead(dis);
    }

    public void zreplay(Graphics2D g) {
        g.drawRenderedImage(image, transform);
    }

    public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
        // The transform is also serialized before super.zwrite, so a failing serialization leaves
        // dos without a partial command.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Zprtcmdutil.zutiSerializableCreate(bos, transform);
        if (!(image instanceof BufferedImage)) throw new NotSerializableException(); // before the header

        try{
            super.zwrite(dos);
            Zprtcmdutil.zutiImageWrite(dos, (BufferedImage)image);
            Zprtcmdutil.zutiSerializableWrite(dos, bos);
        } catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }
}
