/*
 * A Builder collects fields in insertion order, turning null values into "", and build takes an
 * unmodifiable snapshot of them.
 */
package http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ordered name/value form fields of one request (the program's one params class).
 */
public final class RequestParams {

    private final Map<String, String> values;

    private RequestParams(Map<String, String> values) {
        // The copy is made before wrapping, so later adds on the same Builder leave a built
        // instance unchanged.
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public String get(String name) {
        return values.get(name);
    }

    public Map<String, String> toMap() {
        // Each call returns a new mutable copy; changing it does not affect this object.
        return new LinkedHashMap<>(values);
    }

    public static final class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder add(String name, String value) {
            // A repeated name keeps its first position but takes the last value: add("a","1") then
            // add("a","2") leaves a first, with "2".
            values.put(name, value == null ? "" : value);
            return this;
        }

        public Builder put(String name, String value) {
            return add(name, value);
        }

        public RequestParams build() {
            return new RequestParams(values);
        }
    }
}
