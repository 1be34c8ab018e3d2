// Stands in for AppLovin's ad event (obfuscated m5) that an ad's touch handler receives.
package com.applovin.impl;

public class m5 {
}
