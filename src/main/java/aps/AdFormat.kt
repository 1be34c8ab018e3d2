package aps

/** The kinds of APS ad a request asks for. */
enum class AdFormat { BANNER, MREC, LEADERBOARD }
