// Stand-in for the Flutter embedding (io.flutter), not served by any registry: only the members this app calls.
// A host with no Dart side: channels record what the app sends, and a test can play the Dart side.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
