package com.caltevik.misc;

import com.caltevik.zj.Zthcc;
import com.caltevik.zp.Zprtsplent;

/**
 * A Zthcc subclass holding a spool entry; jetStart passes itself to zthcrst.
 */
public class JetSpoolEntry extends Zthcc
{
Zprtsplent jetsplent;
public JetSpoolEntry(Zprtsplent splent)
{

	jetsplent = splent;

}
public void jetStart()
{

	zthcrst(this);

}
}
