/*
 * Shows a launch screen with an animated logo, three action buttons and a Facebook banner ad, and
 * logs banner clicks and interstitial opens to Firebase Analytics. The first tap on the logo stops
 * its animation, sets mIsButtonPressed and requests an AdMob interstitial that shows itself once
 * loaded. Every later tap starts MainActivity. The help and other-apps buttons open URLs from
 * string resources only when some activity can handle them, and show an error toast otherwise. The
 * banner is created in onCreate and destroyed in onDestroy.
 */
package com.symenix.adhan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.symenix.adhan.config.AppConfig;

public class SplashActivity extends AppCompatActivity {

    private InterstitialAd interstitialAdmob;

    private Animation rotate;
    private Animation shake_hor;
    private Animation shake_ver;

    private ImageButton iv_logo, ib_help, ib_share, ib_other_apps;
    /**
     * Set to true on the first logo tap and never reset, so the interstitial is requested at most
     * once per activity instance.
     */
    private boolean mIsButtonPressed = false;

    private AdView adViewFacebook;

    /**
     * Replaced with a fresh empty Bundle before each analytics event, so every logged event
     * carries no parameters.
     */
    private Bundle bundle;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        iv_logo = findViewById(R.id.iv_logo);
        ib_help = findViewById(R.id.ib_help);
        ib_other_apps = findViewById(R.id.ib_other_apps);
        ib_share = findViewById(R.id.ib_share);

        // All three animations are loaded, and at most one is attached to the logo; an
        // animation_in_splash value other than 1, 2 or 3 attaches none of them.
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        shake_hor = AnimationUtils.loadAnimation(this, R.anim.shake_horizontal);
        shake_ver = AnimationUtils.loadAnimation(this, R.anim.shake_vertical);

        // 1 = rotate, 2 = horizontal shake, 3 = vertical shake
        if (getResources().getInteger(R.integer.animation_in_splash) == 2) {
            iv_logo.setAnimation(shake_hor);
        } else if (getResources().getInteger(R.integer.animation_in_splash) == 3) {
            iv_logo.setAnimation(shake_ver);
        } else if (getResources().getInteger(R.integer.animation_in_splash) == 1) {
            iv_logo.setAnimation(rotate);
        }

        iv_logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // First tap shows the interstitial, later taps open the main screen
                if (!mIsButtonPressed) {
                    // Detaches the logo animation so the logo stays still once the user has tapped
                    // it.
                    iv_logo.setAnimation(null);
                    mIsButtonPressed = true;
                    loadInterstitialAdmob();
                } else {
                    // Reached on the second and later taps, whether or not the interstitial ever
                    // loaded or was shown.
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });


        ib_help.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String appUrl =  getString(R.string.package_app);
                Intent intentAbout = new Intent(Intent.ACTION_VIEW);
                intentAbout.setData(Uri.parse(appUrl));

                // Starting an ACTION_VIEW intent with no matching activity would throw
                // ActivityNotFoundException, so an empty query result shows the error toast
                // instead.
                if (getPackageManager().queryIntentActivities(intentAbout, 0).size() > 0) {
                    startActivity(intentAbout);
                } else {
                    Toast.makeText(SplashActivity.this,
                            getResources().getString(R.string.error), Toast.LENGTH_LONG)
                            .show();
                }

            }
        });

        ib_other_apps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String appsUrl =  getString(R.string.other_app);
                Intent intentApps = new Intent(Intent.ACTION_VIEW);
                intentApps.setData(Uri.parse(appsUrl));

                // Same guard as the help button: the other-apps URL opens only if some installed
                // activity resolves it.
                if (getPackageManager().queryIntentActivities(intentApps, 0).size() > 0) {
                    startActivity(intentApps);
                } else {
                    Toast.makeText(SplashActivity.this,
                            getResources().getString(R.string.error), Toast.LENGTH_LONG)
                            .show();
                }

            }
        });

        ib_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The text is the shar_this_app template with the app name substituted into it,
                // followed by a space and the package_app string.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        String.format(getString(R.string.shar_this_app), getString(R.string.app_name)) + " " + getString(R.string.package_app));
                // Wrapping the intent in a chooser shows the picker with this title each time,
                // rather than using a remembered default app.
                Intent chooser = Intent.createChooser(shareIntent,
                        getResources().getString(R.string.share_chooser_title));
                startActivity(chooser);
            }
        });

        // Obtained before the ad listeners are set up, since both the banner and interstitial
        // listeners log events through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        RelativeLayout adViewContainer = findViewById(R.id.adViewFacebook);
        adViewFacebook = new AdView(this, AppConfig.facebook_ban,
                com.facebook.ads.AdSize.BANNER_320_50);
        adViewContainer.addView(adViewFacebook);
        adViewFacebook.loadAd();

        adViewFacebook.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("fb_banner_clicked", bundle);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }


    /**
     * Builds a new InterstitialAd with the AppConfig unit id on each call and loads it; the
     * listener shows the ad as soon as it loads. A failed load is ignored, so the user sees no ad
     * and the next logo tap still opens MainActivity.
     */
    private void loadInterstitialAdmob() {
        interstitialAdmob = new InterstitialAd(this);
        interstitialAdmob.setAdUnitId(AppConfig.admob_inter);
        interstitialAdmob.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAdmob.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Logged each time the interstitial actually opens, which is distinct from the ad
                // merely loading.
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("admob_inter_opened", bundle);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdmob.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // adViewFacebook is assigned in onCreate, so it is non-null here; destroying it before the
        // superclass teardown releases the banner's resources.
        adViewFacebook.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
