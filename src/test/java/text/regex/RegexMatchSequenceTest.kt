/*
 * Checks that RegexMatchSequence splits text into the ranges between matches found by a supplied
 * finder, which returns each match's start and length, honouring a limit and stepping past empty
 * matches.
 */
package text.regex

import org.junit.Assert.assertEquals
import org.junit.Test

class RegexMatchSequenceTest {
    private fun commas(input: CharSequence, from: Int): Pair<Int, Int>? =
        input.indexOf(',', from).takeIf { it >= 0 }?.let { it to 1 }

    private fun split(input: String, limit: Int = 0, next: (CharSequence, Int) -> Pair<Int, Int>? = ::commas) =
        RegexMatchSequence(input, 0, limit, next).map { input.substring(it) }.toList()

    @Test
    fun rangesBetweenMatchesEndWithTheRest() {
        assertEquals(listOf("a", "b", "", "c"), split("a,b,,c"))
        assertEquals(listOf("a", ""), split("a,"))
        val seq = RegexMatchSequence("x,y", 0, 0, ::commas)
        // Iterating twice gives the same ranges.
        assertEquals(seq.toList(), seq.toList())
    }

    @Test
    fun limitKeepsTheRemainderInTheLastRange() {
        assertEquals(listOf("a", "b,c"), split("a,b,c", limit = 2))
        assertEquals(listOf("a,b,c"), split("a,b,c", limit = 1))
    }

    @Test
    fun emptyMatchStepsForward() {
        // An empty match at every position yields one range per character, plus empty ones at both
        // ends.
        assertEquals(listOf("", "a", "b", "c", ""), split("abc") { _, from -> from to 0 })
    }
}
