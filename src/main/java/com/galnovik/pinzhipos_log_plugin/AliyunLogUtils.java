/*
 * Wraps one shared Aliyun SLS LogProducerClient held in a static field. initAliyunLog builds a
 * producer config that persists logs under the app's files directory, and it creates the client
 * the first time it succeeds. writeLog turns each call's fields into one log record, stamps it
 * with the current day and time, and queues it on that client. Because the static client is the
 * only state the two methods share, writeLog depends on an earlier successful init.
 */
package com.galnovik.pinzhipos_log_plugin;

import android.content.Context;

import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 阿里云日志帮助类
 */
public class AliyunLogUtils {

    /**
     * Created once by initAliyunLog and reused by every writeLog call; it stays null until an init
     * succeeds, and writeLog does not check it.
     */
    private static LogProducerClient client;

    /**
     * 初始化日志上传器
     */
    public static boolean initAliyunLog(Context context, String logEndPoint, String logProject, String logStore, String logAccessKeyId, String logAccessKeySecret) {
        // Any LogProducerException from building the config or the client is printed and reported
        // as false; otherwise true is returned, even when the client already existed.
        try {
            // 创建配置配置文件
            LogProducerConfig config =
                    new LogProducerConfig(logEndPoint, logProject, logStore, logAccessKeyId, logAccessKeySecret);
            config.setTopic("mpos_topic");
            // Packets are capped at 1024 * 1024 = 1,048,576 bytes or 1024 logs with a 3000 ms
            // timeout, and the buffer limit is 64 * 1024 * 1024 = 67,108,864 bytes.
            config.setPacketLogBytes(1024 * 1024);
            config.setPacketLogCount(1024);
            config.setPacketTimeout(3000);
            config.setMaxBufferLimit(64 * 1024 * 1024);
            config.setSendThreadCount(1);
            // Persistence is turned on with the value 1 and written to mpos_log.dat inside the
            // aliyunlog directory, limited to 10 files of 1 MiB each and 64 * 1024 = 65,536 logs.
            config.setPersistent(1);
            config.setPersistentFilePath(getFilesDir(context) + "/mpos_log.dat");
            config.setPersistentForceFlush(1);
            config.setPersistentMaxFileCount(10);
            config.setPersistentMaxFileSize(1024 * 1024);
            config.setPersistentMaxLogCount(64 * 1024);

            // 初始化客户端
            if (client == null) {
                // Only the first successful call creates the client, so the config built on later
                // calls, even with a different endpoint or keys, is discarded.
                client = new LogProducerClient(config, new LogProducerCallback() {
                    @Override
                    public void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int logCount) {
                        // The callback only writes the result name, request id, error message,
                        // byte count and log count to logcat; nothing is returned to the caller.
                        android.util.Log.d(
                                "LogProducerCallback",
                                String.format(
                                        "%s %s %s %s %s",
                                        LogProducerResult.fromInt(resultCode), reqId, errorMessage, logBytes, logCount));
                    }
                });
            }
        } catch (LogProducerException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 获取日志要保存的地址
     */
    public static String getFilesDir(Context ctx) {
        // Builds the aliyunlog path under the app files directory and creates it with any missing
        // parents; the mkdirs result is not checked, and the path is returned either way.
        String dir = ctx.getFilesDir().getAbsolutePath() + File.separator + "aliyunlog";
        File f = new File(dir);
        if (!f.exists()) {
            f.mkdirs();
        }
        return dir;
    }

    /**
     * 保存日志
     */
    public static void writeLog(String merchantCode, String storeId, String storeName, String deviceNum, String tag, String msg, String version) {
        com.aliyun.sls.android.producer.Log log = new com.aliyun.sls.android.producer.Log();
        log.putContent("tag", tag);
        log.putContent("data", msg);
        log.putContent("version", version);
        log.putContent("scheme", merchantCode);
        log.putContent("storeId", storeId);
        try {
            log.putContent("storeName", storeName);
        } catch (Exception ignored) {
            log.putContent("storeName", "");
        }
        log.putContent("deviceNum", deviceNum);
        // Day and time go into separate fields, each formatted with the device's default time
        // zone.
        log.putContent("crateDate", DateToStringOnlyDay(new Date()));
        log.putContent("time", DateToTimeString(new Date()));
        // Queues the record on the client; it is sent later according to the packet settings
        // above, so this returns before any upload.
        client.addLog(log, 0);
    }

    /**
     * 将时间转为年月日的格式
     */
    public static String DateToStringOnlyDay(Date date) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 设置要格式化的格式
        return sdf.format(date);// 将date类型装为String
    }

    /**
     * 将时间转为时分秒的格式
     */
    public static String DateToTimeString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");// 设置要格式化的格式
        return sdf.format(date);// 将date类型装为String
    }

}
