/*
 * Robolectric checks of NewAppWidget: a stored target shows as whole days left, with a quote and a
 * button that opens MainActivity; an empty store falls back to a fixed target; and repeated
 * updates can reach the last quote. Each test builds the widget through the shadow
 * AppWidgetManager and reads the views it holds.
 */
package com.evteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class NewAppWidgetTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    private final ShadowAppWidgetManager host = shadowOf(appWidgetManager);

    private String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void storedTargetShowsWholeDaysAQuoteAndAButtonToMainActivity() {
        // Three days plus five hours ahead keeps the value inside day 3, so the truncating
        // division still gives 3 even if some seconds pass before the update.
        long target = System.currentTimeMillis()/1000 + 3*86400 + 5*3600;
        context.getSharedPreferences("widget_demnguocngaythi", Context.MODE_PRIVATE).edit()
                .putString("timestamps", String.valueOf(target)).commit();
        // Like a host that rebuilds the widget from the last views pushed to it.
        host.setAlwaysRecreateViewsDuringUpdate(true);

        View widget = host.getViewFor(host.createWidget(NewAppWidget.class, R.layout.new_app_widget));

        assertEquals("3", text(widget, R.id.numberDay));
        assertFalse(text(widget, R.id.quote).isEmpty());
        widget.findViewById(R.id.button).performClick();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void nothingStoredCountsToTheFixedTarget() {
        View widget = host.getViewFor(host.createWidget(NewAppWidget.class, R.layout.new_app_widget));

        // This uses the same truncating division by 86400 seconds, computed just after the widget
        // is built, so the two agree unless a day boundary falls between the reads.
        long expected = (1592938800L - System.currentTimeMillis()/1000)/86400;
        assertEquals(String.valueOf(expected), text(widget, R.id.numberDay));
    }

    @Test
    public void everyQuoteCanShowTheLastOneIncluded() {
        int appWidgetId = host.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        String last = "Đừng nên mất thời gian để lo lắng những chuyện không đâu.  "
                + "Tự tin chưa chắc thắng, nhưng không tự tin thì chắc chắn thua.";
        boolean shown = false;
        // The loop runs up to 1000 updates and stops as soon as the last quote shows. If no update
        // ever picks it, the assertion fails.
        for (int i = 0; i < 1000 && !shown; i++) {
            NewAppWidget.updateAppWidget(context, appWidgetManager, appWidgetId);
            shown = last.equals(text(host.getViewFor(appWidgetId), R.id.quote));
        }
        assertTrue(shown);
    }
}
