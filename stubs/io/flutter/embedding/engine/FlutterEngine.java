// Stand-in for Flutter's FlutterEngine: one messenger and the plugins attached to it; no Dart VM.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.ArrayList;

public class FlutterEngine {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final PluginRegistry plugins = new PluginRegistry();

    public FlutterEngine(Context context) {
        binding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), new BinaryMessenger());
    }

    public BinaryMessenger getDartExecutor() { return binding.binaryMessenger(); }

    public PluginRegistry getPlugins() { return plugins; }

    public void destroy() { plugins.forEach(plugin -> plugin.onDetachedFromEngine(binding)); }

    public class PluginRegistry extends ArrayList<FlutterPlugin> {
        @Override
        public boolean add(FlutterPlugin plugin) {
            // Re-adding attaches the plugin again; Flutter's registry skips an already-added
            // plugin class with a warning.
            plugin.onAttachedToEngine(binding);
            return super.add(plugin);
        }
    }
}
