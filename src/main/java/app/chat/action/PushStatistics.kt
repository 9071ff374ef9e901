/*
 * Counts repeated push texts in one list per push type and reports repeats to the server through
 * ApiClient.moreSameAction. The three public entry points share one private record step and differ
 * only in their list, type number and empty callback. The lists live in this object for the whole
 * process.
 */
package app.chat.action

import api.ApiClient
import app.common.subscribeWithCallback

object PushStatistics {
    @JvmField
    val typeOneRecords = ArrayList<StampedText>()
    @JvmField
    val typeTwoRecords = ArrayList<StampedText>()
    @JvmField
    val typeThreeRecords = ArrayList<StampedText>()

    @JvmStatic
    fun recordTypeTwo(timestamp: Long, message: String) {
        record(typeTwoRecords, timestamp, message, 2, NoOpTypeTwoCallback)
    }

    @JvmStatic
    fun recordTypeOne(timestamp: Long, message: String) {
        record(typeOneRecords, timestamp, message, 1, NoOpTypeOneCallback)
    }

    @JvmStatic
    fun recordTypeThree(timestamp: Long, message: String) {
        record(typeThreeRecords, timestamp, message, 3, NoOpTypeThreeCallback)
    }

    // Stores each new (message, timestamp) pair and reports every third repeat of the same message.
    private fun record(
        records: ArrayList<StampedText>,
        timestamp: Long,
        message: String,
        type: Int,
        callback: (Any?) -> Unit
    ) {
        // When the remote switch is off or null, nothing is stored or reported.
        if (AppConfig.getFunctionControl2().needAnalysisPushData == true) {
            // This snapshot is taken before the current call is added, so its size is the number
            // of earlier records with the same text.
            val filteredMessages = records.filter { message == it.text }
            if (filteredMessages.isEmpty()) {
                val t = StampedText()
                t.apply {
                    this.text = message
                    this.timestamp = timestamp
                }
                records.add(t)
            } else {
                // A repeat with an already stored timestamp is not stored again, but it still
                // counts toward the report check below.
                if (filteredMessages.none { timestamp == it.timestamp }) {
                    val t = StampedText()
                    t.apply {
                        this.text = message
                        this.timestamp = timestamp
                    }
                    records.add(t)
                }

                // Worked example: records for "a" at t1 and t2 give a size of 2, and a call at t3
                // makes 3, which is reported with count 3. Sizes of 5 and 8 report 6 and 9. A
                // first occurrence is never reported.
                if ((filteredMessages.size + 1) % 3 == 0) {
                    ApiClient.instance.moreSameAction(type, message, filteredMessages.size + 1)
                        .subscribeWithCallback(null, onSuccess = callback)
                }
            }
        }
    }

    /**
     * Empty success callbacks, because the server's reply to a report is not used.
     */
    object NoOpTypeTwoCallback : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
        }
    }

    object NoOpTypeOneCallback : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
        }
    }

    object NoOpTypeThreeCallback : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
        }
    }
}
