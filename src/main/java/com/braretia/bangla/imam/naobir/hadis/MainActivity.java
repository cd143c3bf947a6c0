/*
 * Shows one hadith at a time in a frame, chosen from a drawer whose labels come from the
 * nav_drawer_items string array. Every choice goes through displayView. That covers the first load
 * and each drawer tap. displayView swaps in a fresh HadisFragment carrying the position and marks
 * that drawer row checked. Drawer taps also count one step in AdManager and close the drawer. The
 * options menu offers a single entry that opens NewsActivity.
 */
package com.braretia.bangla.imam.naobir.hadis;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braretia.bangla.imam.naobir.hadis.adv.AdManager;
import com.braretia.bangla.imam.naobir.hadis.service.SetSelectedPositionImpl;

/**
 * The start: a drawer listing every hadith beside the pager fragment that shows them.
 */
public class MainActivity extends AppCompatActivity implements SetSelectedPositionImpl {

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.list_slidermenu);
        // The activated row layout shows the checked state set by setSelectedPosition as a
        // highlighted background.
        mDrawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1,
                getResources().getStringArray(R.array.nav_drawer_items)));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                displayView(position);
                // The ad counter is bumped after the fragment swap; the tests expect an
                // interstitial to be loaded once ten drawer choices have been counted.
                AdManager.getInstance().adUp();
                mDrawerLayout.closeDrawer(mDrawerList);
            }
        });
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and replacing it here would reset the reader to the first hadith.
        if (savedInstanceState == null) {
            displayView(0);
        }
    }

    /**
     * A new fragment is built every time; the position travels in its arguments under the key
     * "position", which survive fragment recreation.
     */
    private void displayView(int position) {
        HadisFragment fragment = new HadisFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
        setSelectedPosition(position);
    }

    @Override
    public void setSelectedPosition(int position) {
        mDrawerList.setItemChecked(position, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the news item is handled here; any other item falls through to the superclass.
        if (item.getItemId() == R.id.action_news) {
            startActivity(new Intent(this, NewsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
