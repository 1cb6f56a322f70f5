package com.apps.mydairy;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import com.apps.Service.NotificaitonService;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * The settings screen starts the service; its controls then set the reminder for one day and
     * a time two minutes on. The notification comes at that time, not before, and again on that
     * day a week later; with reminders switched off, a new start of the service posts none.
     */
    @Test
    public void reminderAtSetTimeOnlyWhenOn() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent start = shadowOf(settings).getNextStartedService();
        ServiceController<NotificaitonService> service =
                Robolectric.buildService(NotificaitonService.class, start).create().startCommand(0, 1);

        // Robolectric's looper does not move the wall clock: the time is taken from the real now.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 2);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(at.getTime());

        settings.findViewById(R.id.days).performClick();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        ListView list = days.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (!day.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        settings.findViewById(R.id.timeSelected).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        NotificationManager manager = settings.getSystemService(NotificationManager.class);
        ShadowLooper looper = shadowOf(settings.getMainLooper());
        looper.idleFor(Duration.ofMillis(at.getTimeInMillis() - System.currentTimeMillis() - 1000));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        looper.idleFor(Duration.ofSeconds(2));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals(settings.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(settings.getString(R.string.reminder_header), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Only that day was chosen: the next comes a week on (the wall clock stands still here).
        manager.cancelAll();
        looper.idleFor(Duration.ofDays(6));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        looper.idleFor(Duration.ofDays(2));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // Off: the switch unticks the box; the service started again posts nothing all week.
        manager.cancelAll();
        settings.findViewById(R.id.reminderswitch).performClick();
        assertFalse(((CheckBox) settings.findViewById(R.id.reminderCheckbox)).isChecked());
        service.destroy();
        service = Robolectric.buildService(NotificaitonService.class, start).create().startCommand(0, 2);
        looper.idleFor(Duration.ofDays(8));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        service.destroy();
    }
}
