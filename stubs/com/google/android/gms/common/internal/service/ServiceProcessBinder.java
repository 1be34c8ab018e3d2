// Stands in for the Google Play services process behind a service binder: reads each parcel that
// arrives (interface token, presence flag, object) and logs what it received.
package com.google.android.gms.common.internal.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class ServiceProcessBinder extends Binder {
    private final String descriptor;
    private final Parcelable.Creator<?> creator;
    public Object received;

    public ServiceProcessBinder(String descriptor, Parcelable.Creator<?> creator) {
        this.descriptor = descriptor;
        this.creator = creator;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(descriptor);
        received = data.readInt() == 0 ? null : creator.createFromParcel(data);
        Log.i("GooglePlayServices", descriptor + " call " + code + " received " + received + " in " + data.dataSize() + " bytes");
        return true;
    }
}
