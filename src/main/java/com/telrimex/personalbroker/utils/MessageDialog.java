/*
 * Holds one two-button message dialog at a time in a shared singleton, built in three steps.
 * initDialog stores a builder with the message and both button labels, generateDialog creates the
 * dialog from it, and showMessageDialog and cancelMessageDialog show or hide it. Each button
 * dismisses the dialog and then calls its listener, which is read at click time, so listeners may
 * be set before or after the dialog is built. Listeners persist across initDialog calls until they
 * are replaced.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class MessageDialog {

    private static MessageDialog messageDialog = new MessageDialog();
    private MessageDialog(){}
    OnCommitClickListener commitClickListener;
    OnCancelClickListener cancelClickListener;

    Context context;
    AlertDialog.Builder builder;
    AlertDialog dialog;
    public static MessageDialog getInstance(){
        return messageDialog;
    }

    /**
     * 显示dialog*/
    public void showMessageDialog(){
         if (dialog != null && !dialog.isShowing()){
             dialog.show();
        }
    }

    /**
     * 隐藏dialog
     * */
    public void cancelMessageDialog(){
        if (dialog != null && dialog.isShowing()){
            dialog.cancel();
        }
    }

    /**
     * 产生Dialog
     * */
    public AlertDialog generateDialog(){
        // Returns null and keeps the old dialog when initDialog has not yet run. Otherwise it
        // creates a new dialog and stores it for show and cancel.
        return  builder == null ? null : (dialog = builder.create());
    }

    /**
     * 初始化
     * */
    public void initDialog(Context ct, String message){
        // Uses 是 and 否 as the positive and negative labels.
        initDialog(ct,"是","否",message);
    }

    public void initDialog(Context ct, String positive, String negative, String message){
        this.context = ct;
        builder = new AlertDialog.Builder(ct).setMessage(message).setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (commitClickListener != null){
                    commitClickListener.onCommit();
                }
            }
        }).setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (cancelClickListener != null){
                    cancelClickListener.onCancel();
                }
            }
        });
    }

    public OnCancelClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public MessageDialog setCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public OnCommitClickListener getCommitClickListener() {
        return commitClickListener;
    }

    public MessageDialog setCommitClickListener(OnCommitClickListener commitClickListener) {
        this.commitClickListener = commitClickListener;
        return this;
    }

    /**
     * Changes only the builder, so it affects dialogs generated afterwards and not one already
     * created. initDialog must have run first.
     */
    public void setAlertMessage(String msg){
        builder.setMessage(msg);
    }

    public interface OnCommitClickListener{
        public void onCommit();
    }

    public interface OnCancelClickListener{
        public void onCancel();
    }
}
