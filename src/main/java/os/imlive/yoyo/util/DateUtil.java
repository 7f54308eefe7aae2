/*
 * Converts between timestamps and date strings and formats durations. It uses the device's default
 * time zone and, for most formatters, the locale from FloatingApplication's configuration.
 * getFormatDate and both timestamp parsers replace the shared static sFormat with a fresh
 * formatter on each call before using it. Inputs are in milliseconds except getFormatDate(long)
 * and get2FormatDate, which take seconds. Parse failures give 0 or false instead of throwing.
 */
package os.imlive.yoyo.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import os.imlive.yoyo.FloatingApplication;

/**
 * 获取当前时间，格式化
 *
 */

public class DateUtil {

    /**
     * Reassigned by getFormatDate and both timestamp parsers on every call, so it holds whichever
     * formatter ran last.
     */
    public static SimpleDateFormat sFormat;

    /**
     * 把时间戳转换成时间 数据格式默认yyyy-MM-dd HH:mm:ss
     *
     */
    public static String getDefaultFormatDate(long timeStamp) {
        return getFormatDate(timeStamp, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getFormatDate(long timeStamp) {
        // Takes seconds, not milliseconds, and multiplies by 1000 before formatting.
        return getFormatDate(timeStamp * 1000, "yyyy-MM-dd HH:mm:ss");
    }

    public static Locale getLocale() {
        return FloatingApplication.getInstance().getResources().getConfiguration().locale;
    }

    public static String get2FormatDate(long timeStamp) {
        return getFormatDate(timeStamp * 1000, "yyyyMMddHHmmss");
    }

    /**
     * 把时间戳转换成时间
     *
     * @param formatStr 数据格式
     * @return string
     */
    public static String getFormatDate(long timeStamp, String formatStr) {
        sFormat = new SimpleDateFormat(formatStr, getLocale());
        sFormat.setTimeZone(TimeZone.getDefault());
        return sFormat.format(new Date(timeStamp));
    }

    /**
     * 获取当前时间 数据格式yyyy-MM-dd HH:mm:ss
     *
     */
    public static String getCurrentDate() {
        long timeStamp = System.currentTimeMillis();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeStamp));
    }

    /**
     * 把时间转换成时间戳 数据格式默认yyyy-MM-dd HH:mm:ss
     *
     */
    public static long getDefaultTimeStamp(String date) {
        Date tagDate = null;
        sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getLocale());
        sFormat.setTimeZone(TimeZone.getDefault());
        try {
            tagDate = sFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A string that does not match the pattern logs the error and returns 0.
        return tagDate == null ? 0 : tagDate.getTime();
    }

