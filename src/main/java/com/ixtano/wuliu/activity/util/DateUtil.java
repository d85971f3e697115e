package com.ixtano.wuliu.activity.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Date texts the app meets: its own fields ("2023-07-08", "2023-07"), server times and the
     * OCR results ("20230708", "2023.07.08").
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy-MM", "yyyyMMdd", "yyyy.MM.dd", "yyyy/MM/dd", "yyyy年MM月dd日"};

    /**
     * Parses the text with the first pattern that reads all of it; null when none does (empty
     * text, "长期" …).
     */
    public static Date toDate(String text) {
        if (StringUtil.isNullOrEmpty(text)) {
            return null;
        }
        String value = text.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        return null;
    }

    public static String toPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Re-formats a date text; text that is not a date comes back unchanged.
     */
    public static String toPattern(String text, String pattern) {
        Date date = toDate(text);
        if (date == null) {
            return text;
        }
        return toPattern(date, pattern);
    }

    public static String getNowString(String pattern) {
        return toPattern(new Date(), pattern);
    }

    /**
     * Now plus the given number of years (negative for the past).
     */
    public static Date addYear(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    /**
     * The date plus the given number of days (negative for the past).
     */
    public static Date getBeforeAfterDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
