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

    public ZprtcmddrawStringA(AttributedCharacterIterator attributedcharacteriterator, float x1, float y1) {
        super(CMI_drawStringA);
        iterator = attributedcharacteriterator;
        x = x1;
        y = y1;
    }

    public ZprtcmddrawStringA() {
        super(CMI_drawStringA);
    }

    public void zread(DataInputStream datainputstream) throws Zmsg {
        try{
            iterator = (AttributedCharacterIterator)Zprtcmdutil.zutiSerializableRead(datainputstream);
            x = datainputstream.readFloat();
            y = datainputstream.readFloat();
        } catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }

    public void zreplay(Graphics2D graphids2d) {
        graphids2d.drawString(iterator, x, y);
    }

    public void zwrite(DataOutputStream dataoutputstream) throws Zmsg, NotSerializableException {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        Zprtcmdutil.zutiSerializableCreate(bytearrayoutputstream, iterator);
        super.zwrite(dataoutputstream);
        try{
            Zprtcmdutil.zutiSerializableWrite(dataoutputstream, bytearrayoutputstream);
            dataoutputstream.writeFloat(x);
            dataoutputstream.writeFloat(y);
        } catch(IOException ioexception) {
            throw new Zmsg(ioexception);
        }
    }
}
