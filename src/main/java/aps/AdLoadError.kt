package aps

/** Why an APS ad request failed: the SDK's error code and message and the loader that asked. */
class AdLoadError(@JvmField val code: Int, @JvmField val message: String?, @JvmField val loader: Any?)
