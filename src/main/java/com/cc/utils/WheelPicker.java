package com.cc.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog with wheels for year, month and day.
 */
public class WheelPicker {

    public interface DatePickLisenter {
        /**
         * @param date the picked date as yyyy-MM-dd
         */
        void onDatePicked(String date);
    }

    /**
     * Shows the picker at currentDate (yyyy-MM-dd), or at today when it is empty or not a date.
     */
    public static void showPicker(Activity activity, String title, final DatePickLisenter lisenter,
                                  String currentDate) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(currentDate)) {
            try {
                // The default formatter is lenient, so month 13 rolls into January of the next
                // year. Only text that doesn't fit the pattern throws ParseException.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(currentDate));
            } catch (ParseException e) {
                // not a date: start at today
            }
        }
        // The holo theme shows the picker as wheels instead of a calendar.
        DatePickerDialog dialog = new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // With a null listener the choice is dropped.
                        if (lisenter != null) {
                            // The dialog's month is 0-based, so month 0 becomes "01"; %04d pads
                            // year 987 to "0987".
                            lisenter.onDatePicked(String.format(Locale.CHINA, "%04d-%02d-%02d",
                                    year, month + 1, dayOfMonth));
                        }
                    }
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}
