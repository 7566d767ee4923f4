package com.galnelor.numerical.base;

import acEPrEaE.PC_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment that passes itself to PC_2.ECPEc() when its view is created and again in
 * onDestroy, before the superclass call.
 */
public class CareFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PC_2.ECPEc().E2a2EEB(this);
        // Returns Fragment's default view, so subclasses must inflate their own layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        PC_2.ECPEc().rY2c2rr(this);
        super.onDestroy();
    }
}
