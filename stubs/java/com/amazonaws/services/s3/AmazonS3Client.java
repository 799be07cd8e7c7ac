// Stand-in for AWS S3: putObject writes the object to <dir>/<bucket>/<key> on this machine, where <dir>
// is the System property "stubs.s3.dir", else <java.io.tmpdir>/stub-s3 (the backend stand-in serves it).
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.PutObjectRequest;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class AmazonS3Client {
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
    }

    /** Ignored: objects always go to the local folder. */
    public void setEndpoint(String endpoint) {
    }

    public void setRegion(Region region) {
    }

    /** Stores the stream's bytes (and closes it); an unchecked exception when that fails. */
    public void putObject(PutObjectRequest request) {
        String dir = System.getProperty("stubs.s3.dir", new File(System.getProperty("java.io.tmpdir"), "stub-s3").getPath());
        Path bucket = new File(dir, request.getBucketName()).toPath().normalize();
        Path target = bucket.resolve(request.getKey()).normalize();
        // Real S3 takes any key as an opaque name; here a key that resolves outside the bucket
        // folder, for example through "..", is refused.
        if (!target.startsWith(bucket)) {
            throw new IllegalArgumentException("key leaves the bucket: " + request.getKey());
        }
        try (InputStream in = request.getInputStream()) {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
