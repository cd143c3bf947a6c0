/*
 * Shows the ramadan_calander layout as a fragment with no logic of its own. It requests an options
 * menu and is retained across configuration changes, and its click handler has an empty body.
 */
package com.braretia.bangla.imam.naobir.hadis.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.braretia.bangla.imam.naobir.hadis.R;

public class RamadanCalanderFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A retained instance is not rebuilt when the activity is recreated, but onCreateView
        // still runs again to build the new view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ramadan_calander, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }
}
