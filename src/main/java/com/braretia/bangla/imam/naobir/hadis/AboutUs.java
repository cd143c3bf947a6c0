/*
 * Screen that inflates its layout and then fills the txtVersion view with the text
 * Utils.getAppVersion builds for this context.
 */
package com.braretia.bangla.imam.naobir.hadis;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braretia.bangla.imam.naobir.hadis.util.Utils;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or findViewById on the next line finds nothing.
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.txtVersion)).setText(Utils.getAppVersion(this));
    }
}
