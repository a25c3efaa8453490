/*
 * Exercises the value helpers: Ztime formatting and parsing, per-thread date formatting, spool id
 * letters, percent sizes, decimal rounding and patterns, and Zmsg error codes. Each test builds
 * values directly and compares their text, so the expected strings fix the formats. Zmsg.zie() is
 * the error check used throughout.
 */
package com.caltevik.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ZvalueTest {

	@Test
	public void timeFormatsAndParsesBack() throws Zmsg {
		// The month argument counts from zero, so 2 becomes March, as the expected text shows.
		Ztime t = new Ztime(2024, 2, 5);
		// Adds 13 h 7 min 9.250 s: ((13*60+7)*60+9)*1000+250 = 47,229,250 ms.
		t.ztimems += ((13 * 60 + 7) * 60 + 9) * 1000L + 250;
		String s = t.ztimestampstr();
		assertEquals("2024-03-05 13:07:09.250000", s);
		assertTrue(new Ztime(s).ztimeeq(t));
		assertEquals("24-03-05", t.zdatestr());
		assertEquals("01:07PM", t.zclockstr(Ztime.ZCTF_HHMMAM));
		Ztime early = new Ztime(t);
		// Taking 13 h and 245 ms from 13:07:09.250 leaves 00:07:09.005, which the 12-hour clock
		// shows as 12 AM.
		early.ztimems -= 13 * 3600000L + 245;
		assertEquals("12:07:09.005AM", early.zclockstr(Ztime.ZCTF_HHMMSSAM));
		Ztime fine = new Ztime("2024-03-05 13:07:09.250123");
		// Digits past the millisecond, here 123 microseconds, survive the copy constructor.
		assertEquals("2024-03-05 13:07:09.250123", new Ztime(fine).ztimestampstr());
		try {
			Ztime.zclockparse("ab:cd");
			fail();
		} catch (Zmsg m) {
			assertTrue(m.zie());
		}
	}

	@Test
	public void twoThreadsFormatTheirOwnDates() throws Exception {
		final boolean[] mixed = new boolean[1];
		Thread other = new Thread() {
			public void run() {
				// Each thread formats its own date 50,000 times, so any text from the other date
				// means formatting state was shared between threads.
				for (int i = 0; i < 50000; i++) if (!"31-07-20".equals(new Ztime(2031, 6, 20).zdatestr())) mixed[0] = true;
			}
		};
		other.start();
		int wrong = 0;
		for (int i = 0; i < 50000; i++) if (!"24-03-05".equals(new Ztime(2024, 2, 5).zdatestr())) wrong++;
		other.join();
		assertEquals(0, wrong);
		assertFalse(mixed[0]);
	}

	@Test
	public void spoolIdsKeepOneLetterAYearPast2026() {
		// December 31, 2026 gives the letter Z, and January 1, 2027 starts again at A.
		assertEquals("Z", new Ztime(2026, 11, 31).zidstrget().substring(0, 1));
		String id = new Ztime(2027, 0, 1).zidstrget();
		assertEquals(10, id.length());
		assertEquals("A", id.substring(0, 1));
	}

	@Test
	public void percentOrPixelSizes() {
		Zvaldouble perc = Zuti.zparseperc("50%");
		assertEquals(0.5, perc.zval, 0);
		assertEquals(Zval.ZUM_PERC, perc.zum);
		Zvaldouble pix = Zuti.zparseperc("300");
		assertEquals(300, pix.zval, 0);
		assertEquals(Zval.ZUM_NONE, pix.zum);
	}

	@Test
	public void numbersRoundHalfUpToThePatternScale() {
		assertEquals(2, Zuti.zstrscale("#,##0.00"));
		assertEquals(0, Zuti.zstrscale("####"));
		// 2.345 rounds half up to 2.35 at scale 2.
		assertEquals(2.35, Zuti.znumround(2.345, 2), 0);
		assertEquals("2.35", new Znumdec(2.345, 2).toString());
		// Blank text parses to zero instead of throwing.
		assertEquals(0, Zuti.zparsedouble("  "), 0);
	}

	@Test
	public void zeroShowsTheZeroText() {
		Zformdec f = new Zformdec("#,##0.00", "-");
		assertEquals("-", f.zformat(0));
		assertEquals("1,234.50", f.zformat(1234.5));
		assertEquals("#,##0.00", f.zformstrget());
	}

	@Test
	public void errorsAreNegativeCodes() {
		assertTrue(new Zmsg(-2, "x").zie());
		assertFalse(new Zmsg(0, "done").zie());
		// A wrapped exception gets code -1, and its toString becomes the message.
		Zmsg m = new Zmsg(new java.io.IOException("disk"));
		assertEquals(-1, m.zrsco);
		assertEquals("java.io.IOException: disk", m.zmsgget());
		assertEquals("Database error: java.sql.SQLException: gone",
			new Zmsg(-1, "Database error:", new java.sql.SQLException("gone")).zmsgget());
		try {
			Zuti.zparseint("x1");
			fail();
		} catch (Zmsg e) {
			assertTrue(e.zie());
		}
	}
}
