/*
 * Receives the Article of a tapped NewsAdapter row, as bound when that row was last drawn.
 */
package com.braretia.bangla.imam.naobir.hadis.service;

import com.braretia.bangla.imam.naobir.hadis.news.Article;

public interface OnItemClickListener {
    void onItemClick(Article item);
}
