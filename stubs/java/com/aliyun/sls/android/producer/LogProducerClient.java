// Stand-in for the Aliyun SLS log producer: takes the logs, sends nothing.
package com.aliyun.sls.android.producer;

public class LogProducerClient {
    public LogProducerClient(LogProducerConfig config) {
    }

    public void addLog(Log log) {
    }
}
