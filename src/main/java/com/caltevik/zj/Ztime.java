package com.caltevik.zj;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Time value as milliseconds since the epoch plus extra sub-millisecond digits. Calendar work goes
 * through the shared static zcalendarcur, which is guarded by the Ztime.class lock; static
 * synchronized methods hold that same lock.
 */
public class Ztime
{

	// ZTP: Ztime Parts
	public static final int ZTP_YEAR = 1;
	public static final int ZTP_MONTH = 2;
	public static final int ZTP_DAY = 4;
	public static final int ZTP_HOUR = 8;
	public static final int ZTP_SECOND = 0x10;
	public static final int ZTP_MINUTE = 0x20;
	public static final int ZTP_MILLISEC = 0x40;
	/**
	 * Parts are bit flags and may be combined: ZTP_DATE is 7 and ZTP_CLOCK is 0x38. ZTP_MILLISEC
	 * is in neither.
	 */
	public static final int ZTP_DATE = ZTP_YEAR + ZTP_MONTH + ZTP_DAY;
	public static final int ZTP_CLOCK = ZTP_HOUR + ZTP_MINUTE + ZTP_SECOND;
	
	
//	Month names 
	public static final String[] ZMONAM = { "January" , "February" , "March" , "April" , 
										"May" , "June" , "July" , "August" , 
										"September" , "October" , "November" , "December" };
	
// Date Time Formats
	public static final int ZDTF_YY_MM_DD = 1;
	public static final int ZDTF_YYYY_MM_DD = 2;

// Clock Time Formats (HHMMAM)
	public static final int ZCTF_HHMMAM = 1;
	public static final int ZCTF_HHMMA = 2;
	public static final int ZCTF_HHMMSSA = 3;
	public static final int ZCTF_HHMMSSAM = 4;
	public static final int ZCTF_H2MMSS = 5;
	
// Miscellaneous
	public static final int ZNMSDY = 86400000/* NBRMILLISEC_PER_DAY */;

// 12-hour clock hour strings and am/pm markers, indexed by hour of day

	static String[] hourChars = { new String( "12" ) , new String( "01" ),
									new String( "02" ), new String( "03" ), 
									new String( "04" ), new String( "05" ),
									new String( "06" ), new String( "07" ), 
									new String( "08" ), new String( "09" ),
									new String( "10" ), new String( "11" ),
									new String( "12" ), new String( "01" ), 
									new String( "02" ), new String( "03" ),
									new String( "04" ), new String( "05" ), 
									new String( "06" ), new String( "07" ),
									new String( "08" ), new String( "09" ),
									new String( "10" ), new String( "11" ) };
							
   static String[] ampmChars = { new String("am"), new String("am"), 
                     new String("am"), new String("am"), 
                     new String("am"), new String("am"), 
                     new String("am"), new String("am"), 
                     new String("am"), new String("am"), 
                     new String("am"), new String("am"), 
                     new String("pm"), new String("pm"), 
                     new String("pm"), new String("pm"), 
                     new String("pm"), new String("pm"), 
                     new String("pm"), new String("pm"), 
                     new String("pm"), new String("pm"), 
                     new String("pm"), new String("pm") };

// Month names
	public static final String[] zmonthnames = 
		{ "" ,
			"January" , "February" , "March" , "April" , 
			"May" , "June" , "July" , "August" , 
			"September" , "October" , "November" , "December" };

	// Character alphabets ASCII A-Z
	static final String[] ALPHABETS = {
		"A", "B", "C", 
		"D", "E", "F", 
		"G", "H", "I", 
		"J", "K", "L", 
		"M", "N", "O", 
		"P", "Q", "R", 
		"S", "T", "U", 
		"V", "W", "X", 
		"Y", "Z"
	};

// Calendar objects

	public static Calendar zcalendarGMT = Calendar.getInstance( TimeZone.getTimeZone( "GMT" ) );
	/**
	 * zcalendarcur aliases this object, so all parsing and formatting uses the default time zone.
	 */
	public static Calendar zcalendarDft = Calendar.getInstance( TimeZone.getDefault() );
	public static Calendar zcalendarcur = zcalendarDft;

// Instance 

	public long ztimems;	// time in milliseconds since the epoch
	public int zmsms = 0;	// extra sub-millisecond digits

// Constructor:

	public Ztime()
	{
		ztimems = System.currentTimeMillis();
	}

// Constructor: long srctime 

