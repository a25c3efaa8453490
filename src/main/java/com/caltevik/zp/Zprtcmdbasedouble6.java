/*
 * Base for commands carrying six doubles, sent after the id in order zarg0 to zarg5, so each
 * command takes 1+6*8 = 49 bytes.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;

public class Zprtcmdbasedouble6 extends Zprtcmd
 {
    double zarg0,
          zarg1,
          zarg2,
          zarg3,
          zarg4,
          zarg5;
public Zprtcmdbasedouble6(int cmdid,double val0,double val1,double val2,double val3,double val4,double val5) {
    super(cmdid);
    zarg0=val0;
    zarg1=val1;
    zarg2=val2;
    zarg3=val3;
    zarg4=val4;
    zarg5=val5;
}
public Zprtcmdbasedouble6(int cmdid) {
    super(cmdid);
}
/**
 * Reads in the same order zwrite writes; swapping two lines in only one of them would put values
 * into the wrong fields on replay. An IOException stops reading and is rethrown as Zmsg.
 */
public void zread(DataInputStream dis) throws Zmsg {
	 try {
       zarg0=dis.readDouble();
       zarg1=dis.readDouble();
       zarg2=dis.readDouble();
       zarg3=dis.readDouble();
       zarg4=dis.readDouble();
       zarg5=dis.readDouble();
 }catch(IOException ie) {throw new Zmsg(ie);}
}
public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
  super.zwrite(dos);
 try {  
       dos.writeDouble(this.zarg0);
       dos.writeDouble(this.zarg1);
       dos.writeDouble(this.zarg2);
       dos.writeDouble(this.zarg3);
       dos.writeDouble(this.zarg4);
       dos.writeDouble(this.zarg5);
 }catch(IOException ie) {throw new Zmsg(ie);}
}
}
