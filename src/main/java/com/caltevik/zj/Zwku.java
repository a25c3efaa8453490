package com.caltevik.zj;

public class Zwku
{
	// work unit codes
	// 0..10000 reserved for system purposes
	public static final int ZWUI_NAW = 1;
	public static final int ZWUI_END_THREAD = 2;

	public static final int ZWUI_MXRSV = 10000;

	// System reserved codes
	public static final Zwku ZWU_NAW = new Zwku( 0, 0, ZWUI_NAW );

	// Instance
	public int zwui; // work unit id
	public int zthii; // issuing thread id
	public int zthir; // receiving thread id
	public Zmsg zmsgwku; // response message
	public Object zdtot; // object to transfer
	public Zwku nxn;

	// constructor
	public Zwku( int issuingThreadId, int receivingThreadId, int wuID, Object obj )
	{
		zwui = wuID;
		zthii = issuingThreadId;
		zthir = receivingThreadId;
		// The response starts as a Zmsg with code 0 and empty text.
		zmsgwku = new Zmsg( 0, "" );
		zdtot = obj;
	}

	// constructor2
	public Zwku( int issuingThreadId, int receivingThreadId, int wuID )
	{
		this( issuingThreadId, receivingThreadId, wuID, null );
	}

	// constructor3:
	public Zwku( int wuid, Object obj )
	{
		// Thread ids default to 0 when not given.
		this( 0, 0, wuid, obj );
	}

	// constructor4:
	public Zwku( int wuid )
	{
		this( 0, 0, wuid, null );
	}

	public boolean isnaw()
	{
		return zwui == ZWUI_NAW;
	}

	/**
	 * Reuses this unit by marking it with the NAW code.
	 */
	public void snaw()
	{
		zwui = ZWUI_NAW;
	}
}
