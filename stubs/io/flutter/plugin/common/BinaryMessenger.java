// Stand-in for Flutter's BinaryMessenger: method calls are handed over as objects, not encoded.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
