/*
 * Base for commands carrying two doubles, sent after the id as zarg0 then zarg1, 17 bytes in all.
 * End of stream or any other IOException while reading or writing is rethrown as Zmsg.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class Zprtcmdbasedouble2 extends Zprtcmd
 {
    double zarg0,
          zarg1;
public Zprtcmdbasedouble2(int cmdid,double val0,double val1) {
    super(cmdid);
    zarg0=val0;
    zarg1=val1;
}
public Zprtcmdbasedouble2(int cmdid) {
    super(cmdid);
}
public void zread(DataInputStream dis) throws Zmsg {
	 try {
       zarg0=dis.readDouble();
       zarg1=dis.readDouble();
 }catch(IOException ie) {throw new Zmsg(ie);}
}
public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
  super.zwrite(dos);
 try {  
       dos.writeDouble(this.zarg0);
       dos.writeDouble(this.zarg1);
 }catch(IOException ie) {throw new Zmsg(ie);}
}
}
