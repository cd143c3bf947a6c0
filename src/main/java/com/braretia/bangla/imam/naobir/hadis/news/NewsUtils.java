/*
 * Loads the bundled news.json asset by passing the name to RamadanJsonUtils.readAsset, so both
 * asset files are read and decoded the same way.
 */
package com.braretia.bangla.imam.naobir.hadis.news;

import android.content.Context;

import com.braretia.bangla.imam.naobir.hadis.ramadan.RamadanJsonUtils;

public class NewsUtils {

    /**
     * Returns the text of the news asset, or null when it cannot be read.
     */
    public static String readJSONFromAsset(Context context) {
        return RamadanJsonUtils.readAsset(context, "news.json");
    }
}
