/*
 * Status text reused by ActiveState.Active, so both stay equal.
 */
package com.melnonia.academiccourseapp.nework.apiresponsestate

object ApiConstant {
    const val ACTIVE_STATUS = "Active"
}
