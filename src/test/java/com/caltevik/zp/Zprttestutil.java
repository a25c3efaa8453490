package com.caltevik.zp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test helpers: the printer stand-in's folder, its printed pages, and answering a dialog.
 */
public class Zprttestutil {

	// a new folder for the printer stand-in's jobs
	public static File zprtdir() throws IOException {
		File dir = Files.createTempDirectory("zprt").toFile();
		// The folder is passed by system property, so it holds for the whole JVM and the last call
		// wins.
		System.setProperty("zprtfile.dir", dir.getPath());
		return dir;
	}

	// pages of all PostScript jobs in the folder
	public static int zpages(File dir) throws IOException {
		int pages = 0;
		// listFiles gives null when dir is missing, which fails here.
		File[] jobs = dir.listFiles();
		for (int i = 0; i < jobs.length; i++) {
			// ISO-8859-1 maps every byte to one char, so any PostScript bytes can be searched as
			// text.
			String ps = new String(Files.readAllBytes(jobs[i].toPath()), "ISO-8859-1");
			for (int at = ps.indexOf("%%Page:"); at != -1; at = ps.indexOf("%%Page:", at + 1)) pages++;
		}
		return pages;
	}

	// clicks the button of that text in the next dialog shown
	public static void zanswer(final String btntext) {
		Thread t = new Thread() {
			public void run() {
				// Polls up to 300 times at 100 ms, about 30 seconds, then gives up without a
				// click.
				for (int i = 0; i < 300; i++) {
					Window[] ws = Window.getWindows();
					for (int w = 0; w < ws.length; w++) {
						final AbstractButton b = zfind(ws[w], btntext);
						if (ws[w] instanceof Dialog && ws[w].isShowing() && b != null) {
							// The click runs on the event dispatch thread.
							SwingUtilities.invokeLater(new Runnable() { public void run() { b.doClick(); } });
							return;
						}
					}
					try { Thread.sleep(100); } catch (InterruptedException e) { return; }
				}
			}
		};
		// Daemon, so a dialog that never shows cannot keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Depth-first; the first button with exactly this text wins.
	 */
	static AbstractButton zfind(Component c, String text) {
		if (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText())) return (AbstractButton)c;
		if (c instanceof Container) {
			Component[] cs = ((Container)c).getComponents();
			for (int i = 0; i < cs.length; i++) {
				AbstractButton b = zfind(cs[i], text);
				if (b != null) return b;
			}
		}
		return null;
	}
}
