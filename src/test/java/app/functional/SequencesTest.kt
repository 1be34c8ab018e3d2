/*
 * Exercises the sequence helpers over an endless counter. It covers SubSequence windows with their
 * bound checks and shortcuts, and a one-shot sequence made from an iterator. It also covers
 * IterableAdapter built from a split string, an array or an iterator factory, and mapAsync, which
 * yields a running fold into a YieldScope.
 */
package app.functional

import app.functional.IteratorSequences.Companion.asSequence
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class SequencesTest {
    /**
     * Elements are widened to Any? so the counter fits helpers typed over nullable elements; it
     * never ends, so it is only ever collected through a bounded window.
     */
    private val numbers = generateSequence(0) { it + 1 }.map { it as Any? }

    @Test
    fun subSequenceIteratesItsWindowAndNarrowsIt() {
        val window = SubSequence(numbers, 3, 10)
        assertEquals(listOf(3, 4, 5, 6, 7, 8, 9), window.toList())
        assertEquals(listOf(5, 6, 7, 8, 9), window.drop(2).toList())
        assertEquals(listOf(3, 4, 5, 6), window.take(4).toList())
        // Dropping all seven elements of the 3..10 window returns the shared empty instance, and
        // taking all seven returns the window itself, so neither builds a new window.
        assertSame(EmptySequence.INSTANCE, window.drop(7))
        assertSame(window, window.take(7))
        // The end bound may pass the source's end: a 1..5 window over three elements stops when
        // the source runs out, giving [1, 2].
        assertEquals(listOf(1, 2), SubSequence(sequenceOf(0, 1, 2), 1, 5).toList())
    }

    @Test
    fun subSequenceRejectsBadBounds() {
        assertThrows(IllegalArgumentException::class.java) { SubSequence(numbers, -1, 2) }
        assertThrows(IllegalArgumentException::class.java) { SubSequence(numbers, 0, -2) }
        val error = assertThrows(IllegalArgumentException::class.java) { SubSequence(numbers, 4, 2) }
        // The message names both bounds, end first, so start 4 and end 2 read as 2 < 4.
        assertEquals("endIndex should be not less than startIndex, but was 2 < 4", error.message)
    }

    @Test
    fun anIteratorSequenceIsIteratedOnce() {
        val sequence = listOf<Any>("a", "b").iterator().asSequence()
        assertEquals(listOf("a", "b"), sequence.toList())
        // The iterator it wraps can be handed out once; asking a second time throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { sequence.iterator() }
    }

    @Test
    fun iterableAdapterKinds() {
        // Kind 0 adapts the result of kotlin.text.c_2 on "a,bc,", and the expected list keeps an
        // empty last element after the trailing comma.
        assertEquals(listOf("a", "bc", ""), IterableAdapter(kotlin.text.c_2("a,bc,", ','), 0).toList())
        assertEquals(listOf(1, "x"), IterableAdapter(arrayOf<Any?>(1, "x"), 1).toList())
        var calls = 0
        // The lambda form calls its factory on each iteration, seen as calls going to 1 and then 2
        // across the two toList calls.
        val fresh = IterableAdapter { calls++; listOf(calls).iterator() }
        assertEquals(listOf(1), fresh.toList())
        assertEquals(listOf(2), fresh.toList())
    }

    @Test
    fun mapAsyncYieldsTheInitialValueThenEachRunningResult() {
        val out = mutableListOf<Any?>()
        val scope = object : YieldScope {
            override suspend fun yieldValue(value: Any?) {
                out.add(value)
            }
        }
        val source = object : ElementSequence {
            override fun iterator(): Iterator<Any?> = listOf<Any?>(1, 2, 3).iterator()
        }
        runBlocking {
            scope.mapAsync(0 to 0, source) { acc, element ->
                val pair = acc as Pair<*, *>
                (pair.first as Int + 1) to (pair.second as Int + element as Int)
            }
        }
        // The initial value comes out first, then one accumulator per element: counts 1, 2, 3 with
        // running sums 1, 3, 6.
        assertEquals(listOf(0 to 0, 1 to 1, 2 to 3, 3 to 6), out)
    }
}
