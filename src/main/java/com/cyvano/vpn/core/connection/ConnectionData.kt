package com.cyvano.vpn.core.connection

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Keeps rolling windows of download and upload samples and their timestamps, each capped at
 * maxListSize entries, plus the age of the current timer.
 */
class ConnectionData(private val maxListSize: Int = 20) {

    private var timerStarted = false
    var startTime: Long = 0
        private set
    /**
     * The getters below hand out these same synchronized lists, not copies, so callers see later
     * changes.
     */
    private val graphListDownMutable = Collections.synchronizedList(LinkedList<Long>())
    private val graphListUpMutable = Collections.synchronizedList(LinkedList<Long>())
    private val timeStampListMutable = Collections.synchronizedList(LinkedList<Long>())
    val time: Long
        get() = if (!timerStarted) 0L else System.currentTimeMillis() - startTime

    fun startTimer() {
        if (!timerStarted) {
            // Clearing first drops samples from any earlier session and refills the lists with
            // zero placeholders.
            clear()
            startTime = System.currentTimeMillis()
            timerStarted = true
        }
    }

    fun stopTimer() {
        clear()
        timerStarted = false
    }

    /**
     * @param down Download value for the download graph
     * @param up Upload value for the upload graph
     */
    fun add(down: Long, up: Long) {
        // start the timer if it hasn't started yet
        if (timeStampListMutable.isEmpty()) {
            startTimer()
        }
        // Graph lists are oldest-first: new values go to the end and the oldest drop from the
        // front.
        addValueAndTrim(down, graphListDownMutable)
        addValueAndTrim(up, graphListUpMutable)
        // Timestamps are newest-first: each goes to the front and the oldest drops from the back.
        addValueToFrontAndTrim(System.currentTimeMillis(), timeStampListMutable)
    }

    //--- Getter

    /** @return Current connection age in milliseconds
     */
    val timeInMilliseconds: Long
        get() = time

    /** @return Current connection age in seconds (rounded down)
     */
    val timeInSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(time)

    /** @return List of upload values
     */
    val graphListUp: List<Long>
        get() = graphListUpMutable

    /** @return List of download values
     */
    val graphListDown: List<Long>
        get() = graphListDownMutable

    /** @return List of timestamps corresponding to the lists above
     */
    val timeStampList: List<Long>
        get() = timeStampListMutable

    private fun clear() {
        graphListDownMutable.clear()
        graphListUpMutable.clear()
        timeStampListMutable.clear()

        // they should always have an equal amount of zeroes as place holders
        for (i in 0 until maxListSize) {
            graphListDownMutable.add(0L)
            graphListUpMutable.add(0L)
        }

        // the timestamp list gets the same zero place holders
        while (timeStampListMutable.size < maxListSize) {
            // With maxListSize 20, all three lists hold 20 zeros after clearing.
            addValueAndTrim(0L, timeStampListMutable)
        }
    }

    /** Helper method used to trim the list by removing the first element if it has grown too big
     */
    private fun addValueAndTrim(value: Long, list: MutableList<Long>) {
        list.add(value)
        // With maxListSize 3, adding 5 to [0, 0, 0] gives [0, 0, 5].
        while (list.size > maxListSize) {
            list.removeAt(0)
        }
    }

    /** Helper method used to trim the list by removing the last element if it has grown too big
     */
    private fun addValueToFrontAndTrim(value: Long, list: MutableList<Long>) {
        list.add(0, value)
        // One removal is enough because this is the only insert, so the list is at most one over.
        if (list.size > maxListSize) {
            list.removeAt(list.size - 1)
        }
    }

}
