package text.regex

/**
 * A [Sequence] of the ranges of [input] that lie between the matches found by [nextMatch].
 */
internal class RegexMatchSequence(
    /** The input to match. */
    val input: CharSequence,
    /** The position in [input] to start matching from. */
    val startIndex: Int,
    /** The maximum number of ranges to return; zero or less means no limit. */
    val limit: Int,
    /** A function to generate the next match, returned as a [Pair] of (index, length);
     * or null if there are no more matches. */
    val nextMatch: (input: CharSequence, startIndex: Int) -> Pair<Int, Int>?
): Sequence<IntRange> {
    /**
     * Each call starts fresh state, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<IntRange> {
        return object : Iterator<IntRange> {
            // -1: next range not computed yet, 0: no more ranges, 1: nextRange is ready.
            var state = -1
            // The index where the next result starts from.
            var position = startIndex.coerceIn(0, input.length)
            var nextSearchIndex = position
            var nextRange: IntRange? = null
            var count = 0

            private fun computeNext() {
                if (nextSearchIndex < 0) {
                    state = 0
                    nextRange = null
                } else {
                    // If search ends early due to limit constraint, include remaining input in result.
                    if (limit > 0 && ++count >= limit || nextSearchIndex > input.length) {
                        nextRange = position..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val match = nextMatch(input, nextSearchIndex)
                        if (match == null) {
                            // There is always a final range, possibly empty: "a," split on ","
                            // gives 0..0, then 2..1.
                            nextRange = position..input.lastIndex
                            nextSearchIndex = -1
                        } else {
                            val (index, length) = match
                            nextRange = position until index
                            position = index + length
                            // Step past an empty match so the search moves on.
                            nextSearchIndex = position + if (length == 0) 1 else 0
                        }
                    }
                    state = 1
                }
            }

            override fun hasNext(): Boolean {
                if (state == -1) computeNext()
                return state == 1
            }

            override fun next(): IntRange {
                if (state == -1) computeNext()
                if (state == 0) throw NoSuchElementException()
                // State 1 means computeNext has stored a non-null range.
                val result = nextRange as IntRange
                nextRange = null
                state = -1
                return result
            }
        }
    }
}
