package com.brirotix.cash.aliyun;

/**
 * Picture-storage (OSS) credentials from a reply's decrypted "uploadParam"; read by
 * PictureUpdateUtil. Values start as "" so an upload before any reply finds no endpoint.
 */
public class AliCloudInfo {

    private static AliCloudInfo mInfo;

    private String endpoint = "";
    private String bucketName = "";
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String userId = "";
    private String nonce_str = "";

    public static AliCloudInfo getALiInfo() {
        if (mInfo == null) {
            mInfo = new AliCloudInfo();
        }
        return mInfo;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }
}
