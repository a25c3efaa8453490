package com.caltevik.zj;

import javax.swing.SwingUtilities;

/**
 * Delivers work units to a window on the Swing event thread.
 */
public class Zthccmp
{
	Zthcwin zlistener;

	public Zthccmp( Zthcwin listener )
	{
		zlistener = listener;
	}

	public void zwkrqs( final Zwku wu )
	{
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				zlistener.zwkreceived( Zthccmp.this, wu );
			}
		} );
	}
}
