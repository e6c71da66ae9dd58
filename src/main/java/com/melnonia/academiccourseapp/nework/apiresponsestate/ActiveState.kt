/*
 * Three singleton states, each holding the status string it stands for.
 */
package com.melnonia.academiccourseapp.nework.apiresponsestate

sealed class ActiveState(val status: String) {
    object Active : ActiveState(ApiConstant.ACTIVE_STATUS)
    object Expired : ActiveState("Expired")
    object Other : ActiveState("Other")
}
