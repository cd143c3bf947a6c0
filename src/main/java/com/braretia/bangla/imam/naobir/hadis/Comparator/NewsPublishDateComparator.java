/*
 * Orders Article objects by publish date for sorting. Each article's getPublishedAt value goes
 * through DateUtils.getFormattedNewsdDate, and the two resulting strings are compared as text.
 */
package com.braretia.bangla.imam.naobir.hadis.Comparator;

import android.util.Log;

import com.braretia.bangla.imam.naobir.hadis.news.Article;
import com.braretia.bangla.imam.naobir.hadis.util.DateUtils;
import com.braretia.bangla.imam.naobir.hadis.util.Utils;

import java.util.Comparator;

public class NewsPublishDateComparator implements Comparator<Article> {

    private String sortOrder;

    public NewsPublishDateComparator(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(Article news1, Article news2) {
        String date1 = DateUtils.getFormattedNewsdDate(news1.getPublishedAt());
        Log.e("date1",date1);
        String date2 = DateUtils.getFormattedNewsdDate(news2.getPublishedAt());
        Log.e("date2",date2);

        // Calling equals on the constant means a null sortOrder falls through to descending; only
        // an exact match with SORT_BY_ASC sorts ascending.
        if (Utils.SORT_BY_ASC.equals(sortOrder))
            return date1.compareTo(date2);
        else
            return date2.compareTo(date1);
    }
}
