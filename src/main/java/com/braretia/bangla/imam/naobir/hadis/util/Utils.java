/*
 * Holds app-wide constants and stateless static helpers for toasts, a network check, applying
 * asset fonts to views, building a version string, zero padding, and mapping ASCII digits to
 * another digit set. Each helper reads only its arguments and system services, and toast(Activity,
 * String) hands off to ToastUtils for the styled error toast.
 */
package com.braretia.bangla.imam.naobir.hadis.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class Utils {

    public static final String TEST_DEVICE_ID = "CC65A6844512BAE56BC0659983E4C630";


    public static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String RW_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";
    public static final String INST_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static final String TEST_RW_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    public static final String TEST_INST_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public static final String APP_ID = "YOUR_ADMOB_APP_ID";

    public static final String FRAG_LIST = "FRAG_LIST";
    public static final String FRAG_LIST2 = "FRAG_LIST2";

    public static final String KEY_FILE_NAME = "KEY_FILE_NAME";
    public static final String[] PAGE_TITLES = {"\u0986\u099c\u0995\u09c7\u09b0 \u09b0\u09ae\u099c\u09be\u09a8",
            "\u09b0\u09ae\u099c\u09be\u09a8\u09c7\u09b0 \u09b8\u09ae\u09af\u09bc \u0995\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09a1\u09be\u09b0",
            "\u09b0\u09ae\u099c\u09be\u09a8 \u09b8\u09ae\u09af\u09bc \u09b8\u09ae\u09a8\u09cd\u09ac\u09af\u09bc"};
    public static final String HTML_FILE_EXTENSION = ".html";

    public static final String APP_DOWNLOAD_URL = "https://play.google.com/store/apps/details?id=com.braretia.bangla.imam.naobir.hadis";
    public static final String SORT_BY_ASC = "ASC";
    public static final String SORT_BY_DESC = "DESC";
    public static final int MY_SOCKET_TIMEOUT_MS = 60 * 1000;

    /**
     * Java overload resolution picks toast(Activity, String) for an argument whose static type is
     * Activity, so this plain system toast runs only for other Context types.
     */
    public static void toast(Context ctx, String s) {
        Toast.makeText(ctx, s, Toast.LENGTH_SHORT).show();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which gives false,
        // and a network that is still connecting also counts as connected.
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static void toast(Activity activity, String message) {
        ToastUtils.showToast(activity, message, false);
    }

    /**
     * Unlike the other helpers this is an instance method, so it needs a Utils object; it returns
     * the ANDROID_ID secure setting.
     */
    public String getDeviceId(Context context){
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    // Applies the app's asset fonts to a TextView or to the TextViews inside a view hierarchy
    public static void applyCustomFont(Context context, View o) {
        if (o instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) o;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof ViewGroup) {
                    // Nested groups recurse, so a TextView at any depth below a group is handled
                    // by the branch under this one, not by the single-TextView branch.
                    applyCustomFont(context, child);
                }else if(child instanceof TextView) {
                    TextView tv = (TextView) child;
                    Typeface tf = tv.getTypeface();

                    // Inside a group every TextView gets fonts/kano-normal.otf whatever its style,
                    // and each one loads a new Typeface from assets.
                    if (tf!=null) {
                        if (tf.getStyle() == Typeface.BOLD) {
                            tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/kano-normal.otf"));
                        } else {
                            tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/kano-normal.otf"));
                        }
                    }else {
                        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/kano-normal.otf"));
                    }
                }
            }
        }else if (o instanceof TextView) {
            TextView tv = (TextView) o;
            Typeface tf = tv.getTypeface();
            // Only a style exactly equal to BOLD picks SemiBold, while bold italic, any other
            // style or a null typeface gets ExtraLight, both loaded from the assets root.
            if (tf!=null) {
                if (tf.getStyle() == Typeface.BOLD) {
                    tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "TitilliumWeb-SemiBold.ttf"));
                } else {
                    tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "TitilliumWeb-ExtraLight.ttf"));
                }
            }else {
                tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "TitilliumWeb-ExtraLight.ttf"));
            }
        }
    }

    public static String getAppVersion(Context context){
        // If the package lookup throws, the stack trace is printed and only this prefix is
        // returned; a null versionName is appended as the text null.
        String version = "TrackingApps V: ";
        try {
            String vername = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            version = version+vername;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static final String checkDigit(int number) {
        // Any value at or below 9, negatives included, gets a leading zero: 5 gives 05 and 12
        // gives 12.
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    public static String getDateInBangla(String givenDateString){
        // The two tables are parallel, so the ASCII digit at index i is replaced by the character
        // at index i of the first table.
        Character[] banglaNumber = {'\u09e6','\u09e7','\u09e8','\u09e9','\u09ea','\u09eb','\u09ec','\u09ed','\u09ee','\u09ef'};
        Character[] englishNumber = {'0','1','2','3','4','5','6','7','8','9'};
        String readableTime = "";

        for (char engDigi: givenDateString.toCharArray()) {
            Character resultDigit = ' ';

            // Each miss copies the input character, so a non-digit ends as itself and the initial
            // space is always overwritten; for example, 12:05 maps its four digits and keeps the
            // colon.
            for(int l=0;l<englishNumber.length;l++) {
                if(engDigi == englishNumber[l]) {
                    resultDigit = banglaNumber[l];
                    break;
                }else {
                    resultDigit = engDigi;
                }
            }
            // Appends one character per input character, so the output is as long as the input; a
            // null input throws at toCharArray.
            readableTime += resultDigit;
        }
        return readableTime;
    }

}
