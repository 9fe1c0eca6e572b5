// Stand-in for the Aliyun log producer SDK's callback, called once for each log sent.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int logCount);
}
