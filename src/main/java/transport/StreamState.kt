package transport

import header.HeaderSet

/** The state of a client stream: the headers and path it is opened with, guarded by lock. */
class StreamState {
    @JvmField val lock = Any()
    @JvmField var headers: HeaderSet? = null
    @JvmField var path: String? = null

    companion object {
        @JvmStatic
        fun writeHeaders(state: StreamState, headers: HeaderSet, path: String) {
            state.headers = headers
            state.path = path
        }
    }
}
