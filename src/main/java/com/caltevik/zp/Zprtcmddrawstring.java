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

    public Zprtcmddrawstring(String text1, float x1, float y1) {
        super(CMI_DRAWSTRING);
        text = text1;
        x = x1;
        y = y1;
    }

    public Zprtcmddrawstring() {
        super(CMI_DRAWSTRING);
    }

    public void zread(DataInputStream datainputstream) throws Zmsg {
        try{
            text = datainputstream.readUTF();
            x = datainputstream.readFloat();
            y = datainputstream.readFloat();
        }catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }

    public void zreplay(Graphics2D graphics2d) {
        graphics2d.drawString(text, x, y);
    }

    public void zwrite(DataOutputStream dataoutputstream) throws Zmsg, NotSerializableException {
        super.zwrite(dataoutputstream);
        try{
            dataoutputstream.writeUTF(text);
            dataoutputstream.writeFloat(x);
            dataoutputstream.writeFloat(y);
        } catch(NotSerializableException notserializableexception) {
            throw notserializableexception;
        }catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }
}
