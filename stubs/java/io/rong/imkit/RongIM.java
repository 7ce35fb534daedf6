/* Stand-in for the RongCloud IM SDK (io.rong.imkit.RongIM), which is not served: the app only starts it. */
package io.rong.imkit;

import android.content.Context;

public class RongIM {
    /**
     * Does nothing here, whereas the SDK's init sets up the IM client.
     */
    public static void init(Context context) {
    }
}
