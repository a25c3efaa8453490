/*
 * Records drawString for plain text at a float position, so it can be streamed and replayed.
 * zwrite emits the text as modified UTF-8 with writeUTF, followed by x and y as floats, and zread
 * reads them back in that order.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

/**
 * drawString(String text, float x, float y);
 */
public class Zprtcmddrawstring extends Zprtcmd {

    String text;
    float x;
    float y;

    public Zprtcmddrawstring(String text, float x, float y) {
        super(CMI_DRAWSTRING);
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public Zprtcmddrawstring() {
        super(CMI_DRAWSTRING);
    }

    public void zread(DataInputStream dis) throws Zmsg {
        try{
            text = dis.readUTF();
            x = dis.readFloat();
            y = dis.readFloat();
        }catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }

    public void zreplay(Graphics2D g) {
        g.drawString(text, x, y);
    }

    public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
        super.zwrite(dos);
        try{
            // writeUTF fails with an IOException for text whose encoded form exceeds 65535 bytes,
            // and the catch below turns that into a Zmsg.
            dos.writeUTF(text);
            dos.writeFloat(x);
            dos.writeFloat(y);
        } catch(NotSerializableException nse) {
            throw nse;
        }catch(IOException ie) {
            throw new Zmsg(ie);
        }
    }
}