    /**
     * 把时间转换成时间戳
     *
     * @param formatStr 转换时间格式
     * @return long
     */
    public static long getTimeStamp(String date, String formatStr) {
        Date tagDate = null;
        sFormat = new SimpleDateFormat(formatStr, getLocale());
        sFormat.setTimeZone(TimeZone.getDefault());
        try {
            tagDate = sFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tagDate == null ? 0 : tagDate.getTime();
    }


    //判断相差毫秒数
    public static boolean checkSendTime(long lastTime, long thisTime) {
        // True when the two times are more than 2 minutes (120,000 ms) apart, in either direction.
        return Math.abs(thisTime - lastTime) > 2 * 60 * 1000;
    }


    //判断是否超过时间 true 超过 false 未超过
    public static boolean checkTimeSecond(long lastTime, int timeSecond) {
        long thisTime = System.currentTimeMillis();
        // The 1000L literal widens to long before multiplying, so large timeSecond values do not
        // overflow int.
        return Math.abs(thisTime - lastTime) > timeSecond * 1000L;
    }

    //获取当前时间 HHmmss格式
    public static long getTimeDate() {
        // For example, 09:05:07 formats to "090507" and parses to 90507, dropping the leading
        // zero.
        String date = new SimpleDateFormat("HHmmss").format(new Date(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(date)) {
            return Long.parseLong(date);
        }
        return 1;
    }

    public static long dateStringtoLong(String dateSring) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getLocale());
        long result = 0;
        try {
            // On a parse error the result stays 0.
            result = sdf.parse(dateSring).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String get2Duration(long timestamp) {
        // Works on a millisecond span. 3,725,000 ms gives hour 1, min 2, sec 5 and "1:02:05".
        // Under an hour the hour part is left out, so 65,000 ms gives "01:05".
        long hour = timestamp / (60 * 60 * 1000);
        long min = (timestamp % (60 * 60 * 1000)) / (60 * 1000);
        long sec = (timestamp % (60 * 60 * 1000)) % (60 * 1000) / 1000;
        StringBuffer buffer = new StringBuffer();
        if (0 < hour) {
            buffer.append(hour);
            buffer.append(":");
        }
        if (min < 10) {
            buffer.append("0");
        }
        buffer.append(min);
        buffer.append(":");
        if (sec < 10) {
            buffer.append("0");
        }
        buffer.append(sec);
        return buffer.toString();
    }


    public static String getDuration(long timestamp) {
        long hour = timestamp / (60 * 60 * 1000);
        long min = (timestamp % (60 * 60 * 1000)) / (60 * 1000);
        long sec = (timestamp % (60 * 60 * 1000)) % (60 * 1000) / 1000;
        StringBuffer buffer = new StringBuffer();
        // Always shows hours with at least two digits: 3,725,000 ms gives "01:02:05", and 100
        // hours or more print in full.
        if (hour < 10) {
            buffer.append("0");
        }
        buffer.append(hour);
        buffer.append(":");
        if (min < 10) {
            buffer.append("0");
        }
        buffer.append(min);
        buffer.append(":");
        if (sec < 10) {
            buffer.append("0");
        }
        buffer.append(sec);
        return buffer.toString();
    }


    public static String getTime(long timestamp) {
        long day = timestamp / (24 * 60 * 60 * 1000);
        // hour counts whole hours of the entire span, not the hours left after days, but it is
        // only used when day is 0.
        long hour = timestamp / (60 * 60 * 1000);
        long min = (timestamp % (60 * 60 * 1000)) / (60 * 1000);
        long sec = (timestamp % (60 * 60 * 1000)) % (60 * 1000) / 1000;
        StringBuffer buffer = new StringBuffer();
        if (day > 0) {
            buffer.append("剩余");
            buffer.append(day);
            buffer.append("天");
        } else {
            // Less than 1000 ms left counts as expired. Otherwise hours below 23 are shown plus
            // one, so 5 h 30 min gives the count 6, while 23 hours stays 23.
            if (hour == 0 && min == 0 && sec == 0) {
                buffer.append("已过期");
            } else if (hour < 23) {
                buffer.append("剩余");
                buffer.append(hour + 1);
                buffer.append("小时");
            } else {
                buffer.append("剩余");
                buffer.append(hour);
                buffer.append("小时");
            }
        }
        return buffer.toString();
    }


    /**
     * 判断两个时间是否是同一天
     *
     * @param currentDate 当前时间 yyyy-MM-dd HH:mm:ss
     * @param time        比较时间 yyyy-MM-dd HH:mm:ss
     * @return boolean
     */
    public static boolean isToday(String currentDate, String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date lastDate = sdf.parse(time);
            Date curDate = sdf.parse(currentDate);
            Calendar calLast = Calendar.getInstance();
            Calendar calCur = Calendar.getInstance();
            calLast.setTime(lastDate);
            calCur.setTime(curDate);
            // Compares year, month and day of month in the default time zone. An unparsable string
            // in either argument returns false.
            if (calLast.get(Calendar.DAY_OF_MONTH) == calCur.get(Calendar.DAY_OF_MONTH) && calLast.get(Calendar.MONTH) == calCur.get(Calendar.MONTH) && calLast.get(Calendar.YEAR) == calCur.get(Calendar.YEAR)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;

    }
}
