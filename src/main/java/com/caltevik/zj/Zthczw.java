package com.caltevik.zj;

import com.caltevik.zw.Zjapplet;

/**
 * A worker thread of a Zjapplet. Work for thread a (notified not null)
 * is taken on the applet's event thread through znotmn.
 */
public class Zthczw extends Zthcc
{
	Runnable zrunner;
	Zjapplet znotified;

	public Zthczw( Runnable runner, Zjapplet notified )
	{
		zrunner = runner;
		znotified = notified;
	}

	public void zthcrst()
	{
		zthcrst( zrunner );
	}

	// not created yet
	public boolean zthncred()
	{
		return zthread == null;
	}

	// called on this thread
	public boolean zthcrn()
	{
		return Thread.currentThread() == zthread;
	}

	// asks the thread to end
	public void zthsp()
	{
		try
		{
			zwkrqs( new Zwku( Zwku.ZWUI_END_THREAD ), false );
		}
		catch ( Zmsg m )
		{
		}
	}

	public void zwkrqs( Zwku work, boolean waittaken ) throws Zmsg
	{
		zwkrqs( work, false, true, null );
		if ( znotified != null ) znotified.znotmn();
		if ( waittaken ) zwktakenwa( work );
	}

	// waits until the thread has ended, returns the number of work units left
	public int zwkwafns()
	{
		try
		{
			zthread.join();
		}
		catch ( InterruptedException e )
		{
		}
		return zwkq.size();
	}
}
