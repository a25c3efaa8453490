/*
 * A text field that formats numbers with a DecimalFormat pattern, reads them back after stripping
 * grouping commas, and shows zero as empty text.
 */
package com.caltevik.zw;

import com.caltevik.zj.Znumdec;
import com.caltevik.zj.Zuti;

import java.awt.Container;
import java.text.DecimalFormat;

public class Zkdecimal extends Zjtextfield {
	DecimalFormat zdecform;
	/**
	@param decimalformat Pattern string. Such as "#,###.##"
	*/
	public Zkdecimal(Container parent, int cols, String decimalformat) {
		super(parent, cols);
		this.zdecform = new DecimalFormat(decimalformat);
	}
	public Znumdec zgetdecimal() {
		int scale = Zuti.zstrscale(this.zdecform.toPattern());
		return new Znumdec(this.zgetdouble(), scale);
	}
	public double zgetdouble() {
		String str = this.getText();
		// Commas are removed so that text from a pattern such as "#,###.##" parses; for example,
		// "1,234.5" becomes 1234.5.
		str = str.replaceAll(",", "");
		return Zuti.zparsedouble(str);
	}
	public float zgetfloat() {
		return (float)zgetdouble();
	}
	public int zgetint() {
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
		return (int)zgetdouble();
	}
	public void zsetdouble(double num) {
		if (num==0) this.setText("");
		else this.setText(this.zdecform.format(num));
	}
	public void zsetint(int num) {
		this.zsetdouble(num);
	}
}
