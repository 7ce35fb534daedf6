/*
 * Builds a non-cancelable progress dialog around a view the caller supplies, using the context
 * stored by setDialogInof. The dialog is shown only when it is not already visible.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class DialogUtils {
    Context context;
    private static DialogUtils dialogUtils = new DialogUtils();
    private DialogUtils(){}

    public static DialogUtils getInstance(){
        return dialogUtils;
    }

    /**
     * Must run before createDialog, whose builder uses this context.
     */
    public void setDialogInof(Context context){
        this.context = context;
    }

    /**
     * create dialog*/
    public AlertDialog createDialog(View ProgressView){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("下载中，请稍后……");
        builder.setView(ProgressView);
        AlertDialog dialog = builder.create();

        return dialog;
    }

    /**
     * show dialog*/
    public void showDialog(AlertDialog dialog){
        if(!dialog.isShowing()){
            dialog.show();
        }
    }
}
