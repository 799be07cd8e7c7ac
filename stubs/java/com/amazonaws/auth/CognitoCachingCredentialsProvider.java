// Stand-in for the AWS Android SDK (credentials and regions): nothing is fetched.
package com.amazonaws.auth;

import android.content.Context;
import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }
}
