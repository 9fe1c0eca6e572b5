// Stand-in for Flutter's MethodChannel: invokeMethod plays the Dart side's call; with no handler it answers notImplemented.
package io.flutter.plugin.common;

public record MethodChannel(BinaryMessenger messenger, String name) {
    public interface MethodCallHandler { void onMethodCall(MethodCall call, Result result); }

    public interface Result {
        void success(Object result);
        void notImplemented();
    }

    public void setMethodCallHandler(MethodCallHandler handler) { messenger.handlers.put(name, handler); }

    public void invokeMethod(String method, Object arguments, Result result) {
        MethodCallHandler handler = messenger.handlers.get(name);
        if (handler == null) result.notImplemented();
        else handler.onMethodCall(new MethodCall(method, arguments), result);
    }
}
