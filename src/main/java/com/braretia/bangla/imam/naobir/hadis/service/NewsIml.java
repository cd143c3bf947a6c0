/*
 * Callbacks for acting on a news row: toggling its favorite flag, sharing a title and text, and
 * copying text from a view.
 */
package com.braretia.bangla.imam.naobir.hadis.service;

import android.view.View;

public interface NewsIml {
    void setNewsFav(String msgId, String isFavorite, int position);

    void setNewsShare(String title, String message);

    void setCopy(View view, String copy);
}
