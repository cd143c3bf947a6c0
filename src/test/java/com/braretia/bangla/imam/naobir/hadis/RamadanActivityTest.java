/*
 * Drives RamadanActivity, whose date field changes through next and previous buttons or a date
 * picker and sets the sehri and iftar times and the day label for that date. step writes a
 * day/month/year date into the field and clicks a button, so the activity computes the new date
 * from the field's text. Dates with no entry in the times table show "00" for both times and hide
 * the day label. The screen never moves to a date before today, and the tab strip and pager are
 * linked so selecting either moves the other.
 */
package com.braretia.bangla.imam.naobir.hadis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.braretia.bangla.imam.naobir.hadis.util.DateUtils;
import com.braretia.bangla.imam.naobir.hadis.util.Utils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RamadanActivityTest {

    private RamadanActivity activity;
    private EditText date;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(RamadanActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        date = activity.findViewById(R.id.edtRamadanDate);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void step(String from, int button) {
        date.setText(from);
        activity.findViewById(button).performClick();
    }

    @Test
    public void tabsAndPagesStayInStep() {
        assertEquals("রমজান", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, tabs.getTabCount());
        assertEquals(3, pager.getAdapter().getCount());
        // Tab labels come from Utils.PAGE_TITLES in order.
        assertEquals(Utils.PAGE_TITLES[1], tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void nextShowsTheDaysTimesOrZerosOutsideTheTable() {
        assertEquals(DateUtils.getToday(DateUtils.FORMAT2), date.getText().toString());
        // Next moves one day forward onto the first entry of the times table; the day label and
        // both times come from that entry.
        step("08/02/2027", R.id.imgNext);
        assertEquals("09/02/2027", date.getText().toString());
        assertEquals("আজ মঙ্গলবার - ১ রমজান", text(R.id.txtRamadanDay));
        assertEquals("05:10", text(R.id.txtsehriTime));
        assertEquals("17:50", text(R.id.txtIftarTime));

        // A date past the end of the table shows zeros and hides the day label.
        step("10/03/2027", R.id.imgNext);
        assertEquals("11/03/2027", date.getText().toString());
        assertEquals("00", text(R.id.txtsehriTime));
        assertEquals("00", text(R.id.txtIftarTime));
        assertEquals(View.GONE, activity.findViewById(R.id.txtRamadanDay).getVisibility());
    }

    @Test
    public void previousStepsBackButNeverBeforeToday() {
        // Stepping back across a month end in a century year that is not a leap year lands on the
        // 28th.
        step("01/03/2100", R.id.imgPrevious);
        assertEquals("28/02/2100", date.getText().toString());
        assertEquals("00", text(R.id.txtsehriTime));

        String today = DateUtils.getToday(DateUtils.FORMAT2);
        // Previous from today leaves the field on today.
        step(today, R.id.imgPrevious);
        assertEquals(today, date.getText().toString());
    }

    @Test
    public void datePickerTakesTodayOrLaterAndPutsTodayBackForThePast() {
        date.performClick();
        ShadowDatePickerDialog picker = shadowOf((android.app.DatePickerDialog) ShadowDatePickerDialog.getLatestDialog());
        // The month argument is zero-based as in DatePickerDialog, so 0 means January. A past date
        // picked later is replaced by today.
        picker.getOnDateSetListenerCallback().onDateSet(null, 2100, 0, 5);
        assertEquals("05/01/2100", date.getText().toString());
        assertEquals("00", text(R.id.txtIftarTime));

        picker.getOnDateSetListenerCallback().onDateSet(null, 2000, 0, 5);
        assertEquals(DateUtils.getToday(DateUtils.FORMAT2), date.getText().toString());
    }

    @Test
    public void dateUtilsRamadanRules() {
        // Day/month/year becomes year-month-day; input already in another form gives an empty
        // string.
        assertEquals("2027-02-09", DateUtils.getFormattedRozaDate("09/02/2027"));
        assertEquals("", DateUtils.getFormattedRozaDate("2027-02-09"));
        assertEquals("শুক্রবার", DateUtils.getDay("2027-02-12"));
        Date endOfFebruary = DateUtils.getStrToDate("28/02/2027", DateUtils.FORMAT2);
        Date firstOfMarch = DateUtils.getStrToDate("01/03/2027", DateUtils.FORMAT2);
        // nextDate and prevDate take signed day offsets, +1 and -1, and both cross the month
        // boundary correctly.
        assertEquals(firstOfMarch, DateUtils.nextDate(endOfFebruary, 1));
        assertEquals(endOfFebruary, DateUtils.prevDate(firstOfMarch, -1));
    }
}
