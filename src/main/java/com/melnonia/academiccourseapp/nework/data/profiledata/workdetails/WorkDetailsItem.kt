/*
 * Holds one work-details record as an immutable value, with ids and some timestamps typed Int or
 * String and most other fields typed Any, so callers must check a field's runtime type before
 * using it.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.workdetails

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property,
 * including the work_upload list, which may be empty.
 */
data class WorkDetailsItem(
    val cid: Int,
    val company_name: Any,
    val country_id: Any,
    val creartedon: String,
    val createdby: Any,
    val createdon: Any,
    val current_company: Any,
    val current_designation: Any,
    val currently_working: Any,
    val deleted: Int,
    val deletedon: String,
    val employer_name: Any,
    val enroll_time: Any,
    val enroll_time_id: Any,
    val ext_work_id: Any,
    val fund: Any,
    val fund_id: Any,
    val grade: Any,
    val grade_id: Any,
    val industry: Any,
    val industry_id: Any,
    val is_file: Any,
    val months_exp: Any,
    val oldgrade_id: Any,
    val oldindustry_id: Any,
    val source: String,
    val uid: Int,
    val updatedon: String,
    val user_work_details_id: Int,
    val work_doc_id: Any,
    val work_end_month: Any,
    val work_end_year: Any,
    val work_experience: String,
    val work_start_month: Any,
    val work_start_year: Any,
    val work_upload: List<Any>,
    val work_upload_text: Any,
    val years_exp: Any
)
