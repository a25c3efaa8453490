package com.caltevik.zp;

import com.caltevik.zj.Zdbd;
import com.caltevik.zj.Zdbvar;
import com.caltevik.zj.Zformdec;
import com.caltevik.zj.Zuti;
import com.caltevik.zw.Zgraspace;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * PRINT FIELD<br>
 * A field is a piece of material printed at a fixed position.<br>
 * Zprtfield is produced for each field; field could be:<br>
 *  * A label<br>
 *  * A formatted string<br>
 *  * A line whose coordinates are calculated based on other fields, e.g., a line above
 *    another formatted string<br>
 * <br>
 */
public class Zprtfield {

	public  static final int ZALI_LEFT		=   1;
	public  static final int ZALI_CENTER	=   2;
	public  static final int ZALI_RIGHT		=   3;

	/**
	 * Width template for numeric fields. zwidget takes a prefix as long as the format pattern, so
	 * the pattern may be at most 27 characters or substring throws.
	 */
	static final String znines="999999999999999999999999999";

	/**	X position as given, -1 for getting position based on previous field<br>*/
	public	int zposxspc;
	public	int zposx;
	public	int zposy;
	public	String	zfdlabel;
	public	int		zfdwidnumchar;
	public	Zformdec zdecform;
	public	int		zalign;

