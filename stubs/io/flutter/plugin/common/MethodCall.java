// Stand-in for the Flutter embedding (io.flutter), not served by any registry: only the members this app calls.
// A host with no Dart side: channels record what the app sends, and a test can play the Dart side.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** A value of a map argument, or null when the arguments are not a map. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
