/*
 * Pairs a Data value with an integer status; neither is nullable.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms

data class UserIds(
    val data: Data,
    val status: Int
)
