/*
 * Shows a date picker and keeps the chosen date as a formatted string in static state. setDate
 * opens the dialog, the shared listener stores the pick in myCalendar and in mDate, and getDate
 * returns that text afterwards. myCalendar and mDate are shared by every caller.
 */
package com.velnolia.gogiagroceryking.controller.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AppDate {
    /**
     * Holds the last picked date, so the next dialog opens on it; it starts at the time the class
     * loads.
     */
    static final Calendar myCalendar = Calendar.getInstance();
    static String mDate = "";
    static WeakReference<Context> context;
    static String format = "yyyy-MM-dd";
    static String format1 = "yyyy-MM-dd";
    static String format2 = "yyyy-MM-dd";
    /**
     * Writes into the shared static fields, so the most recent pick wins no matter which screen
     * opened the dialog.
     */
    static final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // A day 5 picked with month index 0 formats as yyyy-01-05, because Calendar months are
            // zero-based and the pattern pads them.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.UK);
            mDate = sdf.format(myCalendar.getTime());
        }

    };

    /**
     * Keeps the context in a static field, weakly so that a finished activity is not held, until
     * the next call replaces it.
     */
    public static void setDate(Context mContext) {
        context = new WeakReference<>(mContext);
        new DatePickerDialog(mContext, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Returns "" until a date has been set, and the dialog works asynchronously, so calling this
     * right after setDate still gives the previous value.
     */
    public static String getDate() {
        return mDate;
    }

}
