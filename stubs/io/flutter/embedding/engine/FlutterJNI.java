// Stand-in for the Flutter engine's JNI bridge: answers whether surface control is on, as it is set.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean surfaceControlEnabled;

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }
}
