// Stand-in for the Aliyun log producer SDK's log: its fields in insertion order.
package com.aliyun.sls.android.producer;

public class Log {
    final java.util.Map<String, String> content = new java.util.LinkedHashMap<>();

    public void putContent(String key, String value) { content.put(key, value); }
}
