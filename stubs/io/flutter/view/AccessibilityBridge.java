// Stand-in for Flutter's AccessibilityBridge: only its type is used here.
package io.flutter.view;

public class AccessibilityBridge {
}
