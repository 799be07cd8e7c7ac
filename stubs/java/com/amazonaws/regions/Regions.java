// Stand-in for the AWS Android SDK (credentials and regions): nothing is fetched.
package com.amazonaws.regions;

public enum Regions {
    US_EAST_1("us-east-1"), EU_CENTRAL_1("eu-central-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
