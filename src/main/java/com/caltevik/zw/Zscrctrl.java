package com.caltevik.zw;

import com.caltevik.zj.Zmsg;

/**
<pre>
Control of a screen.
Different procedures for zscrget()/zscrset() will be written in subclasses.
</pre>
*/
public class Zscrctrl {
	/**
	 * Hook called by Zscrobj.zscrget after the data is read. The base version does nothing.
	 */
	public void zscrget_postprocess()
	throws Zmsg {
	}
	/**
	 * Hook called by Zscrobj.zscrset between zdataset and zscrset.
	 */
	public void zscrset_preprocess()
	throws Zmsg {
	}
}
