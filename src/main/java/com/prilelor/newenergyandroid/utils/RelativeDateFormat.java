/*
 * Turns a timestamp string into a Chinese relative-time label such as N years ago, N months ago, N
 * days ago, N hours ago, N minutes ago or just now. format parses the text and passes a Calendar
 * to getDateCompareNow, which compares it against the current time.
 */
package com.prilelor.newenergyandroid.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RelativeDateFormat {


    /**
     * 根据时间返回刚刚、x分钟前、xx小时前、x天前、x月前、xx年前
     */
    public static String format(String str) {

        String result=null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            result = getDateCompareNow(calendar);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;

    }

    /**
     * Compares calendar fields from year down to minute, and the first nonzero difference decides
     * the label. Example: 10:05 against a current time of 12:40 on the same day gives an hour
     * difference of 2, so the result is 2 hours ago and the minutes are never checked.
     */
    public static String getDateCompareNow(Calendar inpuCalendar) {
        String result = null;
        Calendar nowCalendar = Calendar.getInstance();
        Integer result1 = null;
        //比年
        result1 = nowCalendar.get(Calendar.YEAR) - inpuCalendar.get(Calendar.YEAR);
        if (result1 > 0) {
            result = result1 + "年前";
            return result;
        } else if (result1 < 0) {
            // A later year returns "-1", while a later month, day, hour or minute returns null.
            result = "-1";
            return result;
        }
        //比月
        result1 = nowCalendar.get(Calendar.MONTH) - inpuCalendar.get(Calendar.MONTH);
        if (result1 > 0) {
            result = result1 + "月前";
            return result;
        } else if (result1 < 0) {
            return null;
        }
        //比日期
        result1 = nowCalendar.get(Calendar.DAY_OF_MONTH) - inpuCalendar.get(Calendar.DAY_OF_MONTH);
        if (result1 > 0) {
            result = result1 + "天前";
            return result;
        } else if (result1 < 0) {
            return null;
        }
        //比小时
        result1 = nowCalendar.get(Calendar.HOUR_OF_DAY) - inpuCalendar.get(Calendar.HOUR_OF_DAY);
        if (result1 > 0) {
            result = result1 + "小时前";
            return result;
        } else if (result1 < 0) {
            return null;
        }
        //比分钟
        result1 = nowCalendar.get(Calendar.MINUTE) - inpuCalendar.get(Calendar.MINUTE);
        if (result1 > 0) {
            result = result1 + "分钟前";
            return result;
        } else if (result1 < 0) {
            return null;
        } else if (result1 == 0) {
            result = "刚刚";
            return result;
        }
        return result;
    }
}
