package com.melnonia.academiccourseapp.nework.data.profiledata.userdetails

/**
 * Holds one user's profile and application record as a flat set of properties. Many fields are
 * typed Any? rather than a concrete type, so callers must check the runtime type before using
 * them. The non-null Int and Boolean fields always carry a value, so a 0 or false here cannot be
 * told apart from a value that was never set.
 */
data class UserDetail(
    val academic_courses: Any?,
    val additional_doc_upload_text: Any?,
    val address_line1: Any?,
    val address_line2: Any?,
    val admin_name: Any?,
    val admission_decision_id: Int,
    val admission_route_id: Int,
    val aim_course_not_applicable: Int,
    val aim_of_the_course: Any?,
    val alt_tag: Any?,
    val alternate_mail: Any?,
    val application_number: String?,
    val application_type: String?,
    val approval_status: String?,
    val approval_validity: String?,
    val awarded_by: String?,
    val awarded_by_id: String?,
    val banner_image_path: Any?,
    val batch_id: Int,
    val batch_name: String?,
    val bursary_explanation: Any?,
    val bursary_fee_details: List<Any?>?,
    val bursary_percentage: Any?,
    val bursary_type: String?,
    val bursary_type_id: Int,
    val business_unit_id: Any?,
    val ca_cid: Int,
    val canonical_tag: Any?,
    val certificate_doc_id: Any?,
    val certificate_name: Any?,
    val certificate_upload_name: Any?,
    val certificate_upload_text: Any?,
    val changed_role_id: List<Int>?,
    val cid: Int,
    val city: Any?,
    val communication_language_description: Any?,
    val company_name: Any?,
    val consent_confirmation: Boolean,
    val consent_terms: Boolean,
    val contact_number: String?,
    val convocation_details: Any?,
    val convocation_details_path: Any?,
    val copy_remarks_mail: Boolean,
    val country_contact_code: String?,
    val country_id: Int,
    val country_iso: Any?,
    val country_isq: String?,
    val country_isq_code: Any?,
    val country_name: String?,
    val course_administrator: Any?,
    val course_applications_id: Int,
    val course_brochure: String?,
    val course_brochure_path: String?,
    val course_category_id: Int,
    val course_code: String?,
    val course_image_path: Any?,
    val course_introduction: Any?,
    val course_leader: Any?,
    val course_name: String?,
    val course_overview: Any?,
    val course_period: String?,
    val course_reason: Any?,
    val course_specification: Any?,
    val course_specification_path: String?,
    val course_specification_path_id: Any?,
    val course_team: Any?,
    val courses_enrolled: List<CoursesEnrolled>?,
    val creartedon: String?,
    val created_at: Any?,
    val created_by: Int,
    val createdby: Any?,
    val createdon: Any?,
    val credit_value: Int,
    val current_company: Any?,
    val current_designation: Any?,
    val currently_working: Any?,
    val deleted: Int,
    val deleted_at: Any?,
    val deleted_by: Any?,
    val deletedon: String?,
    val depending_cid: Any?,
    val deviation: List<Any?>?,
    val discount: Any?,
    val dob: String?,
    val documents_required_id: Any?,
    val ects_credit: Int,
    val eligibility_requirements: Any?,
    val email_verification_token: String?,
    val email_verified_at: Any?,
    val emergency_contact_code: Any?,
    val emergency_contact_name: Any?,
    val emergency_contact_number: Any?,
    val emergency_iso: Any?,
    val employer_name: Any?,
    val enroll_time: String?,
    val enroll_time_id: Int,
    val exempted_courses: Any?,
    val exemption_explanation: Any?,
    val exemption_type: Any?,
    val exemption_type_id: Any?,
    val expectation: String?,
    val expiry_date: String?,
    val ext_qualification_id: Any?,
    val ext_work_id: Any?,
    val external_course_id: Int,
    val external_uid: Int,
    val facebook_profile: Any?,
    val fact_sheet: String?,
    val fact_sheet_path: String?,
    val fee_path: String?,
    val first_name: String?,
    val fk_certificate_type_id: Int,
    val fk_communication_language_id: Any?,
    val fk_course_structure_id: Int,
    val fk_credit_framework_id: Int,
    val fk_language_id: Int,
    val fk_level_id: Any?,
    val fk_level_of_qualification_id: Int,
    val fk_professional_certification_course_id: Any?,
    val fk_type_of_qualification_id: Int,
    val fund: String?,
    val fund_id: Int,
    val gender: String?,
    val grade: Any?,
    val grade_doc_id: Any?,
    val grade_id: Any?,
    val grade_marks: Any?,
    val grade_name: Any?,
    val grade_upload_name: Any?,
    val grade_upload_text: Any?,
    val grae_id: Any?,
    val has_discussions: Boolean,
    val high_qal_id: Int,
    val id: Any?,
    val industry: Any?,
    val industry_id: Any?,
    val interview: List<Any?>?,
    val is_certificate: Any?,
    val is_edit_approve: Int,
    val is_email_verified: Int,
    val is_file: Any?,
    val is_marksheet: Any?,
    val is_premium: Int,
    val is_professional_certification_mandatory: Any?,
    val is_short_course: Int,
    val is_system_generated_code: Int,
    val job_title: Any?,
    val last_name: String?,
    val learning_journey: String?,
    val linkedin_profile: Any?,
    val mail: String?,
    val marital_status: Any?,
    val mba_course: String?,
    val meta_description: Any?,
    val meta_title: Any?,
    val module_code: Any?,
    val months_exp: Any?,
    val no_of_credit_hours: Any?,
    val office_contact_code: Any?,
    val office_iso: Any?,
    val office_tel_number: Any?,
    val oldgrade_id: Any?,
    val oldindustry_id: Any?,
    val oldlms_qual_name: String?,
) {
    // Replaces the equals the data class would generate. Fields are compared one at a time, and
    // the first difference returns false. The check order only affects speed, never the result, so
    // new checks can go anywhere in the list. hashCode is not overridden in this body, so the
    // data-class hashCode stays in use. Instances that are equal must also hash equally, so any
    // property added to or dropped from these checks has to stay in step with the properties that
    // hashCode covers. Otherwise HashMap and HashSet lookups can miss entries.
    override fun equals(other: Any?): Boolean {
        // Cheap shortcut for comparing an instance with itself. It skips the long run of field
        // checks and keeps equals reflexive.
        if (this === other) return true
        // A null argument fails this type test too, so x.equals(null) is false without a separate
        // null check. Subclasses cannot exist because a data class is final, so the comparison
        // stays symmetric.
        if (other !is UserDetail) return false

        // Properties typed Any? are compared with the equals of whatever object they hold at
        // runtime. Two values that print the same can still differ. For example, (1 as Any) ==
        // (1.0 as Any) is false because an Int and a Double are never equal. So two records
        // decoded from the same data are equal only if their Any? fields were decoded to the same
        // types. Two nulls compare equal.
        if (academic_courses != other.academic_courses) return false
        if (additional_doc_upload_text != other.additional_doc_upload_text) return false
        if (address_line1 != other.address_line1) return false
        if (address_line2 != other.address_line2) return false
        if (admin_name != other.admin_name) return false
        if (admission_decision_id != other.admission_decision_id) return false
        if (admission_route_id != other.admission_route_id) return false
        if (aim_course_not_applicable != other.aim_course_not_applicable) return false
        if (aim_of_the_course != other.aim_of_the_course) return false
        if (alt_tag != other.alt_tag) return false
        if (alternate_mail != other.alternate_mail) return false
        if (application_number != other.application_number) return false
        if (application_type != other.application_type) return false
        if (approval_status != other.approval_status) return false
        if (approval_validity != other.approval_validity) return false
        if (awarded_by != other.awarded_by) return false
        if (awarded_by_id != other.awarded_by_id) return false
        if (banner_image_path != other.banner_image_path) return false
        if (batch_id != other.batch_id) return false
        if (batch_name != other.batch_name) return false
        if (bursary_explanation != other.bursary_explanation) return false
        // List equality is element by element and depends on order. [a, b] differs from [b, a],
        // and a null list differs from an empty list, so both the ordering and the
        // empty-versus-null outcome of whatever fills this field affect equality.
        if (bursary_fee_details != other.bursary_fee_details) return false
        if (bursary_percentage != other.bursary_percentage) return false
        if (bursary_type != other.bursary_type) return false
        if (bursary_type_id != other.bursary_type_id) return false
        if (business_unit_id != other.business_unit_id) return false
        if (ca_cid != other.ca_cid) return false
        if (canonical_tag != other.canonical_tag) return false
        if (certificate_doc_id != other.certificate_doc_id) return false
        if (certificate_name != other.certificate_name) return false
        if (certificate_upload_name != other.certificate_upload_name) return false
        if (certificate_upload_text != other.certificate_upload_text) return false
        // Same order rule as the other lists. The same role ids in a different order make two
        // records unequal.
        if (changed_role_id != other.changed_role_id) return false
        if (cid != other.cid) return false
        if (city != other.city) return false
        if (communication_language_description != other.communication_language_description) return false
        if (company_name != other.company_name) return false
        if (consent_confirmation != other.consent_confirmation) return false
        if (consent_terms != other.consent_terms) return false
        if (contact_number != other.contact_number) return false
        if (convocation_details != other.convocation_details) return false
        if (convocation_details_path != other.convocation_details_path) return false
        if (copy_remarks_mail != other.copy_remarks_mail) return false
        if (country_contact_code != other.country_contact_code) return false
        if (country_id != other.country_id) return false
        if (country_iso != other.country_iso) return false
        if (country_isq != other.country_isq) return false
        if (country_isq_code != other.country_isq_code) return false
        if (country_name != other.country_name) return false
        if (course_administrator != other.course_administrator) return false
        if (course_applications_id != other.course_applications_id) return false
        if (course_brochure != other.course_brochure) return false
        if (course_brochure_path != other.course_brochure_path) return false
        if (course_category_id != other.course_category_id) return false
        if (course_code != other.course_code) return false
        if (course_image_path != other.course_image_path) return false
        if (course_introduction != other.course_introduction) return false
        if (course_leader != other.course_leader) return false
        if (course_name != other.course_name) return false
        if (course_overview != other.course_overview) return false
        if (course_period != other.course_period) return false
        if (course_reason != other.course_reason) return false
        if (course_specification != other.course_specification) return false
        if (course_specification_path != other.course_specification_path) return false
        if (course_specification_path_id != other.course_specification_path_id) return false
        if (course_team != other.course_team) return false
        // Each element is compared with CoursesEnrolled's own equals. Deep equality here therefore
        // depends on how that type defines equals; with identity equality, two separately built
        // lists would never match.
        if (courses_enrolled != other.courses_enrolled) return false
        // creartedon, created_at, createdby and createdon are four separate properties, and each
        // is compared on its own. Matching one says nothing about the others.
        if (creartedon != other.creartedon) return false
        if (created_at != other.created_at) return false
        if (created_by != other.created_by) return false
        if (createdby != other.createdby) return false
        if (createdon != other.createdon) return false
        if (credit_value != other.credit_value) return false
        if (current_company != other.current_company) return false
        if (current_designation != other.current_designation) return false
        if (currently_working != other.currently_working) return false
        // deleted is a plain Int, so a record whose deleted value differs is unequal even if every
        // other field matches. Equality here is about the full data, not about which user the
        // record belongs to.
        if (deleted != other.deleted) return false
        if (deleted_at != other.deleted_at) return false
        if (deleted_by != other.deleted_by) return false
        if (deletedon != other.deletedon) return false
        if (depending_cid != other.depending_cid) return false
        if (deviation != other.deviation) return false
        if (discount != other.discount) return false
        if (dob != other.dob) return false
        if (documents_required_id != other.documents_required_id) return false
        if (ects_credit != other.ects_credit) return false
        if (eligibility_requirements != other.eligibility_requirements) return false
        // The token is part of equality. Two snapshots of the same user taken before and after the
        // token changes compare unequal.
        if (email_verification_token != other.email_verification_token) return false
        if (email_verified_at != other.email_verified_at) return false
        if (emergency_contact_code != other.emergency_contact_code) return false
        if (emergency_contact_name != other.emergency_contact_name) return false
        if (emergency_contact_number != other.emergency_contact_number) return false
        if (emergency_iso != other.emergency_iso) return false
        if (employer_name != other.employer_name) return false
        if (enroll_time != other.enroll_time) return false
        if (enroll_time_id != other.enroll_time_id) return false
        if (exempted_courses != other.exempted_courses) return false
        if (exemption_explanation != other.exemption_explanation) return false
        if (exemption_type != other.exemption_type) return false
        if (exemption_type_id != other.exemption_type_id) return false
        if (expectation != other.expectation) return false
        if (expiry_date != other.expiry_date) return false
        if (ext_qualification_id != other.ext_qualification_id) return false
        if (ext_work_id != other.ext_work_id) return false
        if (external_course_id != other.external_course_id) return false
        if (external_uid != other.external_uid) return false
        if (facebook_profile != other.facebook_profile) return false
        if (fact_sheet != other.fact_sheet) return false
        if (fact_sheet_path != other.fact_sheet_path) return false
        if (fee_path != other.fee_path) return false
        if (first_name != other.first_name) return false
        if (fk_certificate_type_id != other.fk_certificate_type_id) return false
        if (fk_communication_language_id != other.fk_communication_language_id) return false
        if (fk_course_structure_id != other.fk_course_structure_id) return false
        if (fk_credit_framework_id != other.fk_credit_framework_id) return false
        if (fk_language_id != other.fk_language_id) return false
        if (fk_level_id != other.fk_level_id) return false
        if (fk_level_of_qualification_id != other.fk_level_of_qualification_id) return false
        if (fk_professional_certification_course_id != other.fk_professional_certification_course_id) return false
        if (fk_type_of_qualification_id != other.fk_type_of_qualification_id) return false
        if (fund != other.fund) return false
        if (fund_id != other.fund_id) return false
        if (gender != other.gender) return false
        if (grade != other.grade) return false
        if (grade_doc_id != other.grade_doc_id) return false
        if (grade_id != other.grade_id) return false
        if (grade_marks != other.grade_marks) return false
        if (grade_name != other.grade_name) return false
        if (grade_upload_name != other.grade_upload_name) return false
        if (grade_upload_text != other.grade_upload_text) return false
        if (grae_id != other.grae_id) return false
        if (has_discussions != other.has_discussions) return false
        if (high_qal_id != other.high_qal_id) return false
        // id is only one field among many, and it is typed Any?. Equal ids alone never make two
        // records equal; every other check must also pass.
        if (id != other.id) return false
        if (industry != other.industry) return false
        if (industry_id != other.industry_id) return false
        if (interview != other.interview) return false
        if (is_certificate != other.is_certificate) return false
        if (is_edit_approve != other.is_edit_approve) return false
        if (is_email_verified != other.is_email_verified) return false
        if (is_file != other.is_file) return false
        if (is_marksheet != other.is_marksheet) return false
        if (is_premium != other.is_premium) return false
        if (is_professional_certification_mandatory != other.is_professional_certification_mandatory) return false
        if (is_short_course != other.is_short_course) return false
        if (is_system_generated_code != other.is_system_generated_code) return false
        if (job_title != other.job_title) return false
        if (last_name != other.last_name) return false
        if (learning_journey != other.learning_journey) return false
        if (linkedin_profile != other.linkedin_profile) return false
        if (mail != other.mail) return false
        if (marital_status != other.marital_status) return false
        if (mba_course != other.mba_course) return false
        if (meta_description != other.meta_description) return false
        if (meta_title != other.meta_title) return false
        if (module_code != other.module_code) return false
        if (months_exp != other.months_exp) return false
        if (no_of_credit_hours != other.no_of_credit_hours) return false
        if (office_contact_code != other.office_contact_code) return false
        if (office_iso != other.office_iso) return false
        if (office_tel_number != other.office_tel_number) return false
        if (oldgrade_id != other.oldgrade_id) return false
        if (oldindustry_id != other.oldindustry_id) return false
        if (oldlms_qual_name != other.oldlms_qual_name) return false
        if (partner_body_id != other.partner_body_id) return false
        if (partner_universities != other.partner_universities) return false
        if (passport_file != other.passport_file) return false
        if (payment_plan != other.payment_plan) return false
        if (payment_remarks != other.payment_remarks) return false
        if (payment_type != other.payment_type) return false
        if (pg_certification != other.pg_certification) return false
        if (pg_diploma != other.pg_diploma) return false
        if (phone_iso != other.phone_iso) return false
        if (plan_details != other.plan_details) return false
        if (position != other.position) return false
        if (postcode != other.postcode) return false
        if (premium_changed_date != other.premium_changed_date) return false
        if (profile_completion != other.profile_completion) return false
        if (profile_pic != other.profile_pic) return false
        if (proof_expiry != other.proof_expiry) return false
        if (proof_num != other.proof_num) return false
        if (proof_type_id != other.proof_type_id) return false
        if (qa_submittedon != other.qa_submittedon) return false
        if (qual_name != other.qual_name) return false
        if (qualification_name != other.qualification_name) return false
        if (reason_to_join != other.reason_to_join) return false
        if (released_at != other.released_at) return false
        if (remarks != other.remarks) return false
        if (residence_id != other.residence_id) return false
        if (residence_name != other.residence_name) return false
        if (resume_upload_text != other.resume_upload_text) return false
        if (rm != other.rm) return false
        if (role_id != other.role_id) return false
        if (sample_certificate_path != other.sample_certificate_path) return false
        if (sample_video_path != other.sample_video_path) return false
        if (slug != other.slug) return false
        if (source != other.source) return false
        if (state_id != other.state_id) return false
        // status is compared like any other field, so a status change alone is enough to make an
        // older and a newer snapshot unequal.
        if (status != other.status) return false
        if (system_generated_course_code != other.system_generated_course_code) return false
        if (target_audiance != other.target_audiance) return false
        if (target_audience_icons != other.target_audience_icons) return false
        if (target_audience_not_applicable != other.target_audience_not_applicable) return false
        if (total_credits_exempted != other.total_credits_exempted) return false
        if (twitter_profile != other.twitter_profile) return false
        if (uid != other.uid) return false
        if (uk_credit != other.uk_credit) return false
        if (univ_award_body != other.univ_award_body) return false
        if (updated_at != other.updated_at) return false
        if (updated_by != other.updated_by) return false
        if (updatedon != other.updatedon) return false
        if (user_country_id != other.user_country_id) return false
        if (user_id != other.user_id) return false
        if (user_passport != other.user_passport) return false
        if (user_photo != other.user_photo) return false
        if (user_qualification_details_id != other.user_qualification_details_id) return false
        if (user_resume != other.user_resume) return false
        if (user_role_id != other.user_role_id) return false
        if (user_updated_on != other.user_updated_on) return false
        if (user_work_details_id != other.user_work_details_id) return false
        if (website_card_content != other.website_card_content) return false
        if (website_flip_card_content != other.website_flip_card_content) return false
        if (website_image_path != other.website_image_path) return false
        if (weekly_hours != other.weekly_hours) return false
        if (within_approved_scheme != other.within_approved_scheme) return false
        if (work_doc_id != other.work_doc_id) return false
        if (work_end_month != other.work_end_month) return false
        if (work_end_year != other.work_end_year) return false
        if (work_experience != other.work_experience) return false
        if (work_start_month != other.work_start_month) return false
        if (work_start_year != other.work_start_year) return false
        if (work_upload_text != other.work_upload_text) return false
        if (working_company != other.working_company) return false
        if (year_of_passing != other.year_of_passing) return false
        if (years_exp != other.years_exp) return false

        // Reached only when every listed field matched. Two independently built instances holding
        // the same values therefore count as equal, which is what lets them work as keys or set
        // members together with a matching hashCode.
        return true
    }

}
