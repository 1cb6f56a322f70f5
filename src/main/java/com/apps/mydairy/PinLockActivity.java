/*
 * Checks or sets a four-digit PIN on a single screen. onCreate reads the mode from the intent
 * extra and from the static change flag. The save button then does one of two things. It compares
 * the typed PIN with the stored password and opens MainActivity, or it checks the format, stores
 * the PIN and turns the lock on. A banner ad is also set up, and its listener hides it when it
 * fails or closes.
 */
package com.apps.mydairy;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.mydairy.databinding.ActivityPinLockBinding;
import com.apps.utils.SessionManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Three uses: SplashActivity starts it with EXTRA_UNLOCK to check the PIN at start; the settings
 * start it without extras to set a PIN when the lock is turned on, or with isFromChangePassword set
 * to change it.
 */
public class PinLockActivity extends AppCompatActivity {

    /**
     * SplashActivity puts true under this key. Any other start leaves it absent, which
     * getBooleanExtra reads as false.
     */
    public static final String EXTRA_UNLOCK = "isFromSplash";

    /**
     * Set by SettingActivity before it starts this screen to change the PIN. It is read and cleared
     * in onCreate.
     */
    public static boolean isFromChangePassword = false;

    private ActivityPinLockBinding binding;
    private SessionManager sessionManager;
    private boolean isUnlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPinLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = new SessionManager(this);

        isUnlock = getIntent().getBooleanExtra(EXTRA_UNLOCK, false);
        boolean isChange = isFromChangePassword;
        // The flag is cleared at once, so a later start that does not set it is not taken as a
        // change. The copy in isChange still sets the title.
        isFromChangePassword = false;

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle(getString(isChange ? R.string.change_a_pin : R.string.enter_a_pin));
        // In unlock mode there is no Up arrow. In the other modes Up just finishes, through
        // onOptionsItemSelected.
        if (!isUnlock) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        addBanner();

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = binding.pinText.getText().toString();
                if (isUnlock) {
                    // The typed text is compared as it is, with no format check. A wrong PIN shows
                    // a toast and leaves the screen open for another try.
                    if (pin.equals(sessionManager.getPassword())) {
                        startActivity(new Intent(PinLockActivity.this, MainActivity.class));
                        finish();
                    } else {
                        Toast.makeText(PinLockActivity.this, getString(R.string.incorrect_pin), Toast.LENGTH_SHORT).show();
                    }
                } else if (!pin.matches("\\d{4}")) {
                    Toast.makeText(PinLockActivity.this, getString(R.string.enter_a_valid_pin), Toast.LENGTH_SHORT).show();
                } else {
                    // Setting or changing the PIN also turns the lock on, so SplashActivity will
                    // ask for it at the next start.
                    sessionManager.savePassword(pin);
                    sessionManager.savePinLock(true);
                    finish();
                }
            }
        });
    }

    /**
     * Same as the other screens: the banner is requested and shown only without a subscription.
     */
    private void addBanner() {
        if (!sessionManager.getSubscription()) {
            binding.adView.setVisibility(View.VISIBLE);
            binding.adView.loadAd(new AdRequest.Builder().build());
        } else {
            binding.adView.setVisibility(View.GONE);
        }
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                binding.adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // The ad view is shown only while there is still no subscription when the ad
                // arrives.
                if (!sessionManager.getSubscription()) {
                    super.onAdLoaded();
                    binding.adView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen without saving anything.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
