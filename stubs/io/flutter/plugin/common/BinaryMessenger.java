// Stand-in for Flutter's BinaryMessenger, with no codec: the handler set for each channel's name.
package io.flutter.plugin.common;

public class BinaryMessenger {
    final java.util.Map<String, MethodChannel.MethodCallHandler> handlers = new java.util.HashMap<>();
}
