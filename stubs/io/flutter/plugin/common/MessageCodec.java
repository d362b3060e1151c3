// Stand-in for the Flutter embedding (io.flutter), not served by any registry: only the members this app calls.
// A host with no Dart side: channels record what the app sends, and a test can play the Dart side.
package io.flutter.plugin.common;

/** The codec of a platform view's creation arguments; with no Dart side nothing is encoded. */
public interface MessageCodec<T> {
}
