/*
 * Placeholder fragment that builds its view in code, not from a layout.
 */
package com.dalridor.smulibary.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalridor.smulibary.SmuResources;

public class BaseFragment extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is a single TextView showing a string resource from SmuResources. The container
        // and the saved state are ignored.
        TextView textView = new TextView(getActivity());
        textView.setText(SmuResources.string.hello_blank_fragment);
        return textView;
    }

}
