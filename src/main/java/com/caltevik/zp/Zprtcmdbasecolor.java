/*
 * Base for commands carrying one Color, written after the id and read back through Zprtcmdutil.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Color;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.NotSerializableException;

public class Zprtcmdbasecolor extends Zprtcmd
 {
    Color zarg0;
public Zprtcmdbasecolor(int cmdid,Color val) {
    super(cmdid);
    // Rebuilds the color from red, green, blue and alpha, so a plain Color is stored; a null val
    // throws.
    zarg0=new Color(val.getRed(),val.getGreen(),val.getBlue(),val.getAlpha());
}
public Zprtcmdbasecolor(int cmdid) {
    super(cmdid);
}
public void zread(DataInputStream dis) throws Zmsg {
   zarg0=Zprtcmdutil.zutiColorRead(dis);
}
public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
  super.zwrite(dos);
  Zprtcmdutil.zutiColorWrite(dos,this.zarg0);
}
}
