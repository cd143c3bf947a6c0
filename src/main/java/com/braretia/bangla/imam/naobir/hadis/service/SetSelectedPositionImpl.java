/*
 * MainActivity implements it by checking that index in its drawer list, so the highlighted row
 * follows the hadith shown.
 */
package com.braretia.bangla.imam.naobir.hadis.service;

/**
 * Implemented by the activity that hosts HadisFragment, told of each page the user selects.
 */
public interface SetSelectedPositionImpl {
    void setSelectedPosition(int position);
}
