/*
 * Drives a freshly set-up SplashActivity under Robolectric, with JUnit building a new instance and
 * so a new activity for each test. Each tap() clicks a view by id, runs queued main-looper work
 * and returns the next started Intent, or null when nothing was started. Analytics events are
 * checked in the log under the tag FirebaseAnalytics, which is where FirebaseAnalytics.logEvent
 * writes them.
 */
package com.symenix.adhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        // Running the main looper lets callbacks posted through Handler run before the result is
        // read, such as the onAdLoaded answer from loadAd.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric removes the intent it returns here, so each tap only sees intents started
        // since the last read.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String logged() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").toString();
    }

    @Test
    public void startShowsButtonsAndAnimatesLogo() {
        for (int id : new int[] {R.id.iv_logo, R.id.ib_help, R.id.ib_share, R.id.ib_other_apps, R.id.adViewFacebook}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.iv_logo).getAnimation() instanceof RotateAnimation);
    }

    @Test
    public void firstLogoTapOpensInterstitialNextOpensMain() {
        // The first tap is expected to show the interstitial instead of starting an activity.
        // InterstitialAd.show reaches onAdOpened only after its posted load has set loaded.
        assertNull(tap(R.id.iv_logo));
        assertTrue(logged().contains("admob_inter_opened"));
        assertEquals(MainActivity.class.getName(), tap(R.id.iv_logo).getComponent().getClassName());
    }

    @Test
    public void helpAndOtherAppsOpenLinkOrShowError() {
        // Each pair holds a button id and the string resource holding the link that button should
        // open.
        for (int[] c : new int[][] {{R.id.ib_help, R.string.package_app}, {R.id.ib_other_apps, R.string.other_app}}) {
            // With no activity registered for the link, the tap is expected to start nothing and
            // show the error toast.
            assertNull(tap(c[0]));
            assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
            Uri link = Uri.parse(activity.getString(c[1]));
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = browser.activityInfo.name = "browser";
            // Registering a resolver for ACTION_VIEW on exactly this Uri lets the second tap on
            // the same button start the view intent.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), browser);
            Intent started = tap(c[0]);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link, started.getData());
        }
    }

    @Test
    public void shareOffersChooserWithText() {
        // Share is expected to wrap an ACTION_SEND intent in a chooser, so the send intent is read
        // from EXTRA_INTENT.
        Intent chooser = tap(R.id.ib_share);
        assertEquals(activity.getString(R.string.share_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Try Adhan: " + activity.getString(R.string.package_app), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerTapLogsClick() {
        ViewGroup banner = activity.findViewById(R.id.adViewFacebook);
        // A click on this child reaches onAdClicked only while AdView still has a listener, which
        // destroy() clears.
        banner.getChildAt(0).performClick();
        assertTrue(logged().contains("fb_banner_clicked"));
    }

    @Test
    public void backClosesSplash() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
