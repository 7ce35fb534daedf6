/*
 * Creates loading dialogs and keeps the most recently created one in the static dialog field,
 * which isShowing, dialogShow and dialogDismiss act on. Each create call replaces that field, so
 * only the latest dialog can be shown or dismissed through this class. The self-loading variant
 * inflates a spinner image with a linear-interpolated animation and restarts it whenever the
 * dialog is shown.
 */
package com.telrimex.personalbroker.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.telrimex.personalbroker.R;

public class LoadingDialog {
    private static LoadingDialog loadingDialog = new LoadingDialog();
    public static AlertDialog dialog = null;

    private LoadingDialog(){}

    public static LoadingDialog getInstance(){
        return loadingDialog;
    }

    public AlertDialog createLoadingDialogWidthText(Activity context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(R.layout.dialog_loading_view);
        dialog = builder.create();
        return dialog;
    }

    public AlertDialog createLoadingDialogWidthoutText(Context context){
        View view = View.inflate(context, R.layout.dialog_loading_view,null);
        // Hides the text view of the shared layout, so only the progress part remains.
        view.findViewById(R.id.alert_dialog_text).setVisibility(View.GONE);

            AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view);
        dialog = builder.create();
        return dialog;
    }

    static Animation animation = null;
    public  Dialog createSelfLoadingDialog (Context context){
        Dialog builder = null;
        // A non-Activity context yields null and leaves the stored dialog unchanged.
        if(context instanceof Activity){

            View root_dialog_proloading = View.inflate(context, R.layout.loading_progress_dialog,null);
            ImageView iv = (ImageView) root_dialog_proloading.findViewById(R.id.loading_progress_img);

            animation = AnimationUtils.loadAnimation(context, R.anim.loading_progress);
            animation.setInterpolator(new LinearInterpolator());
            iv.startAnimation(animation);

            AlertDialog.Builder alert = new AlertDialog.Builder(context,R.style.AppTheme_Dialog);
            alert.setView(root_dialog_proloading);
            dialog = alert.create();

            // The animation is started again on show, so the image spins each time the dialog
            // appears.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    iv.startAnimation(animation);
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            builder = dialog;
        }

        return builder;
    }

    public  boolean isShowing(){
        return dialog != null && dialog.isShowing();
    }

    public boolean dialogShow(){
        // Returns true whether or not a dialog existed or was shown.
        if(dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return true;
    }

    public boolean dialogDismiss(){
        if(dialog != null && dialog.isShowing()){
            // cancel is used rather than dismiss, so the dialog's cancel listener also runs.
            dialog.cancel();
        }
        return true;
    }
}