	public	int			zfdwid=0;

/**
 * @param prtcon
 * @param posx
 * @param posy
 * @param label
 * @param decform
 */
public Zprtfield(Zprtproc prtcon,int posx, int posy, String label, Zformdec decform)
{
	zaaini(prtcon,posx,posy,label,decform);
}

/**
 * @param prtcon
 * @param posx
 * @param posy
 * @param label
 * @param fieldwidnumchar if -1, it equals length of the label
 */
public Zprtfield(Zprtproc prtcon,int posx, int posy, String label, int fieldwidnumchar)
{
	zaaini(prtcon,posx,posy,label,fieldwidnumchar);
}

/**
 * @param prtcon
 * @param posx
 * @param posy
 * @param label
 * @param dbfield
 */
public Zprtfield(Zprtproc prtcon,int posx, int posy, String label, Zdbd dbfield)
{
	// field types 2 and 3 are numeric and use the decimal format
	if (dbfield.zfdty==2 ||
		dbfield.zfdty==3 ) {
	{
		zaaini(prtcon,posx,posy,label,dbfield.zdecform);
	}
	} else {
		zaaini(prtcon,posx,posy,label,dbfield.zfdlen);
	}
}

/**
 * @param prtcon
 * @param posx
 * @param posy
 * @param dbfield its prompt is the label
 */
public Zprtfield(Zprtproc prtcon,int posx, int posy,Zdbd dbfield)
{
  this(prtcon,posx,posy,dbfield.zprompt,dbfield);
}

/**
 * @param prtcon
 * @param posx
 * @param posy
 * @param dbvar
 */
public Zprtfield(Zprtproc prtcon,int posx, int posy,Zdbvar dbvar)
{
  this(prtcon,posx,posy,dbvar.zdd);
}

public Zprtfield(Zprtproc prtcon,int posx, int posy,String label, Zdbvar dbvar)
{
  this(prtcon,posx,posy,label,dbvar.zdd);
}

/**
 * @param prtcon
 * @param posx
 * @param posy
 * @param label
 * @param decform
 */
public void zaaini(Zprtproc prtcon,int posx, int posy, String label, Zformdec decform)
{
	// zposxspc keeps the x as given, and -1 tells Zprtline.zxposcal to place the field itself.
	// zposx is the working position that zxposcal may overwrite.
	zposxspc	=	posx;
	zposx		=	posx;
	zposy		=	posy;
	zfdlabel	=	label;
	zfdwidnumchar=	0;
	zdecform	=   decform	;
	// Numeric fields default to right alignment so their last digits line up.
	zalign		=	Zprtfield.ZALI_RIGHT	;

	// A null prtcon leaves the field unregistered, so it only draws when called directly.
	if (prtcon!=null)prtcon.zprtfieldadd(this);
}

/**
 * @param prtcon
 * @param posx
 * @param posy
 * @param label
 * @param fieldwidnumchar if -1, it equals length of the label
 */
public void zaaini(Zprtproc prtcon,int posx, int posy, String label, int fieldwidnumchar)
{
	zposxspc	=	posx;
	zposx		=	posx;
	zposy		=	posy;
	zfdlabel	=	label;
	// With -1 the width comes from the label, so label must not be null then.
	zfdwidnumchar= (fieldwidnumchar!=-1) ? fieldwidnumchar : label.length() ;
	zdecform	=   null	;
	// Text fields default to left alignment.
	zalign		=	Zprtfield.ZALI_LEFT	;

	if (prtcon!=null)prtcon.zprtfieldadd(this);
}

/**
 * @param zgra
 * @param posy
 * @param srcval
 */
public void zdrawdouble(Graphics2D zgra,int posy, double srcval)
{
	String	strval	=	null;
	if (zdecform==null) {
		// With no format, Java's default text is used, so ten million prints as 1.0E7.
		strval	=	"" + srcval;
	} else {
		// go to round first
		int	numdec	=	zdecform.getMaximumFractionDigits();
		// Rounds to the format's maximum fraction digits before formatting, e.g. 2 digits for
		// "#,##0.00".
		double outnum=Zuti.znumround(srcval,numdec);
		strval = zdecform.zformat(outnum);
	}
	zdrawstring(zgra,posy, strval)	;
}

/**
 *
 * @param zgra
 */
public void zdrawinit(Graphics2D zgra)
{
	// Must run before centred or right-aligned drawing and before any line that uses zfdwid. Until
	// then zfdwid is 0, so right-aligned text ends at zposx.
	zfdwid=zwidget(zgra);
}

/**	
 * @param zgra
 * @param posy
 * @param srcstr
 */
public void zdrawstring(Graphics2D zgra,int posy, String srcstr)
{
	switch (zalign) {
		case	Zprtfield.ZALI_LEFT:
			zgra.drawString(srcstr,  zposx, posy ) ;
			break;
		case	Zprtfield.ZALI_CENTER:
			int strwid	=	(int)Zprtutil.zstrboundsget(zgra,srcstr).getWidth();
			// Field 100 wide, text 60 wide gives an offset of 20. Text wider than the field gets a
			// negative offset.
			int offset=(zfdwid - strwid) / 2;
			zgra.drawString(srcstr, zposx + offset, posy ) ;
			break;
		case	Zprtfield.ZALI_RIGHT:
			int strwid2	=	(int)Zprtutil.zstrboundsget(zgra,srcstr).getWidth();
			// The text's right edge sits at zposx+zfdwid. A wider string starts left of zposx.
			int offset2=	zfdwid - strwid2;
			zgra.drawString(srcstr, zposx + offset2, posy ) ;
			break;
	}
}

/**	Draw a string in the field
 * @param zgra
 * @param srcstr
 */
public void zdrawstring(Zgraspace zgra, String srcstr)
{
	zdrawstring(zgra,zposy,srcstr);
}

/** Draw a String after the field.<br>
	 After a field MEANS right.
 */
public void zdrawstringafterfield(Zgraspace zgra,int posy, int xgap, String srcstr)
{
	// Starts at the field's right edge whatever the alignment, so zfdwid must already be set.
	int	strxpos	=	zposx+zfdwid;
	
	int	st2xpos	=	strxpos+ xgap;
	zgra.drawString(srcstr,st2xpos,posy);
}

/** Draw a String after a label.<br>
	 It usally used to print a unit in the next col of a label.<br>
 */
public void zdrawstringafterlabel(Zgraspace zgra,int posy, int xgap, String srcstr)
{
	Rectangle2D r2d=zgra.zstrboundsget(zfdlabel);
	int	strxpos	=	(int)r2d.getWidth();
	
	// Measured from zposx, ignoring alignment, so this matches the label only when it is
	// left-aligned.
	int	st2xpos	=	zposx+strxpos+xgap;
	zgra.drawString(srcstr,st2xpos,posy);
}

/**	Draw a String before the field.<br>
 */
public void zdrawstringbefore(Zgraspace zgra,int posy, int xgap, String srcstr)
{
	Rectangle2D r2d=zgra.zstrboundsget(srcstr);
	// Puts the string's right edge xgap units left of zposx.
	int	st2xpos	=	zposx-xgap-(int)r2d.getWidth();
	zgra.drawString(srcstr,st2xpos,posy);
}

/**	Print a label<br>
 * @param zgra
 */
public void zdrawlabel(Zgraspace zgra)
{
	zdrawstring(zgra,zposy, zfdlabel)	;
}

/**	Print a label<br>
 * @param zgra
 */
public void zdrawlabel(Graphics2D zgra,int yposition)
{
	zdrawstring(zgra,yposition, zfdlabel)	;
}

/**	Draw a line, start from the start of this field and
 end at the end of the tofield.<br>
 */
public void zdrawlineendfield(Zgraspace zgra,int posy, Zprtfield tofield)
{
	// Uses tofield's zfdwid, so tofield must have had zdrawinit called.
	int	endxpos	=	tofield.zposx+tofield.zfdwid;
	zgra.drawLine(zposx,posy,endxpos,posy);
}

/**	Draw a line, start from the start of this field and
 end at the end of the label of tofield.<br>
 */
public void zdrawlineendlabel(Zgraspace zgra,int posy, Zprtfield tofield)
{
	Rectangle2D r2d=zgra.zstrboundsget(tofield.zfdlabel);
	int	endxpos	=	tofield.zposx+(int)r2d.getWidth();
	zgra.drawLine(zposx,posy,endxpos,posy);
}

/**
 * Draw an underline in the field.<br>
 * <br>
 * @param zgra
 * @param yposition
 */
public void zdrawunderlinefield(Zgraspace zgra,int yposition)
{
	zgra.drawLine(zposx,yposition,zposx+zfdwid,yposition);
}

/**
 * Draw an underline in the label.<br>
 * <br>
 * @param zgra
 */
public void zdrawunderlinelabel(Graphics2D zgra,int yposition)
{
	Rectangle2D r2d=Zprtutil.zstrboundsget(zgra,this.zfdlabel);
	double	linestrpos		=	0.0	;
	double	linelen		=	r2d.getWidth();

	// Follows the same alignment as zdrawstring so the line sits under the drawn label. Any other
	// zalign starts the line at x 0.
	switch (zalign) {
		case	Zprtfield.ZALI_LEFT:
			linestrpos=zposx;
			break;
		case	Zprtfield.ZALI_CENTER:
			double offset=(zfdwid - linelen)/2;
			linestrpos=zposx+offset;
			break;
		case	Zprtfield.ZALI_RIGHT:
			double offset2=	zfdwid - linelen;
			linestrpos=zposx+offset2;
			break;
	}

	zgra.drawLine(
			(int)linestrpos,yposition,
		 	(int)(linestrpos + linelen),yposition);
}

/**
 * Draw an underline in the field.<br>
 * <br>
 * @param zgra
 */
public void zdrawunderlinefield(Zgraspace zgra)
{
	// Two units below the baseline.
	zdrawunderlinefield(zgra,	zposy+2);
}

/**
 * Draw an underline in the label.<br>
 * <br>
 * @param zgra
 */
public void zdrawunderlinelabel(Graphics2D zgra)
{
	zdrawunderlinelabel(zgra,	zposy+2);
}

public void zlabelset(String newlabel)
{
	zfdlabel=newlabel;
}

public int zwidcharget()
{
	return zfdwidnumchar		;
}


/**
 * @param zgra
 * @return
 */
public int zwidget(Graphics2D zgra)
{
	int wid;
	if (zdecform!=null) {
		// A pattern like "#,##0.00" (8 characters) is measured as "99999999".
		String assumedstr	=	Zprtfield.znines.substring(0,zdecform.zformstrget().length());
		wid	=	(int)Zprtutil.zstrboundsget(zgra,assumedstr).getWidth();
	} else {
		// Ten characters with a "w" 8 units wide give 80.
		int charwid	=  (int)Zprtutil.zstrboundsget(zgra,"w").getWidth();
		wid		=	charwid * zfdwidnumchar		;
	}
	return wid		;
}

}
