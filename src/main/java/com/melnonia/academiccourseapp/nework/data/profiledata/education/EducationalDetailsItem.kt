/*
 * Represents one qualification record of a user as an immutable value with no behaviour of its
 * own. Kotlin's data class generates equality, hashing, copy and toString from every constructor
 * property listed here.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.education

/**
 * All properties are non-null with no defaults, so any construction must supply every value.
 * Fields typed Any or List<Any> declare no shape, so callers need a runtime type check before
 * using them.
 */
data class EducationalDetailsItem(
    val additional_doc_upload: List<Any>,
    val additional_doc_upload_text: Any,
    val certificate_doc_id: Any,
    val certificate_upload: List<Any>,
    val certificate_upload_name: Any,
    val certificate_upload_text: Any,
    val cid: Int,
    val country_id: Any,
    val country_iso: Any,
    val country_isq_code: Any,
    val course_name: Any,
    val created_at: String,
    val created_by: Any,
    val createdby: Any,
    val createdon: Any,
    val deleted: Int,
    val deletedon: String,
    val ext_qualification_id: Any,
    val grade: Any,
    val grade_doc_id: Any,
    val grade_id: Any,
    val grade_marks: Any,
    val grade_name: Any,
    val grade_upload: List<Any>,
    val grade_upload_name: Any,
    val grade_upload_text: Any,
    val grae_id: Any,
    val high_qal_id: Int,
    val is_certificate: Any,
    val is_marksheet: Any,
    val oldgrade_id: Any,
    val oldlms_qual_name: String,
    val position: Int,
    val qual_name: String,
    val qualification_name: String,
    val source: String,
    val status: Int,
    val uid: Int,
    val univ_award_body: String,
    val updated_at: String,
    val updatedon: String,
    val user_qualification_details_id: Int,
    val year_of_passing: Any
)
