package com.apps.mydairy;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.mydairy.databinding.ActivitySplashBinding;
import com.apps.utils.SessionManager;

/**
 * The launcher screen. It goes on at once to the PIN screen when the PIN lock is on, else to the
 * main screen, and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent;
        if (new SessionManager(this).getPinLock()) {
            intent = new Intent(this, PinLockActivity.class);
            // Marks the check at start, as against setting or changing the PIN from the settings.
            intent.putExtra(PinLockActivity.EXTRA_UNLOCK, true);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
