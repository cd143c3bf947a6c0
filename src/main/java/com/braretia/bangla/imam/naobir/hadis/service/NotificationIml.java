/*
 * Callbacks NotificationAdapter makes from a row's icons: the star sends the message id, the
 * toggled "0" or "1" and the row position; share and copy send text.
 */
package com.braretia.bangla.imam.naobir.hadis.service;

import android.view.View;

public interface NotificationIml {
    void setNotificationFav(String msgId, String isFavorite, int position);

    void setNotificationShare(String title, String message);

    void setCopy(View view, String copy);
}
