// Stand-in for the Aliyun log producer SDK's client and service: the persistent file stands for the logstore.
package com.aliyun.sls.android.producer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public record LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
    /**
     * Ignores flush and calls back before returning; the SDK sends later on its own thread.
     */
    public LogProducerResult addLog(Log log, int flush) {
        log.content.put("__topic__", config.topic);
        byte[] line = (new org.json.JSONObject(log.content) + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        LogProducerResult result = LogProducerResult.LOG_PRODUCER_OK;
        String error = null;
        try (FileOutputStream out = new FileOutputStream(config.persistentFilePath, true)) {
            out.write(line);
        } catch (IOException e) {
            result = LogProducerResult.LOG_PRODUCER_WRITE_ERROR;
            error = e.getMessage();
        }
        callback.onCall(result.ordinal(), UUID.randomUUID().toString(), error, line.length, 1);
        return result;
    }
}
