// Stand-in for AWS S3: objects are written to this machine, see AmazonS3Client.
package com.amazonaws.services.s3.model;

import java.io.InputStream;

public class PutObjectRequest {
    /**
     * Fields are fixed at construction here, unlike the AWS SDK request, which also has setters.
     */
    private final String bucketName;
    private final String key;
    private final InputStream inputStream;
    private final ObjectMetadata metadata;

    public PutObjectRequest(String bucketName, String key, InputStream inputStream, ObjectMetadata metadata) {
        this.bucketName = bucketName;
        this.key = key;
        this.inputStream = inputStream;
        this.metadata = metadata;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }
}
