// Stands in for Unity Ads' current-activity data source; the registry makes it.
package com.unity3d.ads.core.data.datasource;

public class CurrentActivityDataSource {
}
