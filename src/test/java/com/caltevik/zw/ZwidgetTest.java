/*
 * Builds Swing widgets without a window and checks their values. Number fields format and parse by
 * a pattern's scale, and text fields refuse text beyond their size. The date chooser rejects dates
 * out of its range, tables keep per-row metadata, and Zloc placement chains. Zscrobj moves a
 * record's values into its components and back.
 */
package com.caltevik.zw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.caltevik.zj.Zdbd;
import com.caltevik.zj.Zdbrec;
import com.caltevik.zj.Zdbtb;
import com.caltevik.zj.Zformdec;
import com.caltevik.zj.Zmsg;
import com.caltevik.zj.Znumdec;
import com.caltevik.zj.Ztime;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Test;

public class ZwidgetTest {

	@Test
	public void numberFieldsGiveDecimalsOfThePatternScale() {
		Zknumeric num = new Zknumeric(null, 10, "#,##0.00");
		num.zsetdouble(1234.5);
		assertEquals("1,234.50", num.getText());
		assertEquals(new Znumdec(1234.5, 2), num.zgetdecimal());
		num.zsetdouble(0);
		// Zero shows as empty text here.
		assertEquals("", num.getText());

		Zkdecimal dec = new Zkdecimal(null, 10, "#,##0.00");
		dec.setText("1,234.567");
		// Grouping commas are dropped, and 1,234.567 rounds to the pattern's two decimals.
		assertEquals("1234.57", dec.zgetdecimal().toString());
		assertEquals(12.5, new Zjlabel(null, "12.5").zgetdouble(), 0);
	}

	@Test
	public void textFieldsKeepTheirSize() {
		Zjtextfield tf = new Zjtextfield(null, 5);
		tf.setText("12345");
		// Text longer than the 5 columns, or text with a newline, is refused and the old text
		// stays.
		tf.setText("123456");
		assertEquals("12345", tf.getText());
		tf.setText("12\n3");
		assertEquals("12345", tf.getText());

		Zjtextarea ta = new Zjtextarea(null, 2, 3);
		ta.setText("abc\ndef");
		assertEquals("abc\ndef", ta.getText());
		// With 2 rows of 3 columns, a third line and a four-letter line are both refused.
		ta.setText("abc\ndef\ng");
		ta.setText("abcd");
		assertEquals("abc\ndef", ta.getText());
		Zjtextarea big = new Zjtextarea(null, new Font("Dialog", Font.PLAIN, 40), 2, 3);
		// The maximum height fits two rows of the 40 point font.
		assertTrue(big.getMaximumSize().height >= 2 * big.getFontMetrics(big.getFont()).getHeight());
	}

	@Test
	public void dateChooserSelectsTheDateSet() {
		Zkdate kd = new Zkdate(null);
		Ztime day = new Ztime(new Ztime().zdateexactget());
		day.zdateadd(10);
		kd.zset(day);
		assertEquals(day.zdatestr(), kd.getSelectedItem());
		assertEquals(day.zdatestr(), kd.zget().zdatestr());
		Ztime far = new Ztime(day);
		far.zdateadd(1000);
		// Dates 1000 days ahead and 1000 days back are out of range, so zset returns -1 and keeps
		// the selection.
		assertEquals(-1, kd.zset(far));
		far.zdateadd(-2000);
		assertEquals(-1, kd.zset(far));
		assertEquals(day.zdatestr(), kd.getSelectedItem());
		kd.zreset();
		// zreset returns the selection to today.
		assertEquals(new Ztime().zdatestr(), kd.getSelectedItem());
	}

