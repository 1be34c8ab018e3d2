/*
 * Maps one argument to a value chosen by kind, and holds no state besides kind. Kinds 4 to 19 turn
 * a list of argument expressions into evaluation nodes. Most of these wrap the list unchanged in a
 * FunctionCall with a fixed code, while 17 to 19 check the argument count first. Kinds 1 and 2
 * filter a coroutine context element by type, kind 3 builds a text id for an ordering, and kinds
 * 20 and up forward the argument to static routines.
 */
package app.functional

import com.inmobi.media.b8
import com.inmobi.media.cf
import com.inmobi.media.ck
import com.inmobi.media.d70
import com.inmobi.media.e30
import com.inmobi.media.f60
import com.inmobi.media.hj0
import com.inmobi.media.l70

import coroutine.DispatcherElement
import coroutine.JobElement
import evaluation.FunctionCall
import evaluation.NullCheck
import pipeline.Ordering
import pipeline.SortDirection
import util.Assertions

import kotlin.coroutines.CoroutineContext

import org.json.JSONObject

/** One-argument function whose mapping is selected by [kind]. */
class FunctionMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Returns true only for a null argument.
            0 -> p1 == null
            1 -> {
                val element = p1 as CoroutineContext.Element
                // The safe cast gives null for an element of another type instead of throwing.
                element as? DispatcherElement
            }

            2 -> {
                val element = p1 as CoroutineContext.Element
                element as? JobElement
            }

            3 -> {
                val target = p1 as Ordering
                // The canonical id and the direction word are joined with no separator, so id "a"
                // ascending gives "aasc". Any direction other than ASCENDING gives "desc".
                target.expression.canonicalId() + if (target.direction == SortDirection.ASCENDING) "asc" else "desc"
            }

            4 -> {
                val target = p1 as List<*>
                // Kind numbers and FunctionCall codes do not line up, for example kind 5 gives
                // code 10 and kind 6 gives code 0, so a change to either table must keep this
                // mapping in step.
                FunctionCall(4, target)
            }

            5 -> {
                val target = p1 as List<*>
                FunctionCall(10, target)
            }

            6 -> {
                val target = p1 as List<*>
                FunctionCall(0, target)
            }

            7 -> {
                val target = p1 as List<*>
                FunctionCall(6, target)
            }

            8 -> {
                val target = p1 as List<*>
                FunctionCall(2, target)
            }

            9 -> {
                val target = p1 as List<*>
                FunctionCall(3, target)
            }

            10 -> {
                val target = p1 as List<*>
                FunctionCall(9, target)
            }

            11 -> {
                val target = p1 as List<*>
                FunctionCall(5, target)
            }

            12 -> {
                val target = p1 as List<*>
                FunctionCall(1, target)
            }

            13 -> {
                val target = p1 as List<*>
                FunctionCall(8, target)
            }

            14 -> {
                val target = p1 as List<*>
                FunctionCall(7, target)
            }

            15 -> {
                val target = p1 as List<*>
                FunctionCall(12, target)
            }

            16 -> {
                val target = p1 as List<*>
                FunctionCall(11, target)
            }

            17 -> {
                val target = p1 as List<*>
                // A list that does not hold exactly one entry reports the count, so two params
                // gives "but 2 were given."
                if (target.size != 1) {
                    Assertions.failInvalidModel("IsNull function should have exactly 1 params, but %d were given.", target.size)
                }
                val result = target[0] as Function1<Any?, Any?>
                // IsNull and IsNotNull differ only in the mode passed to NullCheck: 1 here and 0
                // in kind 18.
                NullCheck(result, 1)
            }

            18 -> {
                val target = p1 as List<*>
                if (target.size != 1) {
                    Assertions.failInvalidModel(
                        "IsNotNull function should have exactly 1 params, but %d were given.", target.size
                    )
                }
                val result = target[0] as Function1<Any?, Any?>
                NullCheck(result, 0)
            }

            19 -> {
                val target = p1 as List<*>
                // Arguments are expected in pairs: a count of 3 is reported, while 0 or 4 passes.
                if (target.size % 2 != 0) {
                    Assertions.failInvalidModel(
                        "Function should have even number of params, but %d were given.", target.size
                    )
                }
                FunctionCall(13, target)
            }

            // From kind 20 on, each branch casts the argument and returns the static routine's
            // result; kind 26 also passes a fixed label string, and any kind above 28 uses the
            // final branch.
            20 -> cf.a(p1 as Int)
            21 -> ck.a(p1 as b8)
            22 -> d70.b(p1 as l70)
            23 -> d70.a(p1 as l70)
            24 -> d70.c(p1 as l70)
            25 -> d70.a(p1 as JSONObject)
            26 -> e30.a("a_i_dep", p1 as String)
            27 -> f60.a(p1 as b8)
            28 -> hj0.a(p1 as Pair<*, *>)
            else -> hj0.b(p1 as Pair<*, *>)
        }
    }
}
