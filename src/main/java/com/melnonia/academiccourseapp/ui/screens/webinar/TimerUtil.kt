/*
 * Counts down from now to an HH:mm:ss time of day taken on today's date, reporting the remaining
 * time each second through onTick and the end through onFinish. startTimer creates a
 * FormattedCountDownTimer, which calls back into getFormattedTime, onTick and onFinish. stopTimer
 * reads the lateinit timer, so calling it before startTimer throws.
 */
package com.melnonia.academiccourseapp.ui.screens.webinar

import android.os.CountDownTimer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimerUtil(
    private val apiResponseTime: String,
    internal val onTick: (String) -> Unit,
    internal val onFinish: () -> Unit
) {
    private lateinit var countDownTimer: CountDownTimer

    /**
     * Countdown length is the HH:mm:ss value, taken on today's date, minus now; an unparseable
     * value counts as 0.
     */
    fun startTimer() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentTimeCalendar = Calendar.getInstance().time
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentTimeCalendar)
        val apiResponseCalendar = simpleDateFormat.parse("$today $apiResponseTime")
        // A time already past today gives a negative length.
        val millisUntilFinished = (apiResponseCalendar?.time ?: 0L) - currentTimeCalendar.time

        countDownTimer = FormattedCountDownTimer(millisUntilFinished, this)
        countDownTimer.start()
    }

    fun stopTimer() {
        countDownTimer.cancel()
    }

   internal fun getFormattedTime(millisUntilFinished: Long): String {
        // For example, 3,725,000 ms gives 01:02:05; hours wrap at 24, so whole days are dropped.
        val seconds = (millisUntilFinished / 1000) % 60
        val minutes = (millisUntilFinished / (1000 * 60)) % 60
        val hours = (millisUntilFinished / (1000 * 60 * 60)) % 24
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}
