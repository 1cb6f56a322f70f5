/*
 * Drives the billing-dependent screens under Robolectric. Purchases placed in
 * BillingClient.OWNED_PURCHASES before an activity is built are what the billing client reports
 * for that activity. After the main looper idles, each test reads the ad banner, the plan cards
 * and the subscription flag that SessionManager saved. openSubscription goes from
 * SettingActivity's subscription entry to SubscriptionActivity through the intent the click
 * recorded, and bannerAfterDrawerChoice rebuilds MainActivity and picks drawer entry 1.
 * forgetPurchases resets both static stores after every test.
 */
package com.apps.Subscription;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import androidx.lifecycle.MutableLiveData;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.apps.mydairy.MainActivity;
import com.apps.mydairy.R;
import com.apps.mydairy.SettingActivity;
import com.apps.utils.SessionManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @After
    public void forgetPurchases() {
        // Both live in static fields, which outlast a test in Robolectric's sandbox.
        BillingClient.OWNED_PURCHASES.clear();
        // A new LiveData holding false takes the place of the old one, so each test starts
        // unsubscribed.
        MainActivity.isSubscribedLive = new MutableLiveData<>(false);
    }

    /** Opens the subscription screen from the settings' entry, after the billing answers came. */
    private SubscriptionActivity openSubscription(int settingsAd) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling lets the queued billing answers run before the banner is read; settingsAd is the
        // visibility the caller expects from those answers.
        ShadowLooper.idleMainLooper();
        assertEquals(settingsAd, settings.findViewById(R.id.adView).getVisibility());
        settings.findViewById(R.id.subscription).performClick();
        // The click only records the intent, so the next activity is built from it by hand, again
        // followed by an idle.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Unpaid: the main, settings and subscription screens show the ad; no plan is offered; cancel closes. */
    @Test
    public void unpaidSeesAdsAndNoPlan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());

        SubscriptionActivity screen = openSubscription(View.VISIBLE);
        assertEquals(View.VISIBLE, screen.binding.adView.getVisibility());
        assertEquals(View.GONE, screen.binding.monthlyCardview.getVisibility());
        assertEquals(View.GONE, screen.binding.yearlyCardview.getVisibility());
        // With no owned purchase, the flag saved in SessionManager stays false.
        assertFalse(new SessionManager(screen).getSubscription());
        screen.binding.cancelSubscriptionBtn.performClick();
        assertTrue(screen.isFinishing());
    }

    /** An owned monthly plan: the main screen marks the user subscribed and hides its ad, so do the
     * settings and subscription screens; the latter offers to manage that plan in the Play Store. */
    @Test
    public void ownedMonthlyPlanRemovesAdsAndOffersManagement() throws Exception {
        // This is added before MainActivity is built, so the purchase query made at start finds
        // it.
        BillingClient.OWNED_PURCHASES.add(new Purchase(
                "{\"productId\":\"remove.advertisement.monthly\",\"purchaseToken\":\"token\"}", "signature"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(new SessionManager(main).getSubscription());
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());

        SubscriptionActivity screen = openSubscription(View.GONE);
        assertEquals(View.GONE, screen.binding.adView.getVisibility());
        assertEquals(View.GONE, screen.binding.monthlySubscriptionBtn.getVisibility());
        // Only the owned plan's manage button is shown; the yearly one stays hidden.
        assertEquals(View.VISIBLE, screen.binding.monthlySubscriptionDeeplinkBtn.getVisibility());
        assertEquals(View.GONE, screen.binding.yearlySubscriptionDeeplinkBtn.getVisibility());
        screen.binding.monthlySubscriptionDeeplinkBtn.performClick();
        Intent manage = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        // The manage link carries the plan's product id as its sku parameter.
        assertTrue(manage.getDataString().contains("sku=remove.advertisement.monthly"));
    }

    /**
     * Builds the row view for position 1 from the adapter so that performItemClick has a view to
     * pass, then idles and returns the banner's visibility.
     */
    private static int bannerAfterDrawerChoice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView entries = main.findViewById(R.id.drawerList);
        entries.performItemClick(entries.getAdapter().getView(1, null, entries), 1, 1);
        ShadowLooper.idleMainLooper();
        return main.findViewById(R.id.adView).getVisibility();
    }

    /** A drawer choice puts in a fresh notes list; its banner follows the saved subscription flag. */
    @Test
    public void drawerChoiceKeepsBannerAsSubscriptionSays() throws Exception {
        // The same drawer choice runs once with nothing owned and once after a yearly plan is
        // added, so the yearly product id is checked as well as the monthly one.
        assertEquals(View.VISIBLE, bannerAfterDrawerChoice());
        BillingClient.OWNED_PURCHASES.add(new Purchase(
                "{\"productId\":\"remove.advertisement.yearly\",\"purchaseToken\":\"token\"}", "signature"));
        assertEquals(View.GONE, bannerAfterDrawerChoice());
    }
}
