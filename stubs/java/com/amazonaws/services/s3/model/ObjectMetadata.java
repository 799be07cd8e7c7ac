// Stand-in for AWS S3: objects are written to this machine, see AmazonS3Client.
package com.amazonaws.services.s3.model;

public class ObjectMetadata {
    private long contentLength;
    private String contentType;

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
