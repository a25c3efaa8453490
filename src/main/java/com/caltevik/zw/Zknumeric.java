/*
 * A formatted text field for numbers. Its getters commit the edited text into the field value and
 * read that value as a Number, and the pattern's scale is used for decimals.
 */
package com.caltevik.zw;

import com.caltevik.zj.Znumdec;
import com.caltevik.zj.Zuti;

import java.awt.Container;
import java.text.ParseException;

public class Zknumeric extends Zjformattedtextfield {
	public Zknumeric(Container parent, int cols, String decimalformat) {
		super(parent, cols, decimalformat);
	}
	public Znumdec zgetdecimal() {
		int scale = Zuti.zstrscale(this.zformdec.toPattern());
		return new Znumdec(this.zgetdouble(), scale);
	}
	public double zgetdouble() {
		try {
			// A ParseException is ignored, so text that does not parse leaves the last committed
			// value to be returned.
			this.commitEdit();
		} catch (ParseException e) { }

		Number value = (Number)this.getValue();
		return value.doubleValue();
	}
	public float zgetfloat() {
		return (float)zgetdouble();
	}
	public int zgetint() {
		return (int)zgetdouble();
	}
	public void zsetdouble(double num) {
		this.setValue(new Double(num));
		// Zero is shown as empty text.
		if (num==0) this.setText("");
	}
	public void zsetint(int num) {
		this.setValue(new Double(num));
		// Zero is shown as empty text.
		if (num==0) this.setText("");
	}
}
