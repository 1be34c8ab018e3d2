package aps

/** One event of a shown ad, by code: 0 clicked, 1 closed, 2 error, 3 failed to load, 4 loaded,
 * 5 open, 6 impression, 7 video completed. */
class AdEvent(@JvmField val dispatcher: AdEventDispatcher, @JvmField val ad: AdResult, @JvmField val code: Int)
