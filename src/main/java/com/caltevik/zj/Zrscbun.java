/*
 * Supplies English window labels through one shared instance; each key maps to itself, so zget
 * yields the same text whether or not the key is listed.
 */
package com.caltevik.zj;

/**
 * Default labels of the windows.
 */
public class Zrscbun extends Zlistresourcebundle
{
	public static Zrscbun zrscbun = new Zrscbun();

	static final Object[][] zcontents = {
		{ "Previous", "Previous" },
		{ "Next", "Next" },
		{ "First", "First" },
		{ "Last", "Last" },
		{ "Print", "Print" },
		{ "Quit", "Quit" },
		{ "Cancel", "Cancel" },
		{ "Go to", "Go to" },
		{ "Refresh", "Refresh" },
		{ "Delete", "Delete" },
		{ "Zoom in", "Zoom in" } };

	protected Object[][] getContents()
	{
		return zcontents;
	}
}
