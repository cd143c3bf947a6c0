/*
 * Parses and formats the app's date strings with a new, strict US-locale SimpleDateFormat built on
 * every call by formatter. News times are read and written in UTC. The Ramadan formats use the
 * device time zone. A parse failure becomes null. The text helpers then turn that null into "" or
 * the raw input, and isRangeDate treats it as out of range.
 */
package com.braretia.bangla.imam.naobir.hadis.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /** News publishedAt, in UTC. */
    public static final String FORMAT1 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /** The Ramadan date field. */
    public static final String FORMAT2 = "dd/MM/yyyy";
    /** The DATE of each roza time entry. */
    public static final String FORMAT12 = "yyyy-MM-dd";
    private static final String NEWS_DATE_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000, computed as a long.
     */
    private static final long RANGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /**
     * A new formatter per call means no SimpleDateFormat is shared between threads. Non-lenient
     * parsing makes out-of-range fields such as month 13 fail instead of rolling over.
     */
    private static SimpleDateFormat formatter(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        sdf.setLenient(false);
        // Only the two news formats get UTC; the Z in FORMAT1 is a quoted literal, so without this
        // the time would be read in the device zone.
        if (FORMAT1.equals(format) || NEWS_DATE_FORMAT.equals(format)) {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return sdf;
    }

    /**
     * Returns null when the text does not parse in the given format.
     */
    public static Date getStrToDate(String date, String format) {
        try {
            // The text must match from its start, though anything after a full match is ignored; a
            // null text is not caught and throws NullPointerException.
            return formatter(format).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when the date lies within the last 7 days up to now.
     */
    public static boolean isRangeDate(Date date) {
        if (date == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Both ends are inclusive: a date exactly 604,800,000 ms before now counts, one
        // millisecond earlier does not, and any future date is excluded.
        return date.getTime() <= now && date.getTime() >= now - RANGE_MILLIS;
    }

    /**
     * publishedAt as "yyyy-MM-dd HH:mm" (UTC), so that text order is date order. Text that does not
     * parse comes back unchanged.
     */
    public static String getFormattedNewsdDate(String publishedAt) {
        Date date = getStrToDate(publishedAt, FORMAT1);
        // Both formats use UTC, so the hour is kept: T14:30:00Z comes out as 14:30.
        return date == null ? publishedAt : formatter(NEWS_DATE_FORMAT).format(date);
    }

    public static String getToday(String format) {
        // The device zone is used for the Ramadan formats, but UTC for FORMAT1, which can give a
        // different day near midnight.
        return formatter(format).format(new Date());
    }

    /**
     * The weekday name in Bangla of a FORMAT12 date.
     */
    public static String getDay(String date) {
        Date d = getStrToDate(date, FORMAT12);
        // The weekday formatter uses the device zone, as the FORMAT12 parse did, so the day is not
        // shifted.
        return d == null ? "" : new SimpleDateFormat("EEEE", new Locale("bn")).format(d);
    }

    /**
     * A FORMAT2 date as FORMAT12, or "" when it does not parse.
     */
    public static String getFormattedRozaDate(String date) {
        Date d = getStrToDate(date, FORMAT2);
        // Day-first text is reordered year first: day 05 and month 06 come out as the year, then
        // 06, then 05.
        return d == null ? "" : formatter(FORMAT12).format(d);
    }

    /**
     * Adds whole calendar days in the device zone, so across a daylight-saving change the
     * wall-clock time is kept rather than adding exact 24-hour blocks; negative days go back.
     */
    public static Date nextDate(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    /**
     * Callers pass a negative number of days.
     */
    public static Date prevDate(Date date, int days) {
        return nextDate(date, days);
    }
}
