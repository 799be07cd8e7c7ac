// Stand-in for the AWS Android SDK (credentials and regions): nothing is fetched.
package com.amazonaws.regions;

public final class RegionUtils {
    private RegionUtils() {}

    public static Region getRegion(String regionName) {
        return new Region(regionName);
    }
}
