/*
 * Checks where SplashActivity sends the user at launch. With nothing saved it starts MainActivity;
 * once a password is saved and the PIN lock is switched on, it starts PinLockActivity.
 * screenAfterLauncher builds the splash screen and returns the class name of the activity it
 * started next.
 */
package com.apps.mydairy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.apps.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String screenAfterLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallGoesToMainScreen() {
        assertEquals(MainActivity.class.getName(), screenAfterLauncher());
    }

    @Test
    public void pinLockSendsToPinScreen() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Both values are written before the splash screen is built, since it reads them while
        // starting.
        session.savePassword("1234");
        session.savePinLock(true);
        assertEquals(PinLockActivity.class.getName(), screenAfterLauncher());
    }
}
