package com.telrimex.personalbroker.host;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrimex.personalbroker.R;

import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast, plain (Toast.makeText) or in the app's own toast layout (ToastInfo). */
public final class LatestToast {
    private LatestToast() {
    }

    public static String text() {
        // Null if no toast has been shown, in which case the shadow's own text is returned.
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        // Only the app's toast layout has toast_message_id. A plain Toast falls back to the shadow
        // text.
        TextView own = view == null ? null : (TextView) view.findViewById(R.id.toast_message_id);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
