// Stands in for AppLovin's MAX signal collection listener.
package com.applovin.mediation.adapter.listeners;

public interface MaxSignalCollectionListener {
}
