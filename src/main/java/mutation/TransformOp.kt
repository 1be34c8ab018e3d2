package mutation

/** A transform that a write applies to a field (server time, increment, array union, ...). */
interface TransformOp