	public Ztime ( long srctime )
	{
		ztimems = srctime;
	}

// Constructor: with Time Parts (ZTP_)

	public Ztime( int timeparts )
	{
		// zcalendarcur is shared, so the set/get/clear sequence must not interleave with other
		// callers.
		synchronized( Ztime.class ) {
		long ct = System.currentTimeMillis();
		zcalendarcur.setTimeInMillis( ct );

		// A part left out of timeparts becomes -1 and is not set after clear(), so it keeps the
		// Calendar default of 1970, January, day 1 or zero. ZTP_DATE gives midnight today;
		// ZTP_CLOCK gives today's clock time on that default day.
		int year = ((timeparts & ZTP_YEAR) != 0) ? zcalendarcur.get( Calendar.YEAR ) : -1; 
		int month = ((timeparts & ZTP_MONTH) != 0) ? zcalendarcur.get( Calendar.MONTH ) : -1; 
		int day = ((timeparts & ZTP_DAY) != 0) ? zcalendarcur.get( Calendar.DAY_OF_MONTH ) : -1; 

		int hour = ((timeparts & ZTP_HOUR) != 0) ? zcalendarcur.get( Calendar.HOUR_OF_DAY ) : -1; 
		int min = ((timeparts & ZTP_MINUTE) != 0) ? zcalendarcur.get( Calendar.MINUTE ) : -1; 
		int sec = ((timeparts & ZTP_SECOND) != 0) ? zcalendarcur.get( Calendar.SECOND ) : -1; 
		int msec = ((timeparts & ZTP_MILLISEC) != 0) ? zcalendarcur.get( Calendar.MILLISECOND ) : -1; 

		zcalendarcur.clear();
		if ( year != -1 )	zcalendarcur.set( Calendar.YEAR, year );
		if ( month != -1 )	zcalendarcur.set( Calendar.MONTH, month );
		if ( day != -1 )	zcalendarcur.set( Calendar.DAY_OF_MONTH, day );
		if ( hour != -1 )	zcalendarcur.set( Calendar.HOUR_OF_DAY, hour );
		if ( min != -1 )	zcalendarcur.set( Calendar.MINUTE, min );
		if ( sec != -1 )	zcalendarcur.set( Calendar.SECOND, sec );
		if ( msec != -1 )	zcalendarcur.set( Calendar.MILLISECOND, msec );

		ztimems = zcalendarcur.getTimeInMillis();
		}
	}


// Constructor:

	public Ztime ( Ztime srcobj )
	{
		ztimems = srcobj.ztimems;
		zmsms = srcobj.zmsms;
	}
	
// Constructor: String

	public Ztime ( String srcstr ) throws Zmsg
	{
		// Expects "YYYY-MM-DD HH:MM:SS.mmm" followed by the sub-millisecond digits, as written by
		// ztimestampstr. The clock and the milliseconds are added to local midnight.
		long dateval =    zdateparse( srcstr.substring( 2, 10 ) );
		long clockval =    zclockparse( srcstr.substring( 11, 19 ) );
		long millsec = Zuti.zparseint( srcstr.substring( 20, 23 ) );
		zmsms =    Zuti.zparseint( srcstr.substring( 23 ) );

		ztimems = dateval + clockval + millsec;
	}

// Constructor: with String, dateformat, and clockformat

	public Ztime ( String srcstr, int dateformat, int clockformat )
	{
		// Stays 0, the epoch, for an unknown date format.
		long dateval = 0; 
		if ( dateformat == ZDTF_YY_MM_DD )
		{
			dateval =    zdateparse( srcstr );
		}
		else if ( dateformat == ZDTF_YYYY_MM_DD )
		{
			// Drops the century, so the year is read back as 20YY.
			dateval =    zdateparse( srcstr.substring( 2 ) );
		}

		ztimems = dateval;
	}

	public Ztime ( int year, int month, int date )
	{
		synchronized( Ztime.class ) {
		zcalendarcur.clear();
		// The month is 0-based, as Calendar uses.
		zcalendarcur.set( year, month, date );
		ztimems = zcalendarcur.getTimeInMillis(); 
		}
	}

/* zcalendardfttime: returns calendar for default timezone, set to this object's time */

