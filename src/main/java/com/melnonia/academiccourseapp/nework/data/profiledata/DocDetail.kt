/*
 * Holds one document's numeric type id, document name and file name.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata

data class DocDetail(
    val docTypeId: Int,
    val documentName: String,
    val fileName: String
)
