// Stand-in for the AWS Android SDK (credentials and regions): nothing is fetched.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
