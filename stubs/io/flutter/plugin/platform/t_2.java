// Stand-in for the Flutter engine's platform-views host: holds the engine's JNI bridge, if attached.
package io.flutter.plugin.platform;

import io.flutter.embedding.engine.FlutterJNI;

public class t_2 {
    public FlutterJNI z;

    public t_2(FlutterJNI z) {
        this.z = z;
    }
}
