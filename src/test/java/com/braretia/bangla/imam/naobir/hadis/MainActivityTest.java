package com.braretia.bangla.imam.naobir.hadis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {

    @Test
    public void launcherListsFortyEntriesAndShowsPageOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView drawer = activity.findViewById(R.id.list_slidermenu);
        assertEquals(40, drawer.getAdapter().getCount());
        assertEquals("হাদিস ১", drawer.getAdapter().getItem(0));
        TextView page = activity.findViewById(R.id.hadis_1);
        assertEquals("হাদিস ১", page.getText().toString());
    }
}
