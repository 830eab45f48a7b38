package com.symenix.adhan.config;

/**
 * Global configuration of the app.
 */
public class AppConfig {

    /**
     * Facebook banner placement id.
     */
    public static final String facebook_ban = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    /**
     * Facebook interstitial Id
     * A facebook interstitial id.
     */
    public static final String facebook_inter = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    /**
     * Admob interstitial Id
     * A admob interstitial id.
     */
    public static final String admob_inter = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    /**
     * Admob banner Id
     * A admob banner id.
     */
    public static final String admob_ban = "YOUR_ADMOB_BANNER_UNIT_ID";
    /**
     * Admob native Id
     * A admob native id.
     */
    public static final String admob_natif = "YOUR_ADMOB_NATIVE_UNIT_ID";

    /**
     * notification ID
     * the unique identifier for a notification.
     */
    public static final int NOTIFICATION_ID = 244432675;
}
