package com.caltevik.report;

/*
 * Base event for Jet reporting facility. Extend this class to describe various type of events.
 * 
 */

 public class JetEvent {
}
