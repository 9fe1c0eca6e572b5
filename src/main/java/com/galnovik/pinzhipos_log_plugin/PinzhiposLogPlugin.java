/*
 * Connects a Flutter method channel named pinzhipos_log_plugin to AliyunLogUtils. Attaching to the
 * engine registers this handler and keeps the application context. "init" passes five string
 * arguments to initAliyunLog and returns its boolean, while "addLog" passes seven strings to
 * writeLog and returns null. "getPlatformVersion" returns the Android release, and any other
 * method is answered as not implemented.
 */
package com.galnovik.pinzhipos_log_plugin;

import android.content.Context;
import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * PinzhiposLogPlugin
 */
public class PinzhiposLogPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;

    /**
     * Application context taken from the binding and used by init to find the persistence
     * directory; it is only set on attach.
     */
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "pinzhipos_log_plugin");
        channel.setMethodCallHandler(this);
        context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if(call.method.equals("init")){
            // Each argument is read with toString(), so a missing or null key throws a
            // NullPointerException before any result is sent.
            String aliYunLogEndPoint = call.argument("aliYunLogEndPoint").toString();
            String aliYunLogProject = call.argument("aliYunLogProject").toString();
            String aliYunLogLogStore = call.argument("aliYunLogLogStore").toString();
            String aliYunLogAccessKeyId = call.argument("aliYunLogAccessKeyId").toString();
            String aliYunLogAccessKeySecret = call.argument("aliYunLogAccessKeySecret").toString();
            // The result mirrors initAliyunLog, which is false only when the producer threw during
            // setup.
            boolean initState = AliyunLogUtils.initAliyunLog(context,aliYunLogEndPoint,aliYunLogProject,aliYunLogLogStore,aliYunLogAccessKeyId,aliYunLogAccessKeySecret);
            result.success(initState);
        }else if(call.method.equals("addLog")){
            String merchantCode = call.argument("merchantCode").toString();
            String storeId = call.argument("storeId").toString();
            String storeName = call.argument("storeName").toString();
            String deviceNum = call.argument("deviceNum").toString();
            String tag = call.argument("tag").toString();
            String msg = call.argument("msg").toString();
            String version = call.argument("version").toString();
            AliyunLogUtils.writeLog(merchantCode,storeId,storeName,deviceNum,tag,msg,version);
            // Success is reported once the record is queued, not once it has been uploaded.
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Only the handler is removed; the channel and context fields stay set until a later
        // attach replaces them.
        channel.setMethodCallHandler(null);
    }
}
