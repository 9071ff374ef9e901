/*
 * Builds the message for an empty half-open random range, such as [5, 5).
 */
package checks

object RangeChecks {
    fun rangeEmptyMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
}
