// Stand-in for Flutter's MethodCall: a method name and its arguments, a map keyed by name.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) { return (T) ((java.util.Map<?, ?>) arguments).get(key); }
}
