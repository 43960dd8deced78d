/*
 * Turns the date picked on a DatePicker into epoch seconds at local midnight, stores it in the
 * preferences NewAppWidget reads, then redraws every placed widget so the countdown changes at
 * once.
 */
package com.evteno;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import java.util.GregorianCalendar;

/**
 * The app screen, opened from the launcher or the widget's button: the user picks the exam date
 * that the widget counts down to.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * The save button's onClick: stores the picked date at 00:00 local time, as seconds since the
     * epoch, where NewAppWidget reads it, and rebuilds every placed widget so the new count shows.
     */
    public void save(View view) {
        DatePicker datePicker = findViewById(R.id.datePicker);
        // DatePicker and GregorianCalendar both count months from zero, and the calendar uses the
        // default time zone, so picking 2 March gives that day's local midnight in milliseconds,
        // divided down to whole seconds.
        long timestamps = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth()).getTimeInMillis()/1000;
        SharedPreferences sharedPref = getSharedPreferences("widget_demnguocngaythi",Context.MODE_PRIVATE);
        sharedPref.edit().putString("timestamps", String.valueOf(timestamps)).apply();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // When no widget is placed, the id list is empty, so only the stored value changes.
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this, NewAppWidget.class))) {
            NewAppWidget.updateAppWidget(this, appWidgetManager, appWidgetId);
        }
    }
}
