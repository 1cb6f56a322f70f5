package com.apps.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.apps.mydairy.R;
import com.apps.mydairy.SplashActivity;

import java.util.Calendar;

/**
 * Posts the daily reminder at the time and on the days that SettingActivity saves in the
 * preference file named by preference_file_name: "reminderActive" (boolean, on by default),
 * "daysForReminder" (day names, found by a substring test) and "timeForReminder" ("H:mm").
 * The next reminder waits on a main-looper Handler, and is found again whenever those settings
 * change, so a new time or day counts from then on.
 */
public class NotificaitonService extends Service {

    private static final String CHANNEL_ID = "reminder";
    private static final int NOTIFICATION_ID = 1;
    private static final String[] DAY_NAMES =
            {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Calendar nextReminder;

    private final Runnable reminder = new Runnable() {
        @Override
        public void run() {
            // The settings are read again, as they may have changed since the wait began.
            SharedPreferences sharedPref = getPreferences();
            if (sharedPref.getBoolean("reminderActive", true) && isReminderDay(sharedPref, nextReminder)) {
                postNotification();
            }
            // The next one is searched after the time just reached, not after the clock's now.
            scheduleNext((Calendar) nextReminder.clone());
        }
    };

    private final SharedPreferences.OnSharedPreferenceChangeListener settingsChanged =
            (sharedPref, key) -> scheduleNext(Calendar.getInstance());

    @Override
    public void onCreate() {
        super.onCreate();
        getPreferences().registerOnSharedPreferenceChangeListener(settingsChanged);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scheduleNext(Calendar.getInstance());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(reminder);
        getPreferences().unregisterOnSharedPreferenceChangeListener(settingsChanged);
        super.onDestroy();
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences(getString(R.string.preference_file_name), Context.MODE_PRIVATE);
    }

    private static boolean isReminderDay(SharedPreferences sharedPref, Calendar day) {
        String days = sharedPref.getString("daysForReminder",
                "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday");
        return days.contains(DAY_NAMES[day.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    /**
     * Waits for the first set time after {@code from} that falls on a chosen day. With reminders
     * off, or no day chosen, nothing waits.
     */
    private void scheduleNext(Calendar from) {
        handler.removeCallbacks(reminder);
        SharedPreferences sharedPref = getPreferences();
        if (!sharedPref.getBoolean("reminderActive", true)) {
            return;
        }
        String[] time = sharedPref.getString("timeForReminder", "10:00").split(":");
        Calendar next = (Calendar) from.clone();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0].trim()));
        next.set(Calendar.MINUTE, Integer.parseInt(time[1].trim()));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 8; i++) {
            if (next.after(from) && isReminderDay(sharedPref, next)) {
                nextReminder = next;
                handler.postDelayed(reminder, next.getTimeInMillis() - System.currentTimeMillis());
                return;
            }
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void postNotification() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.reminder), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.reminder_header))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