	public Calendar zcalendardfttime()
	{
		// Returns the shared default-zone calendar itself, which is also zcalendarcur. The next
		// call on any Ztime overwrites it.
		zcalendarDft.setTimeInMillis( ztimems );
		return zcalendarDft;
	}

/* PUBLIC STATIC zclockparse: parses the time string of format HH:MM:SS and returns time */

	public static long zclockparse( String strTime ) throws Zmsg
	{
		int len;
		long result;
		try
		{
			int pos = 0;
			// A field is two digits if its second character is a digit, otherwise one digit. The
			// +1 skips the separator. For example, "9:05:07" gives (9*60+5)*60+7 = 32707 s, which
			// is 32707000 ms.
			len = (Character.isDigit( strTime.charAt( pos+1 ))) ? 2 : 1;
			int hour = Integer.parseInt( strTime.substring( pos, pos+len ) );
 
			pos += len + 1;
			len = (Character.isDigit( strTime.charAt( pos+1 ))) ? 2 : 1;
			int minute = Integer.parseInt(strTime.substring(pos,pos+len));
 
			pos += len + 1;
			// The seconds take the rest of the string. Any parse or index failure becomes a Zmsg.
			int second = Integer.parseInt( strTime.substring( pos ) );
			result = ((hour*60)+minute)*60+second;
			result *= 1000;
		}
		catch (Exception e)
		{
			throw new Zmsg( -1, "Wrong time format (HH:MM:SS)." );
		}
		return result;
	}

/*prototype:*/ public String zclockstr( int clockTimeFormat )
	{
		return zclockstr( ztimems, clockTimeFormat );
	}

	public String zclockstr()
	{
		return zclockstr( ZCTF_H2MMSS );
	}

/* PUBLIC STATIC zclockstr: returns clock time in specified clockTimeFormat of the given intimems */

	public static synchronized String zclockstr( /* in */ long intimems,
									  /* in */ int clockTimeFormat )
	{
		zcalendarcur.setTimeInMillis( intimems );
		int hour = zcalendarcur.get( Calendar.HOUR_OF_DAY );
		int min = zcalendarcur.get( Calendar.MINUTE );
		int sec = zcalendarcur.get( Calendar.SECOND );

		String ampm = null;
		if ( zcalendarcur.get( Calendar.AM_PM ) == Calendar.AM )
			ampm = "AM";
		else
			ampm = "PM";

		String rs = null;
		// An unknown format returns null.
		switch( clockTimeFormat )
		{
			case ZCTF_HHMMAM:
				// HOUR_OF_DAY 0..23 indexes the 12-hour strings, so 0 gives "12" and 13 gives
				// "01".
				rs =	  hourChars[ hour ] + ":"  + 
				 Zstrnum.zsn[ min ] +
				ampm; 
				break;
			case ZCTF_HHMMA: rs = hourChars[hour] + ":" + Zstrnum.zsn[min] + ampm.charAt(0); break;
			case ZCTF_HHMMSSA:
			case ZCTF_HHMMSSAM:
				int millisec = zcalendarcur.get( Calendar.MILLISECOND );
				// Adding 1000 and dropping the first character pads to three digits: 7 becomes
				// "1007", then "007".
				rs = hourChars[hour] + ":" + Zstrnum.zsn[min] + ":" + Zstrnum.zsn[sec] + "." + (1000 + millisec + "").substring( 1 );
				if ( clockTimeFormat == ZCTF_HHMMSSA )
				  rs += ampm.charAt(0);
				else // HHMMSSAM
				  rs += ampm;
				break;
			case ZCTF_H2MMSS:
				rs = Zuti.ZNUMCHARS[hour] + ":" + Zuti.ZNUMCHARS[min] + ":" + Zuti.ZNUMCHARS[sec];
				break;
		}
		return rs;
	}

/*PUBLIC STATIC zclockstrnow: returns clock time of now in the HH:MM:SS format*/

	public static String zclockstrnow()
	{
		Ztime timenow = new Ztime();
		return timenow.zclockstr( ZCTF_H2MMSS );
	}

/* zdateadd: adds given numbdays to this this object */

	public void zdateadd( /* in */ int numdays )
	{
		// Cast to long first: 25 days * 86400000 already exceeds the int range. Whole days of
		// exact milliseconds are added, so the local clock time moves when a DST change is
		// crossed.
		ztimems += ((long) numdays) * ZNMSDY;
	}

/*zdateeomget: gets date for end of month (of this object date) */

