/*
 * Converts between date strings, Date objects and epoch milliseconds for display and for checks,
 * using shared static formatter fields declared further down the class. Most string-to-string
 * helpers return an empty string for empty input, then parse with one pattern through string2Date
 * and print with another. A second group reads the current clock through Calendar to give today,
 * yesterday, week, month and year boundaries as yyyy-MM-dd text. The chat-time helpers compare a
 * message instant with a reference instant to pick a relative label. The verification helpers
 * decide whether now lies inside a date range, a set of weekdays or a daily time window.
 */
package com.alvolio.waiterhd.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alvolio.waiterhd.R;

import dev.utils.LogPrintUtils;
import dev.utils.common.ObjectUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Throws so the class stays a holder of static members; even reflective construction fails.
     */
    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Current epoch milliseconds as decimal text, so it must be parsed back to long before any
     * numeric comparison.
     */
    public static String getCurString() {
        return Long.toString(System.currentTimeMillis());
    }

    /**
     * Prints sample results of Double parsing, getYear, getMonth and the refresh-label formatter
     * to standard output.
     */
    public static void main(String[] args) {

        System.out.println(Double.valueOf(String.valueOf(2)));
        System.out.println(TimeUtils.getYear("2018-09-01 00:00:00"));
        System.out.println(TimeUtils.getMonth("2018-09-01 00:00:00"));
        System.out.println(TimeUtils.Refresh_HOUR_MINUTE.format(new Date()));
    }

    /**
     * Default "yyyy-MM-dd HH:mm:ss" formatter in the default locale and time zone; the
     * one-argument string2Date, string2Millis and millis2String use it, and many converters below
     * parse with it. Each formatter field is a single SimpleDateFormat shared by every caller, and
     * SimpleDateFormat keeps internal state while it works, so calls from several threads at once
     * need outside locking.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * Minute-precision parser for StringDate2HourMinute and longDateWithTime2WithTimeEn;
     * DateFormat.parse(String) stops where the pattern ends, so trailing seconds in the input are
     * ignored rather than rejected.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT1 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    /**
     * Formats epoch milliseconds with DEFAULT_FORMAT through the two-argument overload.
     */
    public static String millis2String(final long millis) {
        return millis2String(millis, DEFAULT_FORMAT);
    }

    /**
     * Parses full date-time text with TRUE_TIME_FORMAT and prints it day-first with hours and
     * minutes; trueDate2Date can change TRUE_TIME_FORMAT's time zone, so the parsed instant
     * depends on whether that method has already run.
     */
    public static String dateHm(String str) {
        if (StringUtils.isEmpty(str)) return "";
        return DEFAULT_FORMAT_ENGLISH.format(string2Date(str,TRUE_TIME_FORMAT));
    }
    /**
     * Prints only the yyyy-MM-dd date part; null becomes an empty string instead of an exception.
     */
    public static String date2String(final Date date) {
        if (date == null)
            return "";
        return DATE_FORMAT.format(date);
    }

    /**
     * Same null guard as the one-argument overload, with a pattern chosen by the caller.
     */
    public static String date2String(Date date, DateFormat format) {
        if (date == null)
            return "";
        return format.format(date);
    }

    /**
     * Reads yyyy-MM-dd text and returns its day and month as dd/MM without the year; weekStr falls
     * back to this for any date that is neither today nor yesterday.
     */
    public static String getMd(String datestr) {
        if (StringUtils.isEmpty(datestr)) return "";
        return DATE_FORMAT_MD.format(string2Date(datestr,DATE_FORMAT));
    }

    /**
     * Takes the 24-hour HH:mm part of a date; inTimeVerification uses it to get the current clock
     * time in the form timeBetween expects.
     */
    public static String date2HourMinute(final Date date) {
        if (date == null)
            return "";
        return HOUR_MINUTE.format(date);
    }

    /**
     * Expects "yyyy-MM-dd HH:mm" input and keeps only HH:mm.
     */
    public static String StringDate2HourMinute(String datestr) {
        if (StringUtils.isEmpty(datestr))
            return "";
        return HOUR_MINUTE.format(string2Date(datestr,DEFAULT_FORMAT1));
    }
    /**
     * Like StringDate2HourMinute, but parses input with seconds through DEFAULT_FORMAT.
     */
    public static String StringDate2HourMinute2(String datestr) {
        if (StringUtils.isEmpty(datestr))
            return "";
        return HOUR_MINUTE.format(string2Date(datestr,DEFAULT_FORMAT));
    }

    /**
     * Full date-time text including seconds.
     */
    public static String date2LongString(final Date date) {
        if (date == null)
            return "";
        return DEFAULT_FORMAT.format(date);
    }

    public static String date2StringShort(final Date date) {
        if (date == null)
            return "";
        return SHORT_DATE_FORMAT.format(date);
    }

    /**
     * Year and month joined by a dot, as in the sample above SHORT_DATE_FORMAT_POINT.
     */
    public static String date2StringShortWithPoint(final Date date) {
        if (date == null)
            return "";
        return SHORT_DATE_FORMAT_POINT.format(date);
    }
    /**
     * Parses "yyyy-MM" and prints a full date; the parser fills the missing day with the first of
     * the month, so the output always ends in -01.
     */
    public static String shortDate2LongDate(String date) {

        if (StringUtils.isEmpty(date)) return "";
        return DATE_FORMAT.format(string2Date(date,SHORT_DATE_FORMAT));
    }
    /**
     * Dotted year-month input; as in shortDate2LongDate, the day comes out as 01.
     */
    public static String shortDateWithPoint2LongDate(String date){
        if (StringUtils.isEmpty(date)) return "";
        return DATE_FORMAT.format(string2Date(date,SHORT_DATE_FORMAT_POINT));
    }
    /**
     * Opposite direction: drops the day from yyyy-MM-dd input.
     */
    public static String longDate2ShortDate(String date) {

        if (StringUtils.isEmpty(date)) return "";
        return SHORT_DATE_FORMAT.format(string2Date(date,DATE_FORMAT));
    }
    public static String longDate2ShortDateWithPoint(String date){
        if (StringUtils.isEmpty(date)) return "";
        return SHORT_DATE_FORMAT_POINT.format(string2Date(date,DATE_FORMAT));
    }
    /**
     * Takes epoch milliseconds instead of text, so there is no parse step and no empty-input
     * guard.
     */
    public static String longDate2ShortDateWithPoint(long date){
        return SHORT_DATE_FORMAT_POINT.format(new Date(date));
    }
    public static String longDate2LongDate(long date){
        return DATE_FORMAT.format(new Date(date));
    }

    /**
     * Epoch milliseconds to year/month/day with slashes.
     */
    public static String longDate2ShortDateLine(long date){
        return DATE_FORMAT_LINE.format(new Date(date));
    }

    /**
     * yyyy-MM-dd input reprinted with the Chinese year, month and day markers shown above
     * HANZI_DATE_FORMAT_POINT.
     */
    public static String longDate2DateWithHanzi(String date){
        if (StringUtils.isEmpty(date)) return "";
        return HANZI_DATE_FORMAT_POINT.format(string2Date(date,DATE_FORMAT));
    }
    /**
     * Full date-time input reduced to dotted year and month.
     */
    public static String longShortDateWithPoint(String date){
        if (StringUtils.isEmpty(date)) return "";
        return SHORT_DATE_FORMAT_POINT.format(string2Date(date,DEFAULT_FORMAT));
    }
    /**
     * Full date-time input reduced to its yyyy-MM-dd date.
     */
    public static String longDateWithTime2ShortDate(String date){
        if (StringUtils.isEmpty(date)) return "";
        return DATE_FORMAT.format(string2Date(date,DEFAULT_FORMAT));
    }
    public static String longDateWithTime2ShortDateLine(String date){
        if (StringUtils.isEmpty(date)) return "";
        return DATE_FORMAT_LINE.format(string2Date(date,DEFAULT_FORMAT));
    }
    /**
     * Full date-time input reduced to dotted year.month.day.
     */
    public static String longDateWithTime2ShortDateWithPoint(String date){
        if (StringUtils.isEmpty(date)) return "";
        return SHORT_DATE_FORMAT_POINT2.format(string2Date(date,DEFAULT_FORMAT));
    }
    /**
     * Full date-time input reduced to month and day with Chinese markers.
     */
    public static String longDateWithTime2ShortDateHanZi(String date){
        if (StringUtils.isEmpty(date)) return "";
        return SHORT_HANZI_DATE_FORMAT_POINT.format(string2Date(date,DEFAULT_FORMAT));
    }
    public static String longDateWithTime2ShortDateEnd(String date){
        if (StringUtils.isEmpty(date)) return "";
        return SHORT_DATE_FORMAT.format(string2Date(date,DEFAULT_FORMAT));
    }
    /**
     * Full date-time input with only the seconds dropped.
     */
    public static String longDateWithTime2ShortDateDefault(String date){
        if (StringUtils.isEmpty(date)) return "";
        return DEFAULT_FORMAT2.format(string2Date(date,DEFAULT_FORMAT));
    }
    /**
     * Turns stored "yyyy-MM-dd HH:mm:ss" text into day-first dd/MM/yyyy HH:mm for printing.
     */
    public static String parsePrintTime(String date){
        if (StringUtils.isEmpty(date)) return "";
        return DEFAULT_FORMAT_ENGLISH.format(string2Date(date,DEFAULT_FORMAT));
    }
    /**
     * Now in the same day-first layout as parsePrintTime, so a printed current time lines up with
     * printed records.
     */
    public static String parsePrintTimeNow() {
        return DEFAULT_FORMAT_ENGLISH.format(new Date());
    }
    public static String longDateWithTimeNow() {
        return DEFAULT_FORMAT2.format(new Date());
    }

    /**
     * Parses compact yyyyMMdd text and returns it with dashes.
     */
    public static String shortDate2Date(String date){
        if (StringUtils.isEmpty(date)) return "";
        return DATE_FORMAT.format(string2Date(date,SHORT_DATE));
    }

    public static String getYear(String date) {
        if (StringUtils.isEmpty(date)) return "";
        return YEAR.format(string2Date(date,DEFAULT_FORMAT));
    }

    /**
     * Month of a full date-time string, zero-padded to two digits by MM and followed by the
     * Chinese month marker.
     */
    public static String getMonth(String date) {
        if (StringUtils.isEmpty(date)) return "";
        return MONTH.format(string2Date(date,DEFAULT_FORMAT));
    }
    /**
     * Parses "yyyy-MM-dd HH:mm" and prints the clock time before the day-first date.
     */
    public static String longDateWithTime2WithTimeEn(String date) {
        if (StringUtils.isEmpty(date)) return "";
        return DATE_FORMAT_LINE_EN_TIME.format(string2Date(date,DEFAULT_FORMAT1));
    }

    /**
     * Today's date as yyyy-MM-dd; same result as getToday, reached through Calendar.
     */
    public static String getTimeNow() {
        Calendar cal = Calendar.getInstance();
        return DATE_FORMAT.format(cal.getTime());
    }


    public static String getTimeNowEng() {
        Calendar cal = Calendar.getInstance();
        return DEFAULT_FORMAT_ENGLISH_LONG.format(cal.getTime());
    }
    /**
     * Uses TRUE_TIME_FORMAT, whose zone is GMT+08:00 once trueDate2Date has run and the default
     * zone before that.
     */
    public static String getTimeNowZh() {
        Calendar cal = Calendar.getInstance();
        return TRUE_TIME_FORMAT.format(cal.getTime());
    }

    public static String getTimeNowEng(long  timeMillis) {
        return DEFAULT_FORMAT_ENGLISH_LONG.format(new Date(timeMillis));
    }

    /**
     * HH:mm:ss of an instant in the default zone; the two-argument getTime below takes a pattern
     * instead.
     */
    public static String getTime(long TIME) {

        return HOUR_MINUTE_SECOND.format(new Date(TIME));
    }

    /**
     * Day and month of an instant as dd/MM.
     */
    public static String getDate(long TIME) {

        return DATE_DAY.format(new Date(TIME));

    }

    /**
     * Weekday number from 0 for Sunday to 6 for Saturday, found by subtracting one from
     * Calendar.DAY_OF_WEEK (1 to 7); a Thursday gives 5 - 1 = 4. The clamp keeps the result at 0
     * or above.
     */
    public static int getWeek(long day) {
        int mWay = 0;
        String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar c = Calendar.getInstance();
        Date date_day = new Date(day);
        c.setTime(date_day);
        mWay = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (mWay < 0) {
            mWay = 0;
        }
        return mWay;
    }

    /**
     * One calendar day before now; Calendar.add carries across month and year ends.
     */
    public static String getTimeLastDay() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return DATE_FORMAT.format(cal.getTime());
    }

    public static String getTimeLastWeek() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -7);
        return DATE_FORMAT.format(cal.getTime());
    }

    /**
     * Same day one month back; Calendar clamps to the shorter month, so the 31st moved into a
     * 30-day month gives the 30th.
     */
    public static String getTimeLastMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        return DATE_FORMAT.format(cal.getTime());
    }

    /**
     * Shared step behind the millis2String overloads; the format must not be null.
     */
    public static String millis2String(final long millis,
                                       @NonNull final DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Millis(final String time) {
        return string2Millis(time, DEFAULT_FORMAT);
    }

    /**
     * Returns -1 after printing the stack trace when the text does not match the pattern, so
     * callers must test for -1 before using the value as a time.
     */
    public static long string2Millis(final String time, @NonNull final DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Parses with DEFAULT_FORMAT; yields null when the text does not match.
     */
    public static Date string2Date(final String time) {
        return string2Date(time, DEFAULT_FORMAT);
    }

    /**
     * Parses minute-precision "yyyy-MM-dd HH:mm" text.
     */
    public static Date string2Date2(final String time) {
        return string2Date(time, DEFAULT_FORMAT2);
    }

    /**
     * Prints the date in GMT+08:00 and parses that text back in the default zone, so the result
     * shows GMT+08:00 wall-clock time when read locally: on a device at GMT+00:00, 10:00 comes
     * back as 18:00. The zone stays set on the shared TRUE_TIME_FORMAT, which changes later output
     * of dateHm and getTimeNowZh.
     */
    public static Date trueDate2Date(final Date date) {
        TRUE_TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return string2Date(TRUE_TIME_FORMAT.format(date), DEFAULT_FORMAT);
    }

    /**
     * Date-only parse; the time fields become midnight in the default zone.
     */
    public static Date shortString2Date(final String time) {
        return string2Date(time, DATE_FORMAT);
    }

    /**
     * Parse step behind most converters: returns null instead of throwing when parsing fails,
     * after printing the stack trace. SimpleDateFormat is lenient by default, so out-of-range
     * fields such as month 13 roll into the next year rather than failing.
     */
    public static Date string2Date(final String time,
                                   @NonNull final DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the absolute difference, so argument order does not matter, then converts it to whole
     * units.
     */
    public static int getFitTimeSpanV2(final long millis1, final long millis2,
                                           final int timeSpanUnit) {
        return millis2FitTimeSpanV2(Math.abs(millis1 - millis2), timeSpanUnit);
    }
    /**
     * Non-positive spans give 0. precision picks the divisor: 0 days, 1 hours, 2 minutes, 3
     * seconds, 4 milliseconds, and the integer division truncates. Example: 90,000,000 ms with
     * precision 1 is 90,000,000 / 3,600,000 = 25; with precision 0 it is 1. precision must stay
     * from 0 to 4 to index units.
     */
    @SuppressLint("DefaultLocale")
    public static int millis2FitTimeSpanV2(long millis, int precision) {
        if (millis <= 0) return 0;

        precision = Math.min(precision, 5);
        long[] units = new long[]{
                86400000, 3600000, 60000, 1000, 1
        };
        return (int) (millis / units[precision]);
    }

    /**
     * Returns the fixed label for today or for yesterday, otherwise the input date as yyyy-MM-dd.
     * The input is parsed and reprinted by a local yyyy-MM-dd formatter, so text after the date is
     * ignored and the compared form is normalized. If parsing fails, nextDay stays empty, matches
     * neither label and "" is returned.
     */
    public static String isNow(String time){

        if (ObjectUtils.isEmpty(time)){
            return "";
        }
        String nextDay = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(time);
            nextDay = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //获取当前时间
        Calendar c=Calendar.getInstance();
        Date date = c.getTime();
        String nowNow = sdf.format(date);
        if (nowNow.equals(nextDay)){
            return "今天";
        }

        // Yesterday is found by Calendar subtraction, so month and year boundaries are handled.
        Calendar calendar = Calendar.getInstance();
        //日期减1
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date date1 = calendar.getTime();
        String datePlus = sdf.format(date1);
        if (datePlus.equals(nextDay)){
            return "昨天";
        }


        // Logs the normalized date, reached only when neither label matched.
        LogPrintUtils.i("nowDay："+nextDay);

        return nextDay;
    }
    /**
     * Parses a yyyy-MM-dd birthday and returns the age in whole years; any failure, including a
     * birthday later than now, is caught and gives 0.
     */
    public static int getAgeByBirthday(String birthString){
        int age = 0;
        try {
            age = getAge(string2Date(birthString,DATE_FORMAT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }
    /**
     * Whole years from birthDay to now; throws IllegalArgumentException when birthDay is later
     * than the current instant.
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }

        // Today's fields are read first because the same Calendar is then reset to the birthday.
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference; Calendar.MONTH is zero-based on both sides, so only the
        // comparison matters.
        int age = yearNow - yearBirth;

        // Subtracts one when this year's birthday is still ahead: earlier month, or same month and
        // earlier day. Born month 5 day 20 and checked 30 years later on month 5 day 10 gives 30 -
        // 1 = 29; on day 20 itself the age is 30.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }
    /**
     * Short weekday labels indexed by DAY_OF_WEEK - 1, so index 0 is Sunday; both chat-time
     * methods use them.
     */
    static String[] dayNames = new String[] { "周日", "周一", "周二", "周三", "周四", "周五","周六" };
    /**
     * Picks a day-level label for date relative to the reference instant timestamp, giving the
     * clock time only on the same day. A null date gives ""; timestamp must not be null. A
     * different year gives year-month-day text and a different month in the same year gives
     * month-day text.
     */
    public static String getChatGrouTime(Date date,Date timestamp){
        if (date == null){
            return "";
        }
        String result;

        long mmilliseconds=date.getTime();
        Calendar curCal=Calendar.getInstance();
        curCal.setTimeInMillis(timestamp.getTime());
        Calendar thenCal=Calendar.getInstance();
        thenCal.setTimeInMillis(mmilliseconds);

        boolean thenYearIsSame=curCal.get(Calendar.YEAR)==thenCal.get(Calendar.YEAR);
        if(thenYearIsSame){
            boolean thenMouthIsSame=curCal.get(Calendar.MONTH)==thenCal.get(Calendar.MONTH);
            if(thenMouthIsSame){
                // The day-of-month difference means something only because year and month already
                // match. 0 gives HH:mm and 1 gives the yesterday label; a negative value (date
                // after timestamp) or one of 7 or more falls to month-day text.
                switch (curCal.get(Calendar.DATE)-thenCal.get(Calendar.DATE))
                {
                    case 0:
                        result = getHourAndMin(mmilliseconds);
                        break;
                    case 1:
                        result = "昨天 ";
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Two to six days back shows a weekday name only when both days share a
                        // WEEK_OF_MONTH row, whose start depends on the locale's first weekday,
                        // and the earlier day is not Sunday. Example: reference Friday and date
                        // Tuesday of the same row, difference 3, gives the Tuesday label.
                        boolean thenWeekIsSame = curCal.get(Calendar.WEEK_OF_MONTH)==thenCal.get(Calendar.WEEK_OF_MONTH);
                        if (thenWeekIsSame) {
                            if (thenCal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                result = dayNames[thenCal.get(Calendar.DAY_OF_WEEK) - 1];
                            } else{
                                result = getTime(mmilliseconds, "M月d日 ");
                            }
                        }else {

                            result = getTime(mmilliseconds, "M月d日 ");
                        }
                        break;
                    default:
                        result = getTime(mmilliseconds,"M月d日 ");
                        break;

                }
            }
            else{
                result = getTime(mmilliseconds,"M月d日 ");
            }

        }else{
            result = getYearTime(mmilliseconds, "yyyy年M月d日 ");

        }
        return result;
    }

    /**
     * Same decision tree as getChatGrouTime, but every result carries a time, and same-day results
     * get a period-of-day word in front.
     */
    public static String getNewChatTime(Date date,Date timestamp){
        if (date == null){
            return "";
        }
        String result;

        long mmilliseconds=date.getTime();
        Calendar curCal=Calendar.getInstance();
        curCal.setTimeInMillis(timestamp.getTime());
        Calendar thenCal=Calendar.getInstance();
        thenCal.setTimeInMillis(mmilliseconds);

        String desc="";
        Calendar calendar = thenCal;

        // The period word comes from the message's own hour: 0-5, 6-11, exactly 12, 13-17 and
        // 18-23 each map to a different word, so 14:05 on the same day becomes the 13-17 word
        // followed by 14:05.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 6) {
            desc = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            desc = "早上";
        } else if (hour == 12) {
            desc = "中午";
        } else if (hour > 12 && hour < 18) {
            desc = "下午";
        } else if (hour >= 18) {
            desc = "晚上";
        }

        boolean thenYearIsSame=curCal.get(Calendar.YEAR)==thenCal.get(Calendar.YEAR);
        if(thenYearIsSame){
            boolean thenMouthIsSame=curCal.get(Calendar.MONTH)==thenCal.get(Calendar.MONTH);
            if(thenMouthIsSame){
                switch (curCal.get(Calendar.DATE)-thenCal.get(Calendar.DATE))
                {
                    case 0:
                        result = desc + getHourAndMin(mmilliseconds);
                        break;
                    case 1:
                        result = "昨天 " + getHourAndMin(mmilliseconds);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        boolean thenWeekIsSame = curCal.get(Calendar.WEEK_OF_MONTH)==thenCal.get(Calendar.WEEK_OF_MONTH);
                        if (thenWeekIsSame) {
                            if (thenCal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                // The weekday label and the time are joined with no space, while
                                // the yesterday label keeps its trailing space.
                                result = dayNames[thenCal.get(Calendar.DAY_OF_WEEK) - 1] + getHourAndMin(mmilliseconds);
                            } else{
                                result = getTime(mmilliseconds, "M月d日 HH:mm");
                            }
                        }else {

                            result = getTime(mmilliseconds, "M月d日 HH:mm");
                        }
                        break;
                    default:
                        result = getTime(mmilliseconds,"M月d日 HH:mm");
                        break;

                }
            }
            else{
                result = getTime(mmilliseconds,"M月d日 HH:mm");
            }

        }else{
            result = getYearTime(mmilliseconds, "yyyy年M月d日 HH:mm");

        }
        return result;
    }

    /**
     * Same pattern as DEFAULT_FORMAT with English locale; trueDate2Date changes its time zone for
     * good.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat TRUE_TIME_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Minute-precision pattern used by string2Date2, longDateWithTime2ShortDateDefault and
     * longDateWithTimeNow.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT2 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT_ENGLISH_SHORT = new SimpleDateFormat(
            "dd/MM/yyyy");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT_ENGLISH = new SimpleDateFormat(
            "dd/MM/yyyy HH:mm");

    /**
     * Day-first with seconds; getTimeNowEng and fullTime print with it.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT_ENGLISH_LONG = new SimpleDateFormat(
            "dd/MM/yyyy HH:mm:ss");

    /**
     * Date-only pattern used to compare calendar days as text in isToday, isToDayTime and weekStr:
     * equal strings mean the same day in the default zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat(
        "yyyy-MM-dd");
    /**
     * Same pattern as DEFAULT_FORMAT_ENGLISH_SHORT.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT_LINE_DATE = new SimpleDateFormat(
            "dd/MM/yyyy");
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT_LINE = new SimpleDateFormat(
            "yyyy/MM/dd");

    /**
     * Year-month; parsing with it sets the day to 1.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_DATE_FORMAT = new SimpleDateFormat(
        "yyyy-MM");
    /**
     * Same pattern as DATE_DAY and DATE_WEEK.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT_MD = new SimpleDateFormat(
            "dd/MM");

    // "2016.06"
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_DATE_FORMAT_POINT  = new SimpleDateFormat(
          "yyyy.MM");

    // "2016年06月13日"
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat HANZI_DATE_FORMAT_POINT  = new SimpleDateFormat(
            "yyyy年MM月dd日");
    // "06月13日"
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_HANZI_DATE_FORMAT_POINT  = new SimpleDateFormat(
            "MM月dd日");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_DATE_FORMAT_POINT2  = new SimpleDateFormat(
            "yyyy.MM.dd");

    /**
     * Compact yyyyMMdd text, parsed by shortDate2Date.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_DATE = new SimpleDateFormat(
    "yyyyMMdd");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat YEAR = new SimpleDateFormat(
            "yyyy");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat MONTH = new SimpleDateFormat(
            "MM月");

    /**
     * 24-hour, zero-padded HH:mm; the padding keeps timeBetween's colon-stripped numbers in order,
     * as "09:30" becomes 930.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat HOUR_MINUTE = new SimpleDateFormat(
            "HH:mm");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat HOUR_MINUTE_SECOND = new SimpleDateFormat(
            "HH:mm:ss");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_DAY = new SimpleDateFormat(
            "dd/MM");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_WEEK = new SimpleDateFormat(
            "dd/MM");

    /**
     * The quoted word is printed as-is before month-day and time.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat Refresh_HOUR_MINUTE = new SimpleDateFormat(
            "'LastRefresh' MM-dd HH:mm");

    /**
     * Minute and second fields of an instant; hours are not printed, so spans of an hour or more
     * wrap. Read in the default zone, the figures match a span only where that zone's offset is a
     * whole number of hours.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat MINUTE_SECOND = new SimpleDateFormat(
            "mm:ss");

    /**
     * 86,400,000 ms; the int product fits before widening to long.
     */
    public static final long DAYTIME = 3600000 * 24;
    /**
     * 1,800,000 ms.
     */
    public static final long HALFHOUR = 1000 * 60 * 30;
    /**
     * 600,000 ms.
     */
    public static final long TENMIN = 1000 * 60 * 10;
    private static final long dayTime = 3600000 * 24;

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT_ENGLISH_LONG_NOYEAR = new SimpleDateFormat(
            "dd/MM HH:mm:ss");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT_LINE_EN_TIME = new SimpleDateFormat(
            "HH:mm dd/MM/yyyy");

    /**
     * English locale makes EEE and MMM print English day and month abbreviations; the quoted parts
     * are printed literally.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat CHINA_TIME = new SimpleDateFormat(
            "EEE MMM dd yyyy HH:mm:ss 'GMT+0800' (中国标准时间)", Locale.ENGLISH);

    /**
     * 31 days, 2,678,400,000 ms; the L suffix makes the product long, since it is beyond int
     * range.
     */
    public static final long MONTHTIME = 3600000L * 24 * 31;

    /**
     * Full date-time input printed day-first with seconds but no year.
     */
    public static String longDateWithTime2EnglishTimeNoYear(String date){

        if (StringUtils.isEmpty(date)) return "";
        return DEFAULT_FORMAT_ENGLISH_LONG_NOYEAR.format(string2Date(date,DEFAULT_FORMAT));
    }

    public static String longTime2MinuteSecond(long time){
        return MINUTE_SECOND.format(new Date(time));
    }

    /**
     * Seconds become milliseconds by int multiplication before the Date is built; 125 gives
     * 125,000 ms and prints 02:05 where the zone offset is whole hours.
     */
    public static String secondTime2MinuteSecond(int time){
        return MINUTE_SECOND.format(new Date(time * 1000));
    }
    /**
     * 获取时间的时分
     * @param timemillons 时间
     * @return 时间的字符串
     */
    public static String getHourAndMin(long timemillons) {
        // A new formatter on each call, so this path shares no formatter state with other threads.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(timemillons));

    }

    /**
     * 获取时间
     * @param timemillons 时间
     * @param temple 时间模板
     * @return 时间的字符串
     *
     */
    public static String getTime(long timemillons,String temple) {
        // The pattern is compiled on every call; an invalid pattern makes SimpleDateFormat throw
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(temple);
        return format.format(new Date(timemillons));

    }

    /**
     * 获取时间
     * @param timemillons 时间
     * @param temple 时间模板
     * @return 时间的字符串
     *
     */
    public static String getYearTime(long timemillons,String temple){
        // Same body as getTime(long, String); the chat-time methods use it for year-qualified
        // patterns.
        SimpleDateFormat format = new SimpleDateFormat(temple);
        return format.format(new Date(timemillons));
    }

    public static boolean isToDayTime(Date date){

        // Compares yyyy-MM-dd text of date and now; date must not be null.
        return DATE_FORMAT.format(date).equals(getToday());
    }

    public static String fullTime(String date) {

        if (StringUtils.isEmpty(date)) return "";
        // Full date-time input reprinted day-first with seconds.
        return DEFAULT_FORMAT_ENGLISH_LONG.format(string2Date(date,DEFAULT_FORMAT));
    }
    /**
     *
     * 获得今天日期
     * @return yyyy-MM-dd日期
     */
    public static String getToday() {

        return DATE_FORMAT.format(new Date());
    }
    /**
     *
     * 获得昨天日期
     * @return yyyy-MM-dd日期
     */
    public static String getYestoday() {

        Calendar cal = Calendar.getInstance();
        // Calendar.DATE is the same field as DAY_OF_MONTH, so this matches getTimeLastDay.
        cal.add(Calendar.DATE, -1);
        Date date=cal.getTime();
        return DATE_FORMAT.format(date);
    }


    /**
     *
     * 获得过去7天日期
     * @return yyyy-MM-dd日期
     */
    public static String getYestoday7() {

        Calendar cal = Calendar.getInstance();
        // Steps back eight days from now.
        cal.add(Calendar.DATE, -8);
        Date date=cal.getTime();
        return DATE_FORMAT.format(date);
    }


    /**
     *
     * 获得过去30天日期
     * @return yyyy-MM-dd日期
     */
    public static String getYestoday30() {

        Calendar cal = Calendar.getInstance();
        // Steps back 31 days from now.
        cal.add(Calendar.DATE, -31);
        Date date=cal.getTime();
        return DATE_FORMAT.format(date);
    }


    /**
     *
     * 获得这月第一天日期
     * @return yyyy-MM-dd日期
     */
    public static String getMonthStart() {

        Calendar calendar = Calendar.getInstance();
        // Adding zero months leaves the calendar as it is; setting the day to 1 keeps the current
        // time of day.
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date=calendar.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     *
     * 获得这月最后一天日期
     * @return yyyy-MM-dd日期
     */
    public static String getMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives 28 to 31 for the current month, so leap-year February ends on the
        // 29th.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date = calendar.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     * 获取当前自然周周一
     * @return yyyy-MM-dd日期
     */
    public static String getWeekStart() {

        Calendar cal = Calendar.getInstance();
        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK)-1;
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7; after subtracting one, Sunday is moved to 7 so
        // the week runs Monday 1 to Sunday 7. Going back day - 1 days reaches Monday: Wednesday
        // gives 3 and moves back 2; Sunday gives 7 and moves back 6.
        if (day==0){
            day = 7;
        }
        // 回退到周一
        cal.add(Calendar.DATE, -day + 1);
        Date date=cal.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     * Same steps as getWeekStart() with an output pattern chosen by the caller.
     */
    public static String getWeekStart(DateFormat format) {

        Calendar cal = Calendar.getInstance();
        // 获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK)-1;
        if (day==0){
            day = 7;
        }
        // 回退到周一
        cal.add(Calendar.DATE, -day + 1);
        Date date=cal.getTime();
        return format.format(date);
    }
    /**
     * 获取当前自然周周日
     * @return yyyy-MM-dd日期
     */
    public static String getWeekEnd() {
        Calendar c = Calendar.getInstance();
        // Moves forward to the Sunday of the Monday-based week, matching getWeekStart().
        int day = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day == 0) {
            day = 7;
        }
        // Wednesday gives day 3 and moves forward 4 days; Sunday gives 7 and stays put.
        c.add(Calendar.DATE, 7 - day);
        Date date = c.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     *
     * 获得本年第一天日期
     * @return yyyy-01-01日期
     */
    public static String getYearStart() {
        // The year of now plus a constant suffix, since the first day of any year is fixed.
        return new SimpleDateFormat("yyyy").format(new Date()) + "-01-01";
    }

    /**
     *
     * 获得本年最后一天的日期
     * @return yyyy-12-31日期
     */
    public static String getYearEnd() {
        Calendar calendar = Calendar.getInstance();
        // The month maximum is 11, December in zero-based months; the day is set afterwards so its
        // maximum is read for December, giving 31.
        calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH));// Calendar.DECEMBER
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        Date date = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     *
     * 验证日期是不是今天
     * @return true =相等，else=不等于
     */
    public static boolean isToday(Date date) {

        // Same test as isToDayTime; both compare day text in the default zone.
        return DATE_FORMAT.format(date).equals(DATE_FORMAT.format(new Date()));
    }


    /**
     * 时间验证 （开始与结束）
     * @param time 开始
     * @param time1 结束
     * @return true
     */
    public static boolean inDateVerification(Date time, Date time1){

        // Both bounds null means no restriction and gives true; exactly one null gives false;
        // otherwise daysBetween checks now against the two bounds.
        boolean inDate = false;
        Date date2 = new Date();
        if (time!= null && time1!= null){
            inDate = daysBetween(date2,time,time1);
        }
        if (time== null && time1== null){
            inDate = true;
        }
        return inDate;
    }

    /**
     * 周期验证，周期值见 getWeekNumber
     * @param week 周期值
     * @return true
     */
    public static boolean inWeekVerification(String week){

        // True when today's digit (0 Sunday to 6 Saturday, from getWeekNumber) appears anywhere in
        // week, so "135" allows Monday, Wednesday and Friday; an empty week allows every day.
        boolean weekIn = false;
        String day = String.valueOf(getWeekNumber(new Date()));
        if (!StringUtils.isEmpty(week) && week.indexOf(day) >= 0 ){
            weekIn = true;
        }
        if(StringUtils.isEmpty(week)){
            weekIn = true;
        }

        return weekIn;
    }

    /**
     *
     * @param starttime 开始时间
     * @param endTime 结束时间
     * @return 当前时间是否在时间段内
     */
    public static boolean inTimeVerification(String starttime,String endTime){

        // Checks the current HH:mm against the window; both ends empty allows any time, while
        // exactly one empty end gives false.
        boolean timeTureFalse = false;
        String time = date2HourMinute(new Date());
        if (!StringUtils.isEmpty(starttime) && !StringUtils.isEmpty(endTime) && timeBetween(time, starttime, endTime)){
            timeTureFalse = true;
        }
        if (StringUtils.isEmpty(starttime) && StringUtils.isEmpty(endTime)){
            timeTureFalse = true;
        }

        return timeTureFalse;
    }

    //是否验证通过
    public static boolean daysBetween(Date nowTime, Date start, Date end){

        // An exact millisecond match with either bound counts as inside; otherwise now must be
        // strictly after start and strictly before end, so the range is inclusive at both ends. A
        // start later than end gives false except on an exact match.
        if(nowTime.getTime() == start.getTime() || nowTime.getTime() == end.getTime()){
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(start);

        Calendar over = Calendar.getInstance();
        over.setTime(end);
        if (date.after(begin) && date.before(over)){
            return true;
        } else{
            return false;
        }

    }

    /**
     * 获得周几，周日为0
     * @param date 日期
     * @return 0~6
     */
    public static int getWeekNumber(Date date){

        // DAY_OF_WEEK minus one gives Sunday 0 to Saturday 6, whatever the locale's first weekday.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int _week = calendar.get(Calendar.DAY_OF_WEEK);
        int weekNumber = _week-1;
        return weekNumber;
    }


    /**
     * 【判断现在时间】是否在某个时间段内
     *
     * @param curTime    当前时间
     * @param sourceTime   开始时间
     * @param endTime   结束时间
     * @return 是否在时间段内
     */
    public static boolean timeBetween(String curTime,String sourceTime, String endTime) {
        // Strips colons and compares numbers: "09:30" becomes 930 and "18:00" becomes 1800, so
        // 12:15, as 1215, lies between; both ends count. Start must not be after end, so a window
        // written as 22:00 to 02:00 matches nothing. Text that does not parse gives false.
        boolean between = false;
        try {
            int cur = Integer.parseInt(curTime.replace(":", ""));
            int source = Integer.parseInt(sourceTime.replace(":", ""));
            int end = Integer.parseInt(endTime.replace(":", ""));


            if (source <= cur && cur <= end) {
                between = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return between;
    }

    /**
     * 获得周几的索引，   周日为一周第一天时周一到周日对应 1~7
     */
    public static int weekIndex(){
        // When the locale's week starts on Sunday, maps Monday to Sunday onto 1 to 7; otherwise
        // returns raw DAY_OF_WEEK, Sunday 1 to Saturday 7.
        Calendar c = Calendar.getInstance();
        boolean sundayFirst = c.getFirstDayOfWeek() == Calendar.SUNDAY;
        int weekindex = c.get(Calendar.DAY_OF_WEEK);
        if (sundayFirst) {
            weekindex--;
            if (weekindex == 0) {
                weekindex = 7;
            }
        }
        return weekindex;
    }
    /**
     * Returns the today or yesterday string resource when datestr equals that day's yyyy-MM-dd
     * text, else dd/MM from getMd; a null context gives "".
     */
    public static String weekStr(Context context,String datestr){
        if (context==null){
            return  "";
        }
        Calendar cal = Calendar.getInstance();
        String curDate = DATE_FORMAT.format(cal.getTime());
        if (curDate.equals(datestr)) {
            return context.getString(R.string.today);
        }
        Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DAY_OF_MONTH, -1);
        String curDate2 = DATE_FORMAT.format(cal2.getTime());
        if (curDate2.equals(datestr)) {
            return  context.getString(R.string.yesterday);
        }
        return getMd(datestr);
    }

    /**
     *
     * 获得这月第一天 date
     * @return date
     */
    public static Date getDateMonthStart() {

        // Date for the first of the current month, keeping the current time of day, unlike the
        // yyyy-MM-dd text from getMonthStart.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date=calendar.getTime();
        return date;
    }

    /**
     *
     * 获得这月最后一天 date
     * @return date
     */
    public static Date getDateMonthEnd() {
        // Date for the last day of the current month, also keeping the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date = calendar.getTime();
        return date;
    }
}
