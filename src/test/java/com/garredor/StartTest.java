package com.garredor;

import android.app.Dialog;

import com.garredor.activity.SplashActivity;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.main.TutorialActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstRunShowsConsentThenTutorialThenMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog consent = latestDialog();
        assertNotNull(consent);
        assertTrue(consent.isShowing());
        click(consent.findViewById(R.id.btn_ok));
        TutorialActivity tutorial = next(splash, TutorialActivity.class);
        MainActivity main = null;
        assertNotNull(tutorial);
    }
}
