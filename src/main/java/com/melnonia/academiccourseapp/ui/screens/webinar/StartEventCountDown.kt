/*
 * Starts a one-second countdown to the start of the webinar entry at index, writes each formatted
 * remaining time into remainingTime, and stores the started timer in the shared countDownTimer
 * ref.
 */
package com.melnonia.academiccourseapp.ui.screens.webinar

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnonia.academiccourseapp.nework.data.webinar.Webinar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

fun startEventCountDown(
    data: State<Webinar>,
    index: Int,
    countDownTimer: Ref.ObjectRef<CountDownTimer?>,
    remainingTime: MutableState<String>
) {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    val currentTime = Calendar.getInstance().time

    convertTo12HourFormat(data.value[index].eventStartTime)

    // The date and time strings are joined with a space to fit the pattern above; text that does
    // not fit makes parse throw a ParseException.
    val eventStartDate = simpleDateFormat.parse(
        data.value[index].eventStartDate + " " + data.value[index].eventStartTime
    )

    // If the start is 90,000 ms ahead, the countdown runs for 90,000 ms and fires about 90 ticks;
    // a start already past gives a negative length.
    val timeDifferenceMillis = (eventStartDate?.time ?: 0L) - currentTime.time

    countDownTimer.element = object : CountDownTimer(timeDifferenceMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val formattedTime = calculateRemainingTime(millisUntilFinished)
            remainingTime.value = formattedTime
        }

        override fun onFinish() {

        }
    }
    countDownTimer.element!!.start()


}
