/*
 * Font subclass whose zsizesetbigger returns a new font with the same name and style, grown by the
 * given point increment.
 */
package com.caltevik.zw;

import java.awt.Font;

public class Zgrafont extends Font {

	public Zgrafont(String name, int style, int size) {
		super(name, style, size);
	}
	
	public Zgrafont(Font f) {
		super(f.getFontName(), f.getStyle(), f.getSize());
	}
	
	public Zgrafont zsizesetbigger(int increment) { 
		return new Zgrafont(getFontName(), getStyle(),
				getSize() + increment);
	}
	
}
