/*
 * Groups Zprtfield columns into one printed row and passes each draw call to the fields by array
 * position. Value arrays for numbers or strings pair index with column and skip null entries.
 * zxposcal assigns x positions left to right, packing fields whose given x was -1 after the
 * previous field's end plus a column gap, and caches the result. Layout adds each field's zfdwid,
 * which stays 0 until that field's zdrawinit has run.
 */
package com.caltevik.zp;

import com.caltevik.zw.Zgraspace;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**	Print Line, a line of fields<br>
 * <br>
 */
public class Zprtline {

	 Zprtfield[] zprtfields		;
	 /**
	  * True after a layout pass; zxposcal then skips the work unless force_recal is set.
	  */
	 boolean zxcalculated	;
	 /**
	  * Pixel gap between packed columns; -1 means use the width of "A" in the current font.
	  */
	 int	 zcolsep      ;

	 /**	 Constructor<br>
	  * @param fieldary
	  */
	 public Zprtline(Zprtfield[] fieldary)
	 {
		zprtfields =fieldary;
		zxcalculated	= false	;
		zcolsep			= -1	;
	 }

	/**
	 * @param zgra
	 * @param posy
	 * @param numary index is the 0 based column
	 */
	public void zdrawdouble(Zgraspace zgra,int posy, Double[] numary)
	{
		// Index iai selects both the value and the column, so numary may be shorter than the field
		// array but not longer.
		int inarylen=numary.length;
		for (int iai=0;iai<inarylen;iai++) {
			Double num2prt=numary[iai];
			if (num2prt!=null) {
				Zprtfield prtfield=zprtfields[iai];
				prtfield.zdrawdouble(zgra,posy ,num2prt);
			} else {
				// Skip printing
			}
		}
	}

	/**
	 * @param zgra
	 * @param posy
	 */
	 public void zdrawlabel(Graphics2D zgra,int posy)
	{
		int numprtfields=zprtfields.length ;
		for (int aix=0;aix<numprtfields;aix++) {
			Zprtfield prtfield=zprtfields[aix]	;
			prtfield.zdrawlabel(zgra,posy) ;
		}
	}

	/**
	 * @param zgra
	 */
	public void zdrawlabel(Zgraspace zgra)
	{
		int numprtfields=zprtfields.length ;
		for (int aix=0;aix<numprtfields;aix++) {
			Zprtfield prtfield=zprtfields[aix]	;
			prtfield.zdrawlabel(zgra) ;
		}
	}

	/**	 Print one line<br>
	  * @param zgra
	  * @param posy
	  * @param strary
	  */
	 public void zdrawstring(Zgraspace zgra,int posy, String[] strary)
	 {
		int inarylen=strary.length;
		for (int iai=0;iai<inarylen;iai++) {
			String str2prt=strary[iai];
			if (str2prt!=null) {
				Zprtfield prtfield=zprtfields[iai];
				prtfield.zdrawstring(zgra,posy ,str2prt);
			} else {
				// Skip printing
			}
		}
	 }

	/**
	 * @param zgra
	 * @param posy
	 */
	 public void zdrawunderlinefield(Zgraspace zgra,int posy)
	{
		int numprtfields=zprtfields.length ;
		for (int aix=0;aix<numprtfields;aix++) {
			Zprtfield prtfield=zprtfields[aix]	;
			prtfield.zdrawunderlinefield(zgra,posy) ;
		}
	}

	/**
	 * @param zgra
	 */
	public void zdrawunderlinefield(Zgraspace zgra)
	{
		int numprtfields=zprtfields.length ;
		for (int aix=0;aix<numprtfields;aix++) {
			Zprtfield prtfield=zprtfields[aix]	;
			prtfield.zdrawunderlinefield(zgra) ;
		}
	}

	/**
	 * @param zgra
	 * @param posy
	 */
	 public void zdrawunderlinelabel(Graphics2D zgra,int posy)
	{
		int numprtfields=zprtfields.length ;
		for (int aix=0;aix<numprtfields;aix++) {
			Zprtfield prtfield=zprtfields[aix]	;
			prtfield.zdrawunderlinelabel(zgra,posy) ;
		}
	}

	/**
	 * @param zgra
	 */
	public void zdrawunderlinelabel(Zgraspace zgra)
	{
		int numprtfields=zprtfields.length ;
		for (int aix=0;aix<numprtfields;aix++) {
			Zprtfield prtfield=zprtfields[aix]	;
			prtfield.zdrawunderlinelabel(zgra) ;
		}
	}

	/**	Calculate positionx<br>
	  * @param zgra
	  * @param force_recal
	  */
	 public void zxposcal(Graphics2D zgra,boolean force_recal)
	 {

		boolean	cal;
		if (force_recal) {
			cal = true	;
		} else {
			if (zxcalculated) {
				cal = false	;
			} else {
				cal = true	;
			}
		}

		if (cal) {
			Rectangle2D r2d=Zprtutil.zstrboundsget(zgra,"A");
			int charwidth=(int)r2d.getWidth();
			// Example with charwidth 7: fields of width 40 and 30 given x -1, then one at 200 with
			// width 50, then one at -1 with width 20, land at 0, 47, 200 and 257.
			int	colsep=(zcolsep==-1) ? charwidth  : zcolsep ;
			int x	=	0	;
			int numprtfields=zprtfields.length ;
			for (int aix=0;aix<numprtfields;aix++) {
				Zprtfield prtfield=zprtfields[aix]	;
				if (prtfield.zposxspc==-1) {
					if (aix!=0) {
						x += colsep	;
					}
					prtfield.zposx=x	;
				} else {
					// A fixed field restarts the running x, so the next packed field follows it.
					x = prtfield.zposx	;
				}
				x += prtfield.zfdwid	;
			}
			zxcalculated	= true	;
		}
	 }
}
