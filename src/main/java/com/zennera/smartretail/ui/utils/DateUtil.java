/*
 * Converts between epoch milliseconds, Date objects and three fixed text patterns, and computes
 * whole-day and whole-hour differences. All pattern formatting and parsing except
 * currentDateTimeString goes through the shared static formatters, which use the device's default
 * time zone and locale. Parse failures are logged and turned into a fallback value instead of
 * being thrown.
 */
package com.zennera.smartretail.ui.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Parsing uses the default leniency, so out-of-range fields such as month 13 roll over instead
     * of failing.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    static {
        new SimpleDateFormat("HH:mm", new Locale("es", "MX"));
    }

    /**
     * Counts whole 24-hour blocks and truncates toward zero: 36 hours apart gives 1, a dateFin
     * earlier than dateIni gives a negative count, and a day shortened by a clock change yields 0.
     */
    public static int daysBetween(Date dateIni, Date dateFin){
        return (int) ((dateFin.getTime() - dateIni.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * The Calendar round trip keeps the same instant, so the output is fecha rendered as
     * dd/MM/yyyy in the default time zone.
     */
    public static String formatDate(long fecha){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fecha);
        Date date = calendar.getTime();
        return dateFormat.format(date.getTime());
    }

    public static String formatDateTime(long fecha){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fecha);
        Date date = calendar.getTime();
        return dateTimeFormat.format(date.getTime());
    }

    public static String formatDateMinute(long fecha){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fecha);
        Date date = calendar.getTime();
        return dateMinuteFormat.format(date.getTime());
    }

    /**
     * Reshapes a yyyy-MM-dd HH:mm:ss string to dd/MM/yyyy, dropping the time; input that does not
     * parse gives "N/A", and text after a valid prefix is ignored.
     */
    public static String formatDateString(String fechaEntrada){
        try {
            Date fecha = dateTimeFormat.parse(fechaEntrada);
            return dateFormat.format(fecha);
        }catch (ParseException e){
            Log.e("Error","formarDateStrtoStr(): "+e.getMessage());
        }

        return "N/A";
    }

    /**
     * Returns 0 when parsing fails, which cannot be told apart from a real epoch-zero timestamp.
     */
    public static long parseDateTimeToMillis(String fechaStr){
        try {
            Date fecha = dateTimeFormat.parse(fechaStr);
            long millis = fecha.getTime();
            return millis;
        }catch (ParseException e){
            Log.e("Error","formartDateStrToLong(): "+e.getMessage());
        }
        return 0;
    }

    /**
     * Expects no seconds field; a string that has seconds still parses, because the trailing ":ss"
     * is left unread.
     */
    public static long parseDateMinuteToMillis(String fechaStr){
        try {
            Date fecha = dateMinuteFormat.parse(fechaStr);
            long millis = fecha.getTime();
            return millis;
        }catch (ParseException e){
            Log.e("Error","formartDateStrToLongV2(): "+e.getMessage());
        }
        return 0;
    }

    /**
     * Integer division truncates: an instant 90 minutes ago (5,400,000 ms) gives 1, and a future
     * instant gives a negative value.
     */
    public static int hoursSince(long fecha){
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(fecha);
            Calendar hoy = Calendar.getInstance();
            long milisecond = hoy.getTimeInMillis() - calendar.getTimeInMillis();
            long totalSegundos = milisecond / 1000;
            long horas = totalSegundos / 3600;
            return (int) horas;
        }catch (Exception e){
            Log.e("Error","isDiferentsHours(): "+e.getMessage());
        }
        return 0;
    }

    /**
     * Zeroes the seconds and milliseconds of the current time, so 10:15:42.318 becomes
     * 10:15:00.000.
     */
    public static long getMillisAtTopOfMinute() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Builds a new formatter on each call with the default locale instead of using the shared
     * fields above.
     */
    public static String currentDateTimeString() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
    }
}
