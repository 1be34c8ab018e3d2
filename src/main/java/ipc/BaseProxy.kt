package ipc

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/** The client side of a service binder: parcels start with the interface token and go one way. */
open class BaseProxy(private val remote: IBinder, private val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    fun obtainParcel(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    /** Sends the parcel as call 1 without waiting for a reply, then recycles it. */
    fun sendParcel(parcel: Parcel) {
        try {
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
