/*
 * Pairs an integer id with a url string; neither is nullable.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.userdetails

data class UserPhoto(
    val id: Int,
    val url: String
)
