package com.caltevik.zj;

import java.util.LinkedList;

/**
 * Thread control: a thread with a first-in first-out queue of work units.
 */
public class Zthcc implements Runnable
{
	LinkedList zwkq = new LinkedList();	// work units not taken yet
	Thread zthread;

	// queues work; wakes a waiting taker when notify; waits until taken when waittaken
	public void zwkrqs( Zwku work, boolean waittaken, boolean notify, Zthcwin listener ) throws Zmsg
	{
		synchronized ( this )
		{
			zwkq.addLast( work );
			if ( notify ) notifyAll();
		}
		if ( listener != null ) listener.zwkreceived( this, work );
		if ( waittaken ) zwktakenwa( work );
	}

	synchronized void zwktakenwa( Zwku work ) throws Zmsg
	{
		while ( zwkq.contains( work ) )
		{
			try
			{
				wait();
			}
			catch ( InterruptedException e )
			{
				throw new Zmsg( -1, "Interrupted." );
			}
		}
	}

	// takes the next work unit without waiting, null when none
	public synchronized Zwku zwkge()
	{
		if ( zwkq.isEmpty() ) return null;
		notifyAll();
		return (Zwku) zwkq.removeFirst();
	}

	// waits for the next work unit, null if interrupted
	public synchronized Zwku zwkwa()
	{
		while ( zwkq.isEmpty() )
		{
			try
			{
				wait();
			}
			catch ( InterruptedException e )
			{
				return null;
			}
		}
		return zwkge();
	}

	// creates and starts a thread on runner
	public void zthcrst( Runnable runner )
	{
		zthread = new Thread( runner );
		zthread.start();
	}

	public void run()
	{
	}
}
