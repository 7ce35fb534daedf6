/*
 * Binds MainActivity to MessageCountService and keeps the activity's messageService field in step
 * with the connection. On connect it stores the service and attaches the activity to it; on
 * disconnect it clears the field.
 */
package com.telrimex.personalbroker.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telrimex.personalbroker.service.MessageCountService;

/**
 * Connects MainActivity to the message-count service, which then reports the unread count to it.
 */
class MessageServiceConnection implements ServiceConnection {

    private final MainActivity activity;

    MessageServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder type is checked first, so a binder of any other type is ignored and
        // messageService is left unchanged.
        if (binder instanceof MessageCountService.MessageBinder) {
            activity.messageService = ((MessageCountService.MessageBinder) binder).getService();
            // attach runs only after the field is set, so the activity already holds the service
            // when the service first reaches it.
            activity.messageService.attach(activity);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.messageService = null;
    }
}
