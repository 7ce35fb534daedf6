/*
 * Base fragment with helpers shared by screens. It replaces fragments with an optional back stack
 * and slide animations, and maps the up button to back navigation. It also forwards titles to the
 * hosting BaseActivity, toggles full screen, resolves a picked image's file path and toggles a
 * selection dialog. Each instance creates its own FragmentHandler around itself; onMessage is an
 * empty hook for subclasses.
 */
package com.telrimex.personalbroker.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.util.MessageUtils;
import com.telrimex.personalbroker.customerview.DialogHelper;
import com.telrimex.personalbroker.utils.LogUtils;

public class BaseFragment extends Fragment {

    protected Handler messageHandler = new FragmentHandler(this);
    public String title;
    public String text;
    public String hint;
    public AlertDialog dialog;
    public DialogHelper dialogHelper;
    public String province;
    public String city;
    public String area;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses that show UI override this; the parent's default returns no view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void replaceFragment(Fragment fragment, String tag, int containerId) {
        replaceFragmentWithStack(fragment, tag, containerId, true);
    }

    /**
     * Runs on getFragmentManager, so containerId must belong to the host activity's layout, and
     * the commit is carried out asynchronously. Slide animations are set only together with the
     * back stack entry, so a replace without the back stack switches with no animation. For
     * example, replaceFragment(f, "detail", id) stacks under "detail" and animates both in and
     * back out.
     */
    public void replaceFragmentWithStack(Fragment fragment, String tag, int containerId, boolean addToBackStack) {
        FragmentTransaction ftTransaction = getFragmentManager().beginTransaction();
        if (addToBackStack) {
            ftTransaction.addToBackStack(tag);
            ftTransaction.setCustomAnimations(R.anim.fragment_right_in, R.anim.fragment_left_out,
                    R.anim.fragment_left_in, R.anim.fragment_right_out);
        }
        ftTransaction.replace(containerId, fragment, tag).commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The up arrow, shown in transparent action bars, acts like the back key; returning
            // true marks the item handled.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    protected void onMessage(Message msg) {

    }

    /**
     * A host that is not a BaseActivity, or one with no title view yet, throws inside the try; the
     * error is only printed and the title is left unchanged.
     */
    public void setActivityTitle(String title) {
        try {
            Log.i("jss", "title------->" + title);
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.setTitleText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否全屏
    public void setFullScreen(boolean isFullScreen) {
        WindowManager.LayoutParams att = getActivity().getWindow().getAttributes();
        if (isFullScreen) {
            // Setting the full-screen flag together with no-limits lets content draw behind the
            // status bar; the else branch undoes both.
            att.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(att);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            // AND with the inverted flag clears only the full-screen bit and keeps the other
            // window flags.
            att.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(att);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * A file Uri yields its path directly, while other Uris are queried for the media DATA column.
     * An empty string comes back when the query gives no cursor or no rows. A null data Uri, or a
     * Uri without a scheme, throws NullPointerException.
     */
    public String getPathFromIntent(Intent data) {
        ContentResolver resolver = getActivity().getContentResolver();
        Uri uri = data.getData();

        if (uri.getScheme().equals("file")) {
            return uri.getPath();
        }
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                null, null, null);
        String columnName = "";
        if (cursor != null && cursor.moveToFirst()) {
            // Logs each returned column name; getColumnIndexOrThrow throws
            // IllegalArgumentException for a name that cannot be resolved.
            int count = cursor.getColumnCount();
            for (int i = 0; i < count; i++) {
                columnName = cursor.getColumnName(i);
                cursor.getColumnIndexOrThrow(columnName);
                LogUtils.d("columnName----->" + columnName);
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
        }
        return "";
    }

    /**
     * The dialog and helper are built once and reused. The callback is attached only at that time,
     * so it keeps the TextView from the first call. Each later call toggles the dialog, and it is
     * positioned again every time it is shown.
     */
    public void showSelectDialog(TextView textView) {
        if (dialog == null || dialogHelper == null) {
            dialogHelper = new DialogHelper(getActivity());
            dialog = dialogHelper.createDialog();
            dialogHelper.setCallback(new FragmentDialogCallback(this, textView));
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
            MessageUtils.positionDialog(dialogHelper.getContentView(), getActivity());
        }
    }

}
