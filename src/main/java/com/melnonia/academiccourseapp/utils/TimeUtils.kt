package com.melnonia.academiccourseapp.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    const val PATTERN_dd_MM_yyyy = "dd/MM/yyyy"
    const val PATTERN_dd_MM_yyyy_ = "dd-MM-yyyy"
    /**
     * Gives whole days from today to the due date. It is negative once the date has passed, and 0
     * when parsing fails.
     */
    fun daysLeftUntilDueDate(dueDate: String, pattern: String): Long {
        return try {
            val sdf = SimpleDateFormat (pattern)
            val today = Calendar.getInstance()
            val due = Calendar.getInstance()
            due.time = sdf.parse(dueDate)

            // Set time to the beginning of the day for both dates
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)

            due.set(Calendar.HOUR_OF_DAY, 0)
            due.set(Calendar.MINUTE, 0)
            due.set(Calendar.SECOND, 0)
            due.set(Calendar.MILLISECOND, 0)

            // Both times are midnight. For example, due tomorrow gives 86,400,000 ms, which is 1
            // day; rounding keeps the day across a daylight-saving change (23 or 25 hours).
            val diff = due.timeInMillis - today.timeInMillis
            Math.round(diff / (1000.0 * 60 * 60 * 24)) // Difference in days
        } catch (e: Exception) {
            0 // Return 0 if the date format is incorrect
        }
    }
    /**
     * Converts month-first input such as 03/15/2024 10:00:00 to 15/Mar/2024; unparseable input
     * throws ParseException.
     */
    public fun formatDate(inputDate: String): String {
        val inputFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault())

        // Parse the input date string into a Date object
        val date: Date = inputFormat.parse(inputDate) ?: Date()

        // Format the Date object into the desired output format
        return outputFormat.format (date)
    }

    /**
     * Same as above, with both formats chosen by the caller.
     */
    fun formatDate(inputDate: String,inputFormat:SimpleDateFormat, outDateFormat:SimpleDateFormat): String {

        // Parse the input date string into a Date object
        val date: Date = inputFormat.parse(inputDate) ?: Date()

        // Format the Date object into the desired output format
        return outDateFormat.format (date)
    }
}
