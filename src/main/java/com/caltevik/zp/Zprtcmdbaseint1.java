/*
 * Base for commands carrying one int, sent as four big-endian bytes after the id, 5 bytes in all;
 * the id-only constructor leaves it 0 until zread sets it.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class Zprtcmdbaseint1 extends Zprtcmd
 {
    int zarg0;
public Zprtcmdbaseint1(int cmdid,int val0) {
    super(cmdid);
    zarg0=val0;
}
public Zprtcmdbaseint1(int cmdid) {
    super(cmdid);
}
public void zread(DataInputStream dis) throws Zmsg {
   try {
       zarg0=dis.readInt();
 }catch(IOException ie) {throw new Zmsg(ie);}
}
public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
  super.zwrite(dos);
 try {  
       dos.writeInt(this.zarg0);
 }catch(IOException ie) {throw new Zmsg(ie);}
}
}
