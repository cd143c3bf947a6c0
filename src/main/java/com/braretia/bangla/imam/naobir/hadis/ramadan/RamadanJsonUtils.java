/*
 * Reads a named asset whole into memory and decodes it as UTF-8 text. readJSONFromAsset fixes the
 * name to the roza times file, and NewsUtils passes the news file name to readAsset. Any
 * IOException, such as for a missing asset, is logged and turned into a null return. Callers must
 * check for null before parsing.
 */
package com.braretia.bangla.imam.naobir.hadis.ramadan;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class RamadanJsonUtils {

    /**
     * Returns the text of the roza_time.json asset, or null when it cannot be read.
     */
    public static String readJSONFromAsset(Context context) {
        return readAsset(context, "roza_time.json");
    }

    public static String readAsset(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // The charset is named as a string; an unknown name would throw
            // UnsupportedEncodingException, which is an IOException and lands in the catch below.
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            Log.e("RamadanJsonUtils", "readAsset: " + ex.getMessage());
            return null;
        }
    }
}
