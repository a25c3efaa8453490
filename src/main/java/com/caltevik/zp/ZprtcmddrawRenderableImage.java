/*
 * Records a drawRenderableImage call with its transform so it can be streamed and replayed. zread
 * reads the image through the shared image reader, casts it to RenderableImage and then
 * deserializes the transform. zreplay passes both to drawRenderableImage.
 */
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

    public ZprtcmddrawRenderableImage(RenderableImage image, AffineTransform transform) {
        super(CMI_drawRenderableImage);
        this.image = image;
        this.transform = transform;
    }

    public ZprtcmddrawRenderableImage() {
        super(CMI_drawRenderableImage);
    }

    public void zread(DataInputStream dis) throws Zmsg {
        image = (RenderableImage)Zprtcmdutil.zutiImageRead(dis);
        transform = (AffineTransform)Zprtcmdutil.zutiSerializableRead(dis);
    }

    public void zreplay(Graphics2D g) {
        g.drawRenderableImage(image, transform);
    }

    public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
        if(this != null)
            throw new NotSerializableException();
        // The transform is serialized into memory before the header is written, so if this step
        // throws, dos is left untouched.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Zprtcmdutil.zutiSerializableCreate(bos, transform);
        super.zwrite(dos);
        try{
            // The image is rendered at its default size into a BufferedImage of type 1, the int
            // RGB type. Its float size is truncated to int, so a width of 10.7 becomes 10.
            BufferedImage bufferedimage = new BufferedImage((int)image.getWidth(), (int)image.getHeight(), 1);
            bufferedimage.setData(image.createDefaultRendering().getData());
            Zprtcmdutil.zutiImageWrite(dos, bufferedimage);
            Zprtcmdutil.zutiSerializableWrite(dos, bos);
        } catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }
}
