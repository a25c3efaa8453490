/*
 * Callbacks for a group beginning and ending; either may throw JetException.
 */
package com.caltevik.misc;

import com.caltevik.report.JetException;

public interface JetDataSetListener
{

	void jetGroupBegin(JetDataSet thisgroup)
		throws JetException;

	void jetGroupEnd(JetDataSet thisgroup)
		throws JetException;

}
