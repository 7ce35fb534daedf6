package com.telrimex.personalbroker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.WindowManagerGlobal;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.squareup.picasso.Picasso;
import com.telrimex.personalbroker.stub.StubServer;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Shared set-up of the app tests: the stub server, the phone permission, a stored session, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * These phone numbers belong to accounts seeded on the stub server.
     */
    protected static final String BROKER = "13800000001";
    protected static final String COMPANY = "13900000002";

    protected Application app;
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // The permission is granted before any screen reads the phone state.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** BaseApp sets Picasso's one-per-process singleton; Robolectric makes a new application per test. */
    @After
    public void resetPicasso() throws Exception {
        java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /**
     * Closes the windows that the test opened. Robolectric runs the main looper while it sets up the
     * next test, before that test has an application; a late server reply that changes an open
     * window's views would lay them out then, and the text layout fails without an application.
     */
    @After
    public void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            // true removes each window at once rather than on a later looper pass.
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Stores the session that a login of this seeded account stores. */
    protected void loginAs(String phone) {
        // phone must belong to a seeded account; otherwise a is null and the loop throws.
        JSONObject a = server.state.first("accounts", r -> phone.equals(r.getString("phone")));
        SpManager sp = SpManager.getInstance().with(app);
        for (String key : new String[]{"merchant_id", "category_id", "broker_name", "org_code", "authorization",
                "token", "user_token_id"}) {
            sp.putString(key, a.getString(key));
        }
        // user_account holds the phone number, not a field of the account record.
        sp.putString("user_account", phone);
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), at most 20 s (a loaded machine is slow). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // Replies are posted from other threads, so the loop idles, checks, then sleeps a
            // little before idling again.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and waiting continues until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Fresco never finishes a network image here: the URI set on a view, from its controller's request. */
    protected static String uriOf(View draweeView) {
        // This reads Fresco's private fields by name, so it depends on those names staying as they
        // are.
        Object supplier = ReflectionHelpers.getField(((DraweeView<?>) draweeView).getController(), "mDataSourceSupplier");
        for (Field captured : supplier.getClass().getDeclaredFields()) {
            Object value = ReflectionHelpers.getField(supplier, captured.getName());
            if (value instanceof ImageRequest) {
                return ((ImageRequest) value).getSourceUri().toString();
            }
        }
        // null when the controller holds no ImageRequest.
        return null;
    }
}
