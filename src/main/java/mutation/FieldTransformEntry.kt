package mutation

import com.google.firebase.firestore.model.FieldPath

/** A transform to apply to the field at fieldPath on write. */
data class FieldTransformEntry(val fieldPath: FieldPath, val operation: TransformOp)
