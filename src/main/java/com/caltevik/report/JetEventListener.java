package com.caltevik.report;

/*
 * Interface to be implemented for event/call back coding.
 */

public interface JetEventListener {

	/**
	 * Called on a separate dispatch thread, not on the thread that is printing.
	 */
	void jetEventDispatched(JetEvent event);
}