	public Ztime zdateeomget()
	{
		synchronized( Ztime.class ) {
		zcalendarcur.setTimeInMillis( ztimems );
		int year = zcalendarcur.get( Calendar.YEAR );
		int month = zcalendarcur.get( Calendar.MONTH );
		int day = zcalendarcur.get( Calendar.DAY_OF_MONTH );
		// December rolls over to January of the next year. Day 1 of the next month minus one day
		// gives the last day of any month, leap February included.
		if ( month == 11 )
		{
			year++;
			month = 0;
		}
		else
		{
			month++;
		}
		day = 1; // first day of next month, then step back one day below
		zcalendarcur.clear();
		zcalendarcur.set( Calendar.YEAR, year );
		zcalendarcur.set( Calendar.MONTH, month );
		zcalendarcur.set( Calendar.DAY_OF_MONTH, day );
		zcalendarcur.add( Calendar.DAY_OF_MONTH, -1 );
		return new Ztime( zcalendarcur.getTimeInMillis() );
		}
	}

/*zdateexactget: gets exact date component (of this object date) */

	public Ztime zdateexactget()
	{
		synchronized( Ztime.class ) {
		zcalendarcur.setTimeInMillis( ztimems );
		int year = zcalendarcur.get( Calendar.YEAR );
		int month = zcalendarcur.get( Calendar.MONTH );
		int day = zcalendarcur.get( Calendar.DAY_OF_MONTH );
		// Clearing drops the clock fields, leaving local midnight of the same day.
		zcalendarcur.clear();
		zcalendarcur.set( Calendar.YEAR, year );
		zcalendarcur.set( Calendar.MONTH, month );
		zcalendarcur.set( Calendar.DAY_OF_MONTH, day );
		long dateexact = zcalendarcur.getTimeInMillis();
		return new Ztime( dateexact );
		}
	}

/*zdateget: gets java sql Date value */

	public Date zdateget()
	{
		return new Date( ztimems );
	}

/* PUBLIC STATIC zdateparse: parses the date string of format YY-MM-DD and returns time */

	public static synchronized long zdateparse( String strDate )
	{
		int len;
		long result;
		try
		{
			int pos = 0;
			len = (Character.isDigit( strDate.charAt( pos+1 ))) ? 2 : 1;
			int year = Integer.parseInt( strDate.substring( pos, pos+len ) );
 
			pos += len + 1;
			len = (Character.isDigit(strDate.charAt(pos+1))) ? 2 : 1;
			int month = Integer.parseInt(strDate.substring(pos,pos+len));
 
			pos += len + 1;
			int day = Integer.parseInt(strDate.substring(pos));
			zcalendarcur.clear();
			// Two-digit year plus 2000, and a 1-based month made 0-based. The clock fields stay
			// cleared, so the result is local midnight. Any failure returns 0, not an exception.
			zcalendarcur.set( year + 2000, month - 1, day ); // by nature, month based at 0
			result = zcalendarcur.getTimeInMillis();
		}
		catch (Exception e)
		{
			result = 0;
		}
		return result;
	}

/*prototype:*/ public String zdatestr()
	{
		return zdatestr( ztimems, ZDTF_YY_MM_DD );
	}

/*prototype:*/ public String zdatestr( int format )
	{
		return zdatestr( ztimems, format );
	}

/*zdatestr: based on given format, returns date string of given intimems */

	public static synchronized String zdatestr(	/* in	*/ long   intimems,
									/* in	*/ int    format 
									)
	{
		zcalendarcur.setTimeInMillis( intimems );
		int year = zcalendarcur.get( Calendar.YEAR );
		int month = zcalendarcur.get( Calendar.MONTH );
		int day = zcalendarcur.get( Calendar.DAY_OF_MONTH );

		String rs = null;
		switch ( format )
		{
		case ZDTF_YY_MM_DD :
			rs =  Zstrnum.zsn[ year - 2000 ] + "-" + Zstrnum.zsn[ month + 1 ] + "-" + Zstrnum.zsn[ day ];
			break;
		case ZDTF_YYYY_MM_DD :
			rs = "20" + Zstrnum.zsn[ year - 2000 ] + "-" + Zstrnum.zsn[ month + 1 ] + "-" + Zstrnum.zsn[ day ];
			break;
		}
		return rs;
	}

/* zdatestriso: returns date string of this object in ISO date format */