	@Test
	public void tableRowsCarryTheirMetadata() {
		ListSelectionListener lsl = new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {}
		};
		Zjtable tb = new Zjtable(new JTextField().getFont(), lsl,
			new Ztablemodel(new String[] {"Name", "Amount"}, new int[] {10, 8}));
		final ArrayList inserts = new ArrayList();
		tb.getModel().addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				if (e.getType() == TableModelEvent.INSERT) inserts.add(e.getFirstRow() + "");
			}
		});
		tb.zrowappend("first");
		tb.zrowinsert("top");
		// Both rows were added at index 0, with the insert going above the appended row.
		assertEquals("[0, 0]", inserts.toString());
		tb.setValueAt("1,234.5", 1, 1);
		assertEquals("top", tb.zrowmetaget(0));
		assertEquals("first", tb.zrowmetaget(1));
		assertEquals("1234.50", tb.zgetdecimal(1, 1, 2).toString());
		// Adds two rows, giving 4; removing one leaves the 3 checked below.
		assertEquals(2, tb.zrowappend(2));
		tb.zrowremove(0);
		assertEquals(3, tb.getRowCount());
		assertEquals("first", tb.zrowmetaget(0));
		// zrowclear(0, -1) leaves the amount cell of row 0 null.
		tb.zrowclear(0, -1);
		assertNull(tb.getValueAt(0, 1));
		tb.zrowremoveall();
		assertEquals(0, tb.getRowCount());
	}

	@Test
	public void layoutChainsAndKeys() {
		Zjpanel pane = new Zjpanel();
		Zjlabel prompt = new Zjlabel(pane, "Name");
		final int[] fired = new int[1];
		ActionListener al = new ActionListener() {
			public void actionPerformed(ActionEvent e) { fired[0]++; }
		};
		Zjbutton btn = new Zjbutton(pane, al, "Go");
		// The first offset, 5, is vertical and the second, 7, is horizontal, as the asserts show.
		prompt.zloccornersetfix(Zloc.TOPLEFT, pane, 5, 7);
		// zlocsetfix returns the button, so the second rule chains. The asserts check only the gap
		// of 4 from the prompt's right edge.
		btn.zlocsetfix(Zloc.RIGHT, prompt, 4).zlocsetfix(Zloc.UNDERIN, prompt, 0);
		// The pane's preferred width must end 3 past the button's right edge.
		pane.zctnrESsetflex(3, btn, 3, btn);
		pane.setSize(pane.getPreferredSize());
		pane.doLayout();
		assertEquals(7, prompt.getX());
		assertEquals(5, prompt.getY());
		assertEquals(prompt.getX() + prompt.getWidth() + 4, btn.getX());
		assertEquals(btn.getX() + btn.getWidth() + 3, pane.getPreferredSize().width);

		btn.zkeyset("F5", al);
		// zkeyset binds F5 in the focused-window input map, and the bound action is fetched and
		// fired once to reach the listener.
		Object key = btn.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("F5"));
		Action act = btn.getActionMap().get(key);
		act.actionPerformed(new ActionEvent(btn, 0, ""));
		assertEquals(1, fired[0]);
	}

	@Test
	public void screenObjectShowsAndReadsARecord() throws Zmsg {
		Zdbd name = new Zdbd("Name", 1, 8, null);
		Zdbd amount = new Zdbd("Amount", 2, 10, new Zformdec("#,##0.00", ""));
		Zdbtb tb = new Zdbtb(new Zdbd[] {name, amount});
		Zdbrec rec = new Zdbrec(tb);
		rec.zvals[0] = "Anna";
		rec.zvals[1] = new Znumdec(1234.5, 2);
		Zscrobj scr = new Zscrobj(tb);
		scr.zscrset(rec);
		Component[] comps = scr.zcompary;
		assertEquals("Anna", ((Zjtextfield)comps[0]).getText());
		// The amount is shown with its Zformdec pattern.
		assertEquals("1,234.50", ((Zjtextfield)comps[1]).getText());

		((Zjtextfield)comps[0]).setText("Bert");
		((Zjtextfield)comps[1]).setText("99.5");
		// zscrget reads the edited text back into rec, with the amount parsed to a Znumdec of
		// scale 2.
		scr.zscrget();
		assertEquals("Bert", rec.zvals[0]);
		assertEquals(new Znumdec(99.5, 2), rec.zvals[1]);

		scr.zenable(false);
		scr.zshow(false);
		for (int i = 0; i < comps.length; i++) {
			assertFalse(comps[i].isEnabled());
			assertFalse(comps[i].isVisible());
		}
		((Zjtextfield)comps[0]).setText("Bert");
		// The static zclear takes any component array; the combo box is passed along with the
		// field, and the text field is emptied.
		Zscrobj.zclear(new Component[] {new JComboBox(), comps[0]});
		assertEquals("", ((Zjtextfield)comps[0]).getText());
		scr.zclear();
		assertEquals("", ((Zjtextfield)comps[0]).getText());
		assertEquals("", ((Zjtextfield)comps[1]).getText());
		// zdbscr shares the same component array.
		assertSame(scr.zdbscr.zcompary, comps);
	}
}
