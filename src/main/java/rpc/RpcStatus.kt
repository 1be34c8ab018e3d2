package rpc

/** A call's or a transport's outcome: the status code's name and a description. */
class RpcStatus(val code: String, val description: String?)
