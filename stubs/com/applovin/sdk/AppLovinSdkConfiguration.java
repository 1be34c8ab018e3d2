// Stands in for AppLovin's SDK configuration, handed to an initialization listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
