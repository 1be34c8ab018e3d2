package app.core

import com.google.firebase.firestore.model.FieldPath
import mutation.FieldTransformEntry

/**
 * What parsing user data gathers: the fields written and their transforms. dataSource is the
 * data's source: 1 Set, 2 MergeSet, 3 Update, 4 Argument, 5 ArrayArgument.
 */
class ParseAccumulator(val dataSource: Int) {
    val fieldMask = HashSet<FieldPath>()
    val fieldTransforms = ArrayList<FieldTransformEntry>()
}
