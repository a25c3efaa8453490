/*
 * Base for commands carrying one double, sent as eight bytes after the id, 9 bytes per command.
 * The id-only constructor leaves the value 0 until zread fills it.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class Zprtcmdbasedouble1 extends Zprtcmd
 {
    double zarg0;
public Zprtcmdbasedouble1(int cmdid,double val) {
    super(cmdid);
    zarg0=val;
}
public Zprtcmdbasedouble1(int cmdid) {
    super(cmdid);
}
public void zread(DataInputStream dis) throws Zmsg {
	 try {
       zarg0=dis.readDouble();
 }catch(IOException ie) {throw new Zmsg(ie);}
}
public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
  super.zwrite(dos);
 try {  
       dos.writeDouble(this.zarg0);
 }catch(IOException ie) {throw new Zmsg(ie);}
}
}
