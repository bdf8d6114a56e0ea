// Stand-in for Flutter's FlutterJNI, the engine's native interface: only its type is used here.
package io.flutter.embedding.engine;

public class FlutterJNI {
}
