// Stand-in for the B4A runtime's DateTime keyword: only what this project calls.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";
	private static String timeFormat = "HH:mm:ss";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static void setTimeFormat(String format) {
		timeFormat = format;
	}

	/** Ticks (ms) of a date and a time written in the current DateFormat and TimeFormat. */
	public static long DateTimeParse(String date, String time) {
		try {
			return new SimpleDateFormat(dateFormat + " " + timeFormat).parse(date + " " + time).getTime();
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}
}
