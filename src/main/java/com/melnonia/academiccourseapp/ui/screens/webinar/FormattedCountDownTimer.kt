/*
 * An Android CountDownTimer with one-second ticks that formats each remaining time through
 * TimerUtil and passes ticks and the finish event back to it.
 */
package com.melnonia.academiccourseapp.ui.screens.webinar

import android.os.CountDownTimer

class FormattedCountDownTimer(millis: Long, private val util: TimerUtil) :
    CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val formattedTime = util.getFormattedTime(millisUntilFinished)
        util.onTick(formattedTime)
    }

    override fun onFinish() {
        util.onFinish()
    }
}
