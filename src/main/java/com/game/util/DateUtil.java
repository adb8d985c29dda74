package com.game.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates are stored as yyyy-MM-dd strings.
 */
public class DateUtil {

	static SimpleDateFormat format() {
		// SimpleDateFormat is not thread-safe, so each call gets its own.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		return format;
	}

	public static String today() {
		return format().format(new Date());
	}

	public static boolean isToday(String date) {
		return today().equals(date);
	}

	public static boolean isValidDate(String date) {
		try {
			// Non-lenient parsing rejects 2023-02-29 instead of rolling it over to March 1. The
			// round trip also rejects forms like 2024-2-29, which parse but reformat differently.
			return date != null && format().format(format().parse(date)).equals(date);
		} catch (ParseException e) {
			return false;
		}
	}
}
