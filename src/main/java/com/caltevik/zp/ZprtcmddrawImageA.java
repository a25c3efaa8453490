/*
 * Records drawImage with an affine transform so it can be streamed and replayed. zwrite first
 * serializes the transform into a memory buffer, then writes the base-class data, the image and
 * the buffered bytes. zread reads the image and then deserializes the transform, matching that
 * order.
 */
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
 * drawImage(Image image, AffineTransform transform, ImageObserver observer);
 */
public class ZprtcmddrawImageA extends Zprtcmd {

    Image image;
    AffineTransform transform;

    /**
     * The observer is not kept; replay passes null.
     */
    public ZprtcmddrawImageA(Image image, AffineTransform transform, ImageObserver observer) {
        super(CMI_drawImageA);
        this.image = image;
        this.transform = transform;
    }

    public ZprtcmddrawImageA() {
        super(CMI_drawImageA);
    }

    public void zread(DataInputStream dis) throws Zmsg {
        image = Zprtcmdutil.zutiImageRead(dis);
        transform = (AffineTransform)Zprtcmdutil.zutiSerializableRead(dis);
    }

    public void zreplay(Graphics2D g) {
        g.drawImage(image, transform, null);
    }

    public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
        // Serializing before super.zwrite means that if this step throws, nothing of this command
        // has reached dos yet.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Zprtcmdutil.zutiSerializableCreate(bos, transform);

        try{
            super.zwrite(dos);
            Zprtcmdutil.zutiImageWrite(dos, image);
            Zprtcmdutil.zutiSerializableWrite(dos, bos);
        } catch(IOException ie)    {
            throw new Zmsg(ie);
        }
    }
}
