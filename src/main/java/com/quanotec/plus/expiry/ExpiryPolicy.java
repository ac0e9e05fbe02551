/*
 * Pure helpers for subscription expiry: parse turns epoch seconds, epoch milliseconds or several
 * date texts into epoch milliseconds, with -1 for anything unusable. due and days measure the time
 * left against a five-day window, and key and the two message builders produce the shown-marker
 * key and the English and Arabic reminder texts.
 */
package com.quanotec.plus.expiry;

import java.security.MessageDigest;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ExpiryPolicy {

  public static final long WINDOW = 5L * 24 * 60 * 60 * 1000;
  public static final long DAY = 24L * 60 * 60 * 1000;

  private ExpiryPolicy() {
  }

  public static long parse(String value) {
    return parse(value, "UTC");
  }

  /**
   * Digit-only input of up to 10 digits is read as seconds and 11 to 13 digits as milliseconds, so
   * 1700000000 becomes 1700000000000, while zero gives -1. Other text is tried against each
   * pattern in order, and the first that consumes the whole string wins.
   */
  public static long parse(String value, String zone) {
    if (value == null) {
      return -1;
    }
    // Normalize any Unicode decimal digits to ASCII
    StringBuilder digits = new StringBuilder();
    for (char c : value.trim().toCharArray()) {
      int d = Character.digit(c, 10);
      // Character.digit also maps non-ASCII decimal digits, such as Arabic-Indic ones, so they
      // become ASCII before the regex and the parsers run.
      digits.append(d >= 0 ? (char) ('0' + d) : c);
    }
    String text = digits.toString();
    if (text.matches("[0-9]{1,13}")) {
      try {
        long n = Long.parseLong(text);
        return n > 0 ? (text.length() <= 10 ? n * 1000 : n) : -1;
      } catch (Exception ignored) {
        return -1;
      }
    }
    String tz = zone == null || zone.trim().isEmpty() ? "UTC" : zone.trim();
    // An offset like +03:00 is turned into GMT+03:00 so TimeZone.getTimeZone reads it as an
    // offset; an id it does not know makes TimeZone fall back to GMT.
    if (tz.matches("[+-][0-9]{2}:[0-9]{2}")) {
      tz = "GMT" + tz;
    }
    TimeZone timeZone = TimeZone.getTimeZone(tz);
    // SimpleDateFormat's Z reads offsets like +0000, so a trailing Z becomes +0000 and a colon
    // offset such as +03:00 becomes +0300.
    String value2 = text.replaceAll("Z$", "+0000")
        .replaceAll("([+-][0-9]{2}):([0-9]{2})$", "$1$2");
    String[] patterns = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy"
    };
    for (String pattern : patterns) {
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
      format.setTimeZone(timeZone);
      format.setLenient(false);
      ParsePosition position = new ParsePosition(0);
      Date date = format.parse(value2, position);
      // Requiring the index at the end rejects partial matches, so a date followed by extra text
      // can't be taken by a shorter date-only pattern.
      if (date != null && position.getIndex() == value2.length()) {
        long millis = date.getTime();
        // Date-only values expire at the end of that day
        if (pattern.equals("yyyy-MM-dd") || pattern.equals("dd/MM/yyyy")
            || pattern.equals("dd-MM-yyyy")) {
          // The day is advanced in the parsing zone, so the result is the next midnight there
          // rather than a fixed 24 hours later.
          Calendar day = Calendar.getInstance(timeZone, Locale.US);
          day.setTime(date);
          day.add(Calendar.DATE, 1);
          millis = day.getTimeInMillis();
        }
        return millis > 0 ? millis : -1;
      }
    }
    return -1;
  }

  public static boolean due(long expiry, long now) {
    // True only for a future expiry at most five days away; a past expiry, or one exactly at now,
    // is not due.
    return expiry > now && expiry - now <= WINDOW;
  }

  public static int days(long expiry, long now) {
    // Ceiling division by a day: 1 ms to 24 h left gives 1 and 24 h plus 1 ms gives 2, so inside
    // the window the result runs from 1 to 5.
    return (int) ((expiry - now + DAY - 1) / DAY);
  }

  public static String date(long millis) {
    // Formats in the device's default time zone, not the zone used when parsing.
    return new SimpleDateFormat("yyyy-MM-dd HH:mm z", Locale.US).format(new Date(millis));
  }

  public static String today(long now) {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(now));
  }

  public static String key(String identity, long expiry) {
    try {
      byte[] hash = MessageDigest.getInstance("SHA-256")
          .digest((identity + "|" + expiry).getBytes("UTF-8"));
      StringBuilder out = new StringBuilder("shown:");
      for (byte b : hash) {
        out.append(String.format(Locale.ROOT, "%02x", b & 0xff));
      }
      return out.toString();
    } catch (Exception ex) {
      throw new IllegalStateException(ex);
    }
  }

  public static String english(long expiry, long now) {
    int d = days(expiry, now);
    return (d == 1 ? "Your subscription expires within 24 hours." : "Your subscription expires in " + d + " days.")
        + "\nExpiry: " + date(expiry)
        + "\nPlease renew your subscription.";
  }

  public static String arabic(long expiry, long now) {
    int d = days(expiry, now);
    // Counts 1 to 4 have their own wordings, and any other count falls into the five-days text,
    // which due keeps to counts up to 5.
    String arabicDays = d == 1 ? "٢٤ ساعة" : d == 2 ? "يومين" : (d == 3 ? "٣" : d == 4 ? "٤" : "٥") + " أيام";
    return "سينتهي اشتراكك خلال " + arabicDays + "." + "\nتاريخ الانتهاء: "
        + '\u200E' + date(expiry) + '\u200E'
        + "\nيرجى تجديد اشتراكك.";
  }

}
