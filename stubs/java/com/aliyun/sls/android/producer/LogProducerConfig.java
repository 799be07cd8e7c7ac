// Stand-in for the Aliyun SLS log producer: takes the logs, sends nothing.
package com.aliyun.sls.android.producer;

public class LogProducerConfig {
    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret) {
    }
}
