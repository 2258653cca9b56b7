/*
 * Gives every fragment a host callback: onAttach casts the attaching context to
 * OnFragmentChangeListener, so a host lacking it fails with ClassCastException. onClick is an
 * empty default for subclasses to override.
 */
package com.brirotix.cash.ui.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brirotix.cash.listeners.OnFragmentChangeListener;

public class BaseFragment extends Fragment implements View.OnClickListener {
    OnFragmentChangeListener mfragmentChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mfragmentChangeListener = (OnFragmentChangeListener) context;
    }


    @Override
    public void onClick(View v) {

    }
}
