package com.caltevik.zj;

// receives work units from another thread
public interface Zthcwin
{
	void zwkreceived( Object src, Zwku wu );
}
