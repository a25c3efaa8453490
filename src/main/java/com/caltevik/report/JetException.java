package com.caltevik.report;

import com.caltevik.zj.Zmsg;

/*
 * Exception for all Jet* processes.
 * 
 */
 
public class JetException extends Exception {
	
	Zmsg zmsg;

/**
 * Used where a Zmsg is caught; its text becomes the exception message.
 */
JetException(Zmsg m){
	super(m.zmsgs);
	zmsg=m;
}

/**	Basic constructor with message.
*/
public JetException(String str){  
  super(str);
  // Code -1 marks an exception built without an explicit code.
  zmsg=new Zmsg(-1, str);
}

public JetException(int rsco, String str){
  super(str);
  zmsg=new Zmsg(rsco, str);
}

public JetException(Exception e){
  super(e);
  zmsg=new Zmsg(-1, e+"");
}


/**	Return current code.
*/
public int jetGetCode(){
  return zmsg.zrsco;
}

/**	Return current information/message.
*/
public String jetGetMessage() {
	return zmsg.zmsgs;
	}
}
