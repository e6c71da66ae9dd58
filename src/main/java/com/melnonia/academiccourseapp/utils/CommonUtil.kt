package com.melnonia.academiccourseapp.utils

object CommonUtil {
    /**
     * Null, empty or whitespace-only strings become "-", so a displayed field never shows blank.
     */
    fun String?.isValidContent(): String {
        return if (this.isNullOrBlank()) "-" else this
    }

    /**
     * The same check as the extension, for callers that pass the string as an argument.
     */
    @JvmName("isValidContentOf")
    fun isValidContent(content: String?): String = content.isValidContent()
}
