/*
 * Records a merge of rendering hints into a Graphics2D under CMI_addRenderingHints, with the hints
 * written after the id and read back through Zprtcmdutil.
 */
package com.caltevik.zp;

import com.caltevik.zj.Zmsg;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.NotSerializableException;
import java.util.Map;

public class ZprtcmdaddRenderingHints extends Zprtcmd {
    RenderingHints zarg0;
/**
 * Builds its own RenderingHints from hintmap, so later changes to the map are not recorded.
 */
public ZprtcmdaddRenderingHints(Map hintmap) {
       super(CMI_addRenderingHints);
       zarg0= new RenderingHints(hintmap);
}
public ZprtcmdaddRenderingHints() {
       super(CMI_addRenderingHints);
}
public void zread(DataInputStream dis) throws Zmsg {
    zarg0=Zprtcmdutil.zutiRenderingHintsRead(dis);
}
public void zreplay(Graphics2D g) {
    g.addRenderingHints(this.zarg0);
}
public void zwrite(DataOutputStream dos) throws Zmsg, NotSerializableException {
    super.zwrite(dos);
    Zprtcmdutil.zutiRenderingHintsWrite(dos,this.zarg0);
}
}
