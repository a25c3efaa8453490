package com.caltevik.report;

/*
 * Event carrying an exception raised while running a report.
 */
 
public class JetEventException extends JetEvent {
	JetException jetException;
	
/**
 * Wraps a report failure so it can reach listeners as an ordinary event.
 */
public JetEventException(JetException je) {
	jetException = je;
}
}
