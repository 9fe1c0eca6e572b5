/*
 * Drives MainActivity under Robolectric as the Dart side would: getPlatformVersion, init, then
 * addLog over the plugin's channel. It prints each reply, then the messages logged under
 * LogProducerCallback, then the stored log file. The plugin test reuses the static helpers.
 */
package com.galnovik.pinzhi_webview;

import com.galnovik.pinzhipos_log_plugin.AliyunLogUtils;
import io.flutter.plugin.common.MethodChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: MainActivity under Robolectric, with the Dart side's calls. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println(call(activity, "getPlatformVersion", null));
        System.out.println(init(activity, "http://localhost"));
        // The tag and message come from the tag and msg system properties, defaulting to demo and
        // hello.
        System.out.println(addLog(activity, System.getProperty("tag", "demo"), System.getProperty("msg", "hello")));
        ShadowLog.getLogsForTag("LogProducerCallback").forEach(item -> System.out.println(item.msg));
        System.out.print(Files.readString(Path.of(AliyunLogUtils.getFilesDir(activity), "mpos_log.dat")));
        activity.finish();
    }

    public static Object init(MainActivity activity, String endPoint) {
        // Map.of throws NullPointerException on a null value, so endPoint must not be null.
        return call(activity, "init", Map.of("aliYunLogEndPoint", endPoint, "aliYunLogProject", "pos", "aliYunLogLogStore", "log",
                "aliYunLogAccessKeyId", "id", "aliYunLogAccessKeySecret", "secret"));
    }

    public static Object addLog(MainActivity activity, String tag, String msg) {
        return call(activity, "addLog", Map.of("merchantCode", "demo", "storeId", "1", "storeName", "Demo", "deviceNum", "2",
                "tag", tag, "msg", msg, "version", "3"));
    }

    /** The Dart side's call on the log plugin's channel; returns the reply. */
    public static Object call(MainActivity activity, String method, Map<String, String> arguments) {
        // A one-element array lets the anonymous Result write the reply; it stays "no reply" if
        // the handler answers neither way.
        Object[] reply = {"no reply"};
        new MethodChannel(activity.getFlutterEngine().getDartExecutor(), "pinzhipos_log_plugin")
                .invokeMethod(method, arguments, new MethodChannel.Result() {
                    public void success(Object result) { reply[0] = result; }

                    public void notImplemented() { reply[0] = "notImplemented"; }
                });
        // The reply can be read at once only because invokeMethod runs the handler on this thread
        // before returning.
        return reply[0];
    }
}
