// Stands in for Google Play services' RemoteCall: a call run against a connected client that
// completes the given TaskCompletionSource.
package com.google.android.gms.common.api.internal;

public interface o {
    void accept(Object client, Object source);
}