	public String  zdatestriso()
	{
		return zdatestr( ZDTF_YYYY_MM_DD );
	}

/* PUBLIC STATIC zdatestrtoday: returns today's date string in YY-MM-DD format */

	public static String  zdatestrtoday()
	{
		Ztime todaytime = new Ztime();
		String isodate = todaytime.zdatestriso();
		// Characters 2..9 of "YYYY-MM-DD" give "YY-MM-DD".
		return isodate.substring( 2, 10 );
	}

/* zdaydif: time2 is subtracted from time1 (this object) and the difference is returned */

	public int zdaydif( Ztime time2)
	{
		long timedif = this.ztimems - time2.ztimems;
		// Integer division truncates toward zero: +36 h gives 1 and -36 h gives -1.
		return (int) ( timedif / ZNMSDY );
	}

/* zidstrget: builds a 10-letter ID string from this object's time */

	public String zidstrget()
	{
		// Ten letters: the year since 2001 mod 26, the 0-based day of year as two base-26 digits,
		// the hour 0..23, the second of the hour as three base-26 digits, then the millisecond
		// digits as A..J. For year offset 2, DAY_OF_YEAR 40 and 14:30:15.427: day 39 = 1*26+13
		// gives B N, and 1815 s = 2*676 + 17*26 + 21 gives C R V, so the result is "CBNOCRVECH".
		synchronized( Ztime.class ) {
		zcalendarcur.setTimeInMillis( this.ztimems );
		int year = zcalendarcur.get( Calendar.YEAR ) - 2001;
		int day = zcalendarcur.get( Calendar.DAY_OF_YEAR ) - 1;
		int day1 = day / 26;  int day2 = day % 26;
		int hour = zcalendarcur.get( Calendar.HOUR_OF_DAY );
		int min = zcalendarcur.get( Calendar.MINUTE );
		int sec = zcalendarcur.get( Calendar.SECOND );
		int totsec = min * 60 + sec;
		int sec1 = totsec / (26*26); // 0..5
		int sec2 = ( totsec % (26*26) ) / 26; // 0..25
		int sec3 = totsec % 26; // 0..25
		// totsec is seconds of hour, 0..3599, written as three base-26 digits
	
		int msec = (int)( ztimems % 1000 );

		int subsec1 = msec/100;
		int subsec2 = (msec % 100)/10;
		int subsec3 = (msec % 10);

		String result = ALPHABETS[ year % 26 ].
								concat( ALPHABETS[ day1 ] ).
								concat( ALPHABETS[ day2 ] ).
								concat( ALPHABETS[ hour ] ).
								concat( ALPHABETS[ sec1 ] ).
								concat( ALPHABETS[ sec2 ] ).
								concat( ALPHABETS[ sec3 ] ).
								concat( ALPHABETS[ subsec1 ] ).
								concat( ALPHABETS[ subsec2 ] ).
								concat( ALPHABETS[ subsec3 ] );
		return result;
		}
	}

/*ztimeeq: compares both time in milliseconds and msms */

	public boolean ztimeeq(
		/* in */	Ztime src
		)
	{
		boolean iseq = false;
		if ( this.ztimems == src.ztimems && this.zmsms == src.zmsms )
			iseq = true;
		return iseq;
	}

/* ztimeset: */

	public void ztimeset(
		/* in */	long timeinmillis
		)
	{
		ztimems = timeinmillis;
		// A raw millisecond value carries no sub-millisecond digits.
		zmsms = 0;
	}

	public void ztimeset(
		/* in */	Ztime src
		)
	{
		ztimems = src.ztimems;
		zmsms = src.zmsms;
	}

	public Timestamp ztimestampget( )
	{
		return new Timestamp( this.ztimems );
	}

/* ztimestampstr: returns YYYY-MM-DD HH:MM:SS.mmmsss string of this object */

	public String ztimestampstr()
	{
		String	datestr = zdatestr( ZDTF_YYYY_MM_DD );
		String	clockstr = zclockstr( ZCTF_H2MMSS );
		// The last three decimal digits of ztimems are its milliseconds. zmsms is padded with
		// "000" and cut to three digits, so 42 gives "042".
		String mstr = "" + ztimems;
		String mmstr = "000" + zmsms;

		return datestr + ' ' + clockstr + '.' + 
			mstr.substring( mstr.length() - 3 ) + mmstr.substring( mmstr.length() - 3 );
	}

} // end class
