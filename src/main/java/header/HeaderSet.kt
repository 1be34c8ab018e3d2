package header

/** The headers of a call, handed to its stream's state as they are. */
class HeaderSet
