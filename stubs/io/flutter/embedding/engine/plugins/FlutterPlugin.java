// Stand-in for Flutter's FlutterPlugin interface and its binding.
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Holds only context and messenger, unlike Flutter's fuller binding.
     */
    record FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger) {
        public Context getApplicationContext() { return applicationContext; }

        public BinaryMessenger getBinaryMessenger() { return binaryMessenger; }
    }
}
