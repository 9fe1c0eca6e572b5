// Stand-in for the Aliyun log producer SDK's results; a result's code is its ordinal.
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK, LOG_PRODUCER_WRITE_ERROR;

    public static LogProducerResult fromInt(int code) { return values()[code]; }
}
