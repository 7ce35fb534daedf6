/*
 * Replaces Robolectric's ContextImpl shadow for binding services. For an explicit intent whose
 * service the package manager resolves, bindService builds and creates that service and registers
 * its onBind binder for the intent. It then remembers the controller by connection and lets the
 * superclass deliver the connection. unbindService disconnects first, then unbinds and destroys
 * the remembered service. An intent with no component, or one that resolves to no declared
 * service, goes straight to the superclass.
 */
package com.telrimex.personalbroker.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Host configuration (robolectric.properties): binding a service that the app's manifest declares
 * creates that service and hands its onBind binder to the connection, and unbinding it ends it, as
 * Android does. Robolectric alone connects a bound service with a null binder.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowServiceBindingContextImpl extends ShadowContextImpl {

    /**
     * Keyed by connection, so unbindService can find the service that bindService created for it.
     */
    private final Map<ServiceConnection, ServiceController<? extends Service>> bound = new HashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        ComponentName component = intent.getComponent();
        if (component != null && RuntimeEnvironment.getApplication().getPackageManager()
                .resolveService(intent, PackageManager.MATCH_ALL) != null) {
            ServiceController<? extends Service> controller = Robolectric.buildService(serviceClass(component), intent).create();
            // The binder is registered before super.bindService, so the connection receives the
            // service's binder rather than null.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, component, controller.get().onBind(intent));
            bound.put(connection, controller);
        }
        return super.bindService(intent, connection, flags);
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        // The connection is taken down first, then the service goes through unbind and destroy as
        // after its last client leaves.
        super.unbindService(connection);
        ServiceController<? extends Service> controller = bound.remove(connection);
        if (controller != null) {
            controller.unbind().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(ComponentName component) {
        try {
            return (Class<? extends Service>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
