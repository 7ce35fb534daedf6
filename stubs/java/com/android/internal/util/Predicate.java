/* Stand-in for the hidden framework interface com.android.internal.util.Predicate (Fresco 0.12 needs it; android-all 35 lacks it). */
package com.android.internal.util;

/**
 * Fresco 0.12 uses this hidden framework interface, which Android removed in API 26
 * (android-all for SDK 35 lacks it). Supplied here so Fresco works under Robolectric.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
