/*
 * Records drawString for attributed text at a float position, so it can be streamed and replayed.
 * zwrite serializes the character iterator into memory before writing the base-class data, then
 * writes the buffered bytes followed by x and y as four-byte floats. zread deserializes the
 * iterator and reads the two floats in that order.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.text.AttributedCharacterIterator;

/**
 * drawString(AttributedCharacterIterator iterator, float x, float y);
 */
public class ZprtcmddrawStringA extends Zprtcmd {

    AttributedCharacterIterator iterator;
    float x;
    float y;

    public ZprtcmddrawStringA(AttributedCharacterIterator iterator, float x, float y) {
        super(CMI_drawStringA);
        this.iterator = iterator;
        this.x = x;
        this.y = y;
    }

    public ZprtcmddrawStringA() {
        super(CMI_drawStringA);
    }

    public void zread(DataInputStream dis) throws Zmsg {
        try{
            // If the stream holds some other object type, this cast throws ClassCastException,
            // which the IOException catch does not turn into a Zmsg.
            iterator = (AttributedCharacterIterator)Zprtcmdutil.zutiSerializableRead(dis);
            x = dis.readFloat();
            y = dis.readFloat();
        } catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }

    public void zreplay(Graphics2D g) {
        g.drawString(iterator, x, y);
    }

    public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // If serializing the iterator throws, the header has not been written yet.
        Zprtcmdutil.zutiSerializableCreate(bos, iterator);
        super.zwrite(dos);
        try{
            Zprtcmdutil.zutiSerializableWrite(dos, bos);
            dos.writeFloat(x);
            dos.writeFloat(y);
        } catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }
}
