package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmddispose extends Zprtcmd
{ public Zprtcmddispose()
  { super( 42 ); }

  public void zreplay( Graphics2D g )
  { g.dispose(); }}
