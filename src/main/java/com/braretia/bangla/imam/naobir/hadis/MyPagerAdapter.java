/*
 * Builds each hadith page on demand as a ScrollView wrapping a padded 20sp TextView, and drops it
 * again when the pager discards it. The ScrollView is both the page view and the key object the
 * pager stores, so isViewFromObject is a plain identity check. setPrimaryItem keeps mCurrentView
 * pointed at whatever page the pager treats as current.
 */
package com.braretia.bangla.imam.naobir.hadis;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * One scrolling page per hadith. The TextView of page i has the id hadis_(i+1).
 */
public class MyPagerAdapter extends PagerAdapter {

    private String[] hadisList;
    /**
     * The view of the page now shown.
     */
    View mCurrentView;

    public MyPagerAdapter(String[] hadisList) {
        this.hadisList = hadisList;
    }

    @Override
    public int getCount() {
        // The page count is the array length; an empty array gives no pages.
        return hadisList.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        TextView textView = new TextView(context);
        // Position 0 maps to hadis_1 and 1 to hadis_2; getIdentifier returns 0 when no id by that
        // name is declared.
        textView.setId(context.getResources().getIdentifier("hadis_" + (position + 1), "id", context.getPackageName()));
        textView.setText(hadisList[position]);
        // The size is in sp, while the padding below is in raw pixels.
        textView.setTextSize(20);
        textView.setPadding(32, 32, 32, 32);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(textView);
        // The pager does not add the returned object itself, so the page must be attached to the
        // container here.
        container.addView(scrollView);
        return scrollView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mCurrentView = (View) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
