// Stand-in for the Aliyun log producer SDK's exception.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) { super(message); }
}
