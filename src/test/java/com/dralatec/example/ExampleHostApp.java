/*
 * Runs a Robolectric activity that starts the SDK with the secret from its intent, first with an
 * empty secret and then with a real one, then makes a purchase and an ad call and prints every
 * entry whose key starts with "event." in the "traceback" shared preferences.
 */
package com.dralatec.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The example host app: an Activity that starts the SDK as an app does and prints what the SDK calls back, then what
 * the SDK queued on the device. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostApp {
    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The secret comes from the intent extra set in launch, so each launch can start the
            // SDK with a different secret.
            String secret = getIntent().getStringExtra("secret");
            System.out.println("host: initialize with secret \"" + secret + "\" and user id user-1");
            DralatecConfig config = new DralatecConfig.Builder()
                    .setUserId("user-1")
                    .setInitListener(success -> System.out.println("host: onInitFinished(" + success + ")"))
                    .setSdkConfigListener(() -> System.out.println("host: onSdkConfigured()"))
                    .build();
            DralatecTraceback.getInstance().initialize(this, secret, config);
        }
    }

    /**
     * Runs tasks queued on the main looper for the given wall-clock time; the short sleep gives
     * other threads time between passes.
     */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static Activity launch(String secret) throws InterruptedException {
        Intent intent = new Intent().putExtra("secret", secret);
        // setup takes the activity through create, start and resume, so onCreate initializes the
        // SDK before run waits.
        Activity activity = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        run(1500);
        return activity;
    }

    @Test
    public void runTheHostApp() throws Exception {
        // The empty-secret launch only shows what the listeners print; only the second launch's
        // activity is used afterwards.
        launch("");
        Activity activity = launch("example-secret");

        DralatecTraceback sdk = DralatecTraceback.getInstance();
        System.out.println("host: onInAppPurchaseCompleted(sku.gold, 1.99, EUR)");
        sdk.onInAppPurchaseCompleted("sku.gold", 1.99, "EUR");
        System.out.println("host: onAdDisplayed(banner-home, BANNER)");
        sdk.onAdDisplayed("banner-home", Advertising.AdType.BANNER, new JSONObject());
        run(1500);

        // Only keys starting with "event." are counted; other entries in the preferences are
        // ignored.
        Map<String, ?> store = activity.getSharedPreferences("traceback", Context.MODE_PRIVATE).getAll();
        int queued = 0;
        for (Map.Entry<String, ?> entry : store.entrySet()) {
            if (entry.getKey().startsWith("event.")) {
                queued++;
                System.out.println("queued: " + entry.getValue());
            }
        }
        System.out.println("host: " + queued + " events wait in the device queue (no server is set)");
    }
}
