// Stand-in for the Aliyun Log Service producer SDK (not on Maven Central): logs are kept in memory
// (the newest 1000) and nothing is sent anywhere.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only holds these settings, and nothing here reads them. Packet sizes, send threads and the
 * persistent options have no effect, unlike the real producer, which batches, sends and persists
 * logs by them.
 */
public class LogProducerConfig {
    private final String endpoint;
    private final String project;
    private final String logstore;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String topic;
    private final Map<String, String> tags = new LinkedHashMap<>();
    private int packetLogBytes;
    private int packetLogCount;
    private int packetTimeout;
    private int maxBufferLimit;
    private int sendThreadCount;
    private int persistent;
    private String persistentFilePath;
    private int persistentForceFlush;
    private int persistentMaxFileCount;
    private int persistentMaxFileSize;
    private int persistentMaxLogCount;

    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId,
                             String accessKeySecret, String securityToken) {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        resetSecurityToken(accessKeyId, accessKeySecret, securityToken);
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public String getAccessKeyId() { return accessKeyId; }
    public void setAccessKeyId(String v) { accessKeyId = v; }
    public String getAccessKeySecret() { return accessKeySecret; }
    public void setAccessKeySecret(String v) { accessKeySecret = v; }
    public void addTag(String key, String value) { tags.put(key, value); }
    public Map<String, String> getTags() { return tags; }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    public int getPacketLogBytes() { return packetLogBytes; }
    public void setPacketLogBytes(int v) { packetLogBytes = v; }
    public int getPacketLogCount() { return packetLogCount; }
    public void setPacketLogCount(int v) { packetLogCount = v; }
    public int getPacketTimeout() { return packetTimeout; }
    public void setPacketTimeout(int v) { packetTimeout = v; }
    public int getMaxBufferLimit() { return maxBufferLimit; }
    public void setMaxBufferLimit(int v) { maxBufferLimit = v; }
    public int getSendThreadCount() { return sendThreadCount; }
    public void setSendThreadCount(int v) { sendThreadCount = v; }
    public void setPersistent(int v) { persistent = v; }
    public String getPersistentFilePath() { return persistentFilePath; }
    public void setPersistentFilePath(String v) { persistentFilePath = v; }
    public void setPersistentForceFlush(int v) { persistentForceFlush = v; }
    public void setPersistentMaxFileCount(int v) { persistentMaxFileCount = v; }
    public int getPersistentMaxFileSize() { return persistentMaxFileSize; }
    public void setPersistentMaxFileSize(int v) { persistentMaxFileSize = v; }
    public void setPersistentMaxLogCount(int v) { persistentMaxLogCount = v; }
}
