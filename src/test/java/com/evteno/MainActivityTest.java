/*
 * Robolectric check that pressing save in MainActivity writes the picked date as local-midnight
 * epoch seconds and redraws an already placed widget with the new day count.
 */
package com.evteno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void savingAPickedDateStoresItAndRefreshesPlacedWidgets() {
        Application context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context));
        // Placing the widget first gives save() an id to rebuild, and createWidget also runs the
        // provider's first update.
        int appWidgetId = host.createWidget(NewAppWidget.class, R.layout.new_app_widget);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage("com.evteno")).setup().get();
        LocalDate exam = LocalDate.now().plusDays(5);
        ((DatePicker) activity.findViewById(R.id.datePicker))
                .updateDate(exam.getYear(), exam.getMonthValue() - 1, exam.getDayOfMonth());
        activity.findViewById(R.id.save).performClick();

        assertEquals(String.valueOf(exam.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                context.getSharedPreferences("widget_demnguocngaythi", Context.MODE_PRIVATE)
                        .getString("timestamps", ""));
        View widget = host.getViewFor(appWidgetId);
        // The target is midnight five days ahead, but part of today has already passed, so the
        // whole-day count rounds down: at 10:00 the gap is 4 days 14 hours, shown as 4.
        assertEquals("4", ((TextView) widget.findViewById(R.id.numberDay)).getText().toString());
    }
}
