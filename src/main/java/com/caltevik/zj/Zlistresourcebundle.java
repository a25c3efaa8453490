package com.caltevik.zj;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;

public abstract class Zlistresourcebundle extends ListResourceBundle
{
	// the key itself where the bundle lacks it
	public String zget( String key )
	{
		try
		{
			return getString( key );
		}
		catch ( MissingResourceException e )
		{
			return key;
		}
	}
}
