/*
 * Command with no arguments; replaying it disposes g, which cannot be used afterwards.
 */
package com.caltevik.zp;

import java.awt.Graphics2D;

public class Zprtcmddispose extends Zprtcmd
{ public Zprtcmddispose()
  { super( CMI_dispose ); }

  public void zreplay( Graphics2D g )
  { g.dispose(); }}
