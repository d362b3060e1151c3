// Stand-in for the Flutter embedding (io.flutter), not served by any registry: only the members this app calls.
// A host with no Dart side: channels record what the app sends, and a test can play the Dart side.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Carries method calls between the app's channels and the (absent) Dart side. */
public class BinaryMessenger {
    /** A call the app sent towards Dart on a channel. */
    public static final class Message {
        public final String channel;
        public final MethodCall call;

        Message(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }
    }

    /** Every call sent by MethodChannel.invokeMethod, in order. */
    public final List<Message> sent = new ArrayList<>();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void send(String channel, MethodCall call, MethodChannel.Result callback) {
        sent.add(new Message(channel, call));
        // Nothing listens on the Dart side.
        if (callback != null) callback.notImplemented();
    }

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** Delivers a call from the Dart side to the handler set on the channel. */
    public void callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) result.notImplemented();
        else handler.onMethodCall(call, result);
    }
}
