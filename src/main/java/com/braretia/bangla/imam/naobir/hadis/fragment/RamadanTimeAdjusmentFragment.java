/*
 * Displays the ramadan_time_adj layout. Beyond inflating it, the fragment only turns on its
 * options menu and instance retention, and onClick has an empty body.
 */
package com.braretia.bangla.imam.naobir.hadis.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.braretia.bangla.imam.naobir.hadis.R;

public class RamadanTimeAdjusmentFragment extends Fragment implements View.OnClickListener{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Keeps this fragment object alive across activity recreation, so fields set in onCreate
        // survive a rotation while views are inflated again in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ramadan_time_adj, container, false);

        return  view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }
}
