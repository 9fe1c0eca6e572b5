// Stand-in for the Aliyun log producer SDK's config: the settings other than topic and file path tune uploads.
package com.aliyun.sls.android.producer;

public class LogProducerConfig {
    String topic = "", persistentFilePath;

    public LogProducerConfig(String endpoint, String project, String logStore, String accessKeyId, String accessKeySecret) throws LogProducerException {
        for (String value : new String[]{endpoint, project, logStore, accessKeyId, accessKeySecret})
            if (value == null || value.isEmpty()) throw new LogProducerException("empty setting");
    }

    public void setTopic(String topic) { this.topic = topic; }
    public void setPersistentFilePath(String path) { persistentFilePath = path; }
    /**
     * These are ignored here; the SDK's config applies them to batching, buffering and
     * persistence.
     */
    public void setPacketLogBytes(int bytes) {}
    public void setPacketLogCount(int count) {}
    public void setPacketTimeout(int millis) {}
    public void setMaxBufferLimit(int bytes) {}
    public void setSendThreadCount(int count) {}
    public void setPersistent(int on) {}
    public void setPersistentForceFlush(int on) {}
    public void setPersistentMaxFileCount(int count) {}
    public void setPersistentMaxFileSize(int bytes) {}
    public void setPersistentMaxLogCount(int count) {}
}
