package io.flutter.plugins;

import com.galnovik.pinzhipos_log_plugin.PinzhiposLogPlugin;
import io.flutter.embedding.engine.FlutterEngine;

/** The app's plugins, which Flutter's tooling normally lists here. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new PinzhiposLogPlugin());
    }
}
