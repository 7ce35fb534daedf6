/*
 * Formats and parses dates through one shared instance whose pattern starts as yyyy-MM-dd HH:mm:ss
 * and can be replaced with setFormat. Every formatting path, including the millisecond and
 * calendar-field overloads, ends in dateFormat(Date), which applies the current pattern to one
 * shared SimpleDateFormat. getDate parses with that same pattern. The calendar-field overloads
 * write into one shared Calendar before formatting, while the current-field getters read a fresh
 * Calendar on each call.
 */
package com.telrimex.personalbroker.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {
    private static DateFormatUtil dateFormatUtil = new DateFormatUtil();
    private DateFormatUtil(){}

    public static DateFormatUtil getFormatInstance(){
        return dateFormatUtil;
    }

    /**
     * 时间格式化
     * 格式：
     *   yyyy-MM-dd HH:mm:ss
     * */
    String format = "yyyy-MM-dd HH:mm:ss";
    /**
     * One formatter is reused by every call, and its default pattern is replaced by format before
     * each use.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat();
    public String dateFormat(Date date){
        // Any failure, such as a null date, is printed and leaves the empty string as the result.
        String result = "";
        try{
            // The pattern is applied again on each call, so a later setFormat takes effect here.
            // getDate and getFormatDate(Date) also use the configured pattern.
            dateFormat.applyPattern(format);
            result = dateFormat.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回格式化data
     * */
    public Date getDate(String dateFormatString){
        Date date = null;
        try{
           // The parse uses the configured pattern. Unparseable input is printed and yields
           // null.
           dateFormat.applyPattern(format);
           date = dateFormat.parse(dateFormatString);
        }catch (Exception e){
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化时间毫秒
     * */
    public String dateFormat(long millis){
        return dateFormat(new Date(millis));
    }

    /**
     * 时间格式日历转换
     * */
    Calendar calendar = Calendar.getInstance();
    /**
     * month is zero-based as Calendar expects, so 0 is January. Out-of-range values roll over
     * because Calendar is lenient by default, so month 12 becomes January of year + 1.
     */
    public String getFormatDate(int year,int month,int day,int hour,int minutes,int seconds){
        calendar.set(year, month, day, hour, minutes,seconds);
        return dateFormat(calendar.getTime());
    }

    /**
     * Only year, month and day are set, so hour, minute, second and millisecond keep whatever the
     * shared calendar already held.
     */
    public String getFormatDate(int year,int month,int day){
        calendar.set(year, month, day);
        return dateFormat(calendar.getTime());
    }
    public String getFormatDate(long currentTimeMillis) {
        Date date = new Date();
        date.setTime(currentTimeMillis);
        return getFormatDate(date);
    }

    public String getFormatDate(Date date){
        // A null date gives null here, while dateFormat(Date) gives an empty string.
        return date == null ? null : dateFormat(date);
    }

    /**
     * 获取当前年
     * */
    public int currentYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前月
     * */
    public int currentMonth(){
        // Zero-based, as Calendar counts months, so January yields 0.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 获取当前日
     * */
    public int currentDay(){
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前时
     * */
    public int currentHour(){
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取当前分
     * */
    public int currentMinute(){
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取当前秒
     * */
    public int currentSecond(){
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /**
     * 获取格式
     * */
    public String getFormat(){
        return format;
    }

    /**
     * 设置格式
     * */
    public DateFormatUtil setFormat(String format2){
        // The new pattern is seen by every later call through the shared instance. Returning this
        // allows chaining.
        this.format = format2;
        return this;
    }

}
