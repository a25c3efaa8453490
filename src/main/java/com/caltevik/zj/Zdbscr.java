package com.caltevik.zj;

import com.caltevik.zw.Zjtextfield;
import com.caltevik.zw.Zkdecimal;

import java.awt.Component;

/**
 * Screen of a table: one field component per field, and the record shown.
 */
public class Zdbscr
{
	public Component[] zcompary;
	Zdbrec zreccur;	// current record

	public Zdbscr( Zdbtb tb )
	{
		zcompary = new Component[tb.zfields.length];
		for ( int i = 0; i < zcompary.length; i++ )
		{
			Zdbd dd = tb.zfields[i];
			if ( dd.zfdty == 2 || dd.zfdty == 3 )
				zcompary[i] = new Zkdecimal( null, dd.zfdlen, dd.zdecform.zformstrget() );
			else
				zcompary[i] = new Zjtextfield( null, dd.zfdlen );
		}
	}

	public void zdataset( Zdbrec rec )
	{
		zreccur = rec;
	}

	// shows the record's values in the components
	public void zscrset( Zdbrec rec )
	{
		for ( int i = 0; i < zcompary.length; i++ )
		{
			Object val = rec.zvals[i];
			if ( zcompary[i] instanceof Zkdecimal )
				( (Zkdecimal) zcompary[i] ).zsetdouble( val == null ? 0 : ( (Znumdec) val ).doubleValue() );
			else
				( (Zjtextfield) zcompary[i] ).setText( val == null ? "" : (String) val );
		}
	}

	// reads the components back into the current record
	public void zscrget()
	{
		for ( int i = 0; i < zcompary.length; i++ )
		{
			if ( zcompary[i] instanceof Zkdecimal )
				zreccur.zvals[i] = ( (Zkdecimal) zcompary[i] ).zgetdecimal();
			else
				zreccur.zvals[i] = ( (Zjtextfield) zcompary[i] ).getText();
		}
	}
}
