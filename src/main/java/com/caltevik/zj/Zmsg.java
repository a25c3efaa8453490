package com.caltevik.zj;

/**
 * Message carried as an exception: a result code (0 fine, negative an error)
 * and the text the message bar shows.
 */
public class Zmsg extends Exception
{
	public int zrsco;	// result code
	public String zmsgs;	// message text

	public Zmsg()
	{
		this( 0, "" );
	}

	public Zmsg( int rsco, String msgs )
	{
		super( msgs );
		zrsco = rsco;
		zmsgs = msgs;
	}

	// text followed by the cause
	public Zmsg( int rsco, String msgs, Exception e )
	{
		this( rsco, msgs + " " + e );
	}

	public Zmsg( Exception e )
	{
		this( -1, "" + e );
	}

	public Zmsg( Zmsg m )
	{
		this( m.zrsco, m.zmsgs );
	}

	public String zmsgget()
	{
		return zmsgs;
	}

	// is error
	public boolean zie()
	{
		return zrsco < 0;
	}
}
