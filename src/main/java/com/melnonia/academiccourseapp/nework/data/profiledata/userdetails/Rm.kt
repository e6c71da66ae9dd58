/*
 * Pairs a non-null mail string with a non-null phone string.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.userdetails

data class Rm(
    val mail: String,
    val phone: String
)
