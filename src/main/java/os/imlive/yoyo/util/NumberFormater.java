/*
 * Turns counts into short display text, either set on a pair of text views or returned as a
 * string. Large values are scaled to units of ten thousand or a hundred million, with a matching
 * unit. Each method converts the long to a double and compares it with the threshold constants. It
 * then divides with BigDecimal and formats the quotient with a DecimalFormat pattern that drops
 * trailing zeros. No state is kept between calls.
 */
package os.imlive.yoyo.util;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import os.imlive.yoyo.R;

public class NumberFormater {

	public static final double THOUSAND = 1000;

	public static final double TEN_THOUSAND = 10000;

	/**
	 * Threshold for the 亿 unit and divisor in that branch, whereas MILLION only decides where the
	 * 万 branch starts.
	 */
	public static final double HUNDRED_MILLION = 100000000;

	public static final double MILLION = 1000000;

	public NumberFormater() {

	}

	/**
	 * Values below ten thousand, negatives included, are shown unchanged with an empty unit.
	 * Larger ones are shown in units of ten thousand with at most two decimals, e.g. 123456
	 * becomes "12.35" next to the ten_thousand string resource.
	 */
	public static void countFormat(long rateCount, TextView number, TextView numberUnit) {
		if (rateCount < TEN_THOUSAND) {
			numberUnit.setText("");
			number.setText(rateCount + "");
		} else {
			numberUnit.setText(R.string.ten_thousand);
			// The divisor is a power of ten, so the quotient always terminates and
			// BigDecimal.divide without a rounding context cannot throw here.
			Double result = new BigDecimal(Double.toString(rateCount)).divide(new BigDecimal(Double.toString(TEN_THOUSAND))).doubleValue();
			number.setText(new DecimalFormat("#.##").format(result));
		}
	}

	/**
	 * Counts of one hundred million and up are shown in 亿, and counts of one million and up in 万.
	 * Anything lower, including 10000 to 999999, is shown as plain digits with an empty unit.
	 * Example: 2500000 gives "250" with 万, and 150000000 gives "1.5" with 亿.
	 */
	public static void countFormatLive(long rateCount, AppCompatTextView number, AppCompatTextView numberUnit) {
		DecimalFormat formate = new DecimalFormat("#.##");

		double temp = rateCount;
		if (temp >= HUNDRED_MILLION) {// 亿
			BigDecimal bigDecimal= new BigDecimal(Double.toString(temp));
			BigDecimal temp2=new BigDecimal(Double.toString(HUNDRED_MILLION));
			String result = formate.format(bigDecimal.divide(temp2).doubleValue() );
			number.setText(result);
			numberUnit.setText("亿");
		} else if (temp >= MILLION) {
			BigDecimal bigDecimal= new BigDecimal(Double.toString(temp));
			// The 万 branch starts at MILLION but divides by TEN_THOUSAND, so the smallest value it
			// shows is 100.
			BigDecimal temp2=new BigDecimal(Double.toString(TEN_THOUSAND));
			String result = formate.format(bigDecimal.divide(temp2).doubleValue() );
			number.setText(result);
			numberUnit.setText("万");
		} else {
			numberUnit.setText("");
			number.setText(rateCount + "");
		}

	}

	/**
	 * Returns the number with its unit appended and up to four decimals, e.g. 123456789 gives
	 * "1.2346亿". Values below one million come back as plain digits, and negative values as "0".
	 */
	public static String format(long data) {
		DecimalFormat formate = new DecimalFormat("#.####");

		double temp = data;
		String result;
		if (temp >= HUNDRED_MILLION) {// 亿
			BigDecimal bigDecimal= new BigDecimal(Double.toString(temp));
			BigDecimal temp2=new BigDecimal(Double.toString(HUNDRED_MILLION));
			result = formate.format(bigDecimal.divide(temp2).doubleValue() );
			return String.format("%s亿", result);
		} else if (temp >= MILLION) {
			BigDecimal bigDecimal= new BigDecimal(Double.toString(temp));
			BigDecimal temp2=new BigDecimal(Double.toString(TEN_THOUSAND));
			result = formate.format(bigDecimal.divide(temp2).doubleValue() );
			return String.format("%s万", result);

		} else {
			return data <0 ? 0 + "" : data + "";
		}
	}

	/**
	 * Only strings made entirely of ASCII digits pass, because matches() must cover the whole
	 * input, so "-1", "1.5" and "12a" give false. Null and empty input return false before the
	 * regex runs, since the regex would accept an empty string.
	 */
	public static boolean isNumeric(String numbertString) {
	        if (numbertString == null || numbertString.equals("")) {
	            return false;
	        }

	        Pattern pattern = Pattern.compile("[0-9]*");
	        return pattern.matcher(numbertString).matches();

	    }

	/**
	 * Uses the same threshold and rounding as the TextView overload but appends the caller's unit
	 * text, e.g. (56789, "w") gives "5.68w". Smaller values get no unit.
	 */
	public static String countFormat(long rateCount,String unit) {

		if (rateCount < TEN_THOUSAND) {
			return rateCount + "";
		} else {
			Double number=new BigDecimal(Double.toString(rateCount)).divide(new BigDecimal(Double.toString(TEN_THOUSAND))).doubleValue();
			return new DecimalFormat("#.##").format(number) + unit;
		}

	}

	/**
	 * 格式化数字，并按数量级设置单位（亿 / 万）
	 */
	public static void format(long data, AppCompatTextView number, AppCompatTextView numberUnit) {

		// Follows countFormatLive, but also shows the unit view in the 亿 and 万 cases and sets it
		// to GONE otherwise. Negative counts are shown as "0".
		DecimalFormat formate = new DecimalFormat("#.##");

		double temp = data;
		String result;
		if (temp >= HUNDRED_MILLION) {// 亿
			BigDecimal bigDecimal= new BigDecimal(Double.toString(temp));
			BigDecimal temp2=new BigDecimal(Double.toString(HUNDRED_MILLION));
			result = formate.format(bigDecimal.divide(temp2).doubleValue() );
			number.setText(result);
			numberUnit.setVisibility(View.VISIBLE);
			numberUnit.setText("亿");
		} else if (temp >= MILLION) {
			BigDecimal bigDecimal= new BigDecimal(Double.toString(temp));
			BigDecimal temp2=new BigDecimal(Double.toString(TEN_THOUSAND));
			result = formate.format(bigDecimal.divide(temp2).doubleValue() );
			number.setText(result);
			numberUnit.setVisibility(View.VISIBLE);
			numberUnit.setText("万");
		} else {
			numberUnit.setVisibility(View.GONE);
			number.setText(data < 0 ? 0 + "" : data + "");

		}
	}

}
