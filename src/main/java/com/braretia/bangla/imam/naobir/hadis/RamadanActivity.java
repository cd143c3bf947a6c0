/*
 * Sets up three Ramadan fragments in a ViewPager under a TabLayout, with an up arrow that closes
 * the screen. The tabs are not created from the adapter; they are added from Utils.PAGE_TITLES.
 * Two listeners keep tab and page selection in step in both directions. The tie between tab i and
 * page i rests only on their index.
 */
package com.braretia.bangla.imam.naobir.hadis;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braretia.bangla.imam.naobir.hadis.fragment.CustomPagerAdapter;
import com.braretia.bangla.imam.naobir.hadis.fragment.RamadanCalanderFragment;
import com.braretia.bangla.imam.naobir.hadis.fragment.RamadanTimeAdjusmentFragment;
import com.braretia.bangla.imam.naobir.hadis.fragment.RamadanViewFragment;
import com.braretia.bangla.imam.naobir.hadis.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Tabs over the Ramadan pages: the day's times, the calendar and the time adjustment.
 */
public class RamadanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramadan);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ramadan));

        TabLayout tabLayout = findViewById(R.id.tabs);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The order of this list fixes which fragment sits at each page index and must follow the
        // order of Utils.PAGE_TITLES, one title per fragment.
        List<Fragment> fragments = Arrays.<Fragment>asList(new RamadanViewFragment(),
                new RamadanCalanderFragment(), new RamadanTimeAdjusmentFragment());
        viewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), fragments));
        for (String title : Utils.PAGE_TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // A swipe to page i selects tab i.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A tap on tab i sets the pager's current item to i.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate; finish returns to whichever screen
        // opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
