/*
 * Checks that work units requested with zwkrqs reach the handler of the named thread: ZTH_TBT
 * units arrive in zwkb and ZTH_TAT units in zwka, each on its own thread and apart from the test
 * thread.
 */
package com.caltevik.zw;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.caltevik.zj.Zwku;

import org.junit.Test;

public class ZjappletTest {

	static class Workapp extends Zjapplet {
		volatile Zwku zgota, zgotb;
		volatile Thread zthreada, zthreadb;
		Workapp() { super("en", "US", ZTH_TBT); }
		public void zwka(Zwku work) { zthreada = Thread.currentThread(); zgota = work; }
		public void zwkb(Zwku work) { zthreadb = Thread.currentThread(); zgotb = work; }
	}

	@Test
	public void workUnitsReachTheirThreads() throws Exception {
		Workapp app = new Workapp();
		app.start();
		Zwku forb = new Zwku(10500);
		app.zwkrqs(Zjapplet.ZTH_TBT, forb, false);
		// Waits at most 100 times at 50 ms for the handler to run.
		for (int i = 0; i < 100 && app.zgotb == null; i++) Thread.sleep(50);
		assertSame(forb, app.zgotb);
		Zwku fora = new Zwku(10501);
		app.zwkrqs(Zjapplet.ZTH_TAT, fora, false);
		for (int i = 0; i < 100 && app.zgota == null; i++) Thread.sleep(50);
		assertSame(fora, app.zgota);
		assertNotSame(app.zthreada, app.zthreadb);
		assertNotSame(Thread.currentThread(), app.zthreada);
	}
}
