/*
 * Defines UserDetail, an immutable holder for one user's profile, course application and work
 * details, kept entirely in constructor properties. The class replaces the data class equals and
 * toString with hand-written bodies, while hashCode is still generated by the data class from the
 * same constructor properties. equals compares the properties in declaration order and returns
 * false at the first mismatch. toString builds one labelled string from every property on each
 * call. Nested values of type CoursesEnrolled, Rm and UserPhoto are compared and printed through
 * their own equals and toString, so those classes decide part of both results.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.userdetails

/**
 * Profile details of a user, including course application, work, photo and resume data.
 *
 * Holds one user's profile and application record as a flat set of properties. Many fields are
 * typed Any? rather than a concrete type, so callers must check the runtime type before using
 * them. The non-null Int and Boolean fields always carry a value, so a 0 or false here cannot be
 * told apart from a value that was never set.
 *
 * Every constructor parameter is a property, so equals, hashCode, toString, copy and the
 * componentN functions cover all of them in declaration order. Reordering parameters changes what
 * positional constructor calls and destructuring bind to, and with this many fields of the same
 * type such a swap still compiles. None of the parameters has a default, so every construction
 * must supply each one, including the non-null Int and Boolean fields. Fields typed Any? carry no
 * type information, so each reader must check or cast the value and handle null itself. The list
 * fields can be null, and courses_enrolled can also hold null entries, so callers must handle both
 * a missing list and a missing element. Property names stay exactly as written, including
 * creartedon, grae_id and target_audiance.
 *
 * Every property is a constructor parameter with no default, so each construction must pass all of
 * them. The equals, hashCode, toString, copy and componentN functions cover every
 * property in declaration order, so inserting or reordering a parameter shifts the componentN
 * positions that destructuring relies on. toString prints every value, including mail, dob,
 * proof_num and email_verification_token. Properties typed Any? give no static type, so readers
 * must check and cast before use. The same holds for the elements of bursary_fee_details,
 * deviation and interview. Properties such as approval_status, contact_number, rm and user_photo
 * are nullable, so Kotlin readers must check them for null. Two sets of fields overlap: creartedon,
 * created_at and createdon, and updatedon, updated_at and user_updated_on. They are separate
 * fields with different types, so setting one does not update the others.
 *
 * Holds every property in the primary constructor with no default values, so each call must pass
 * all of them, and the non-null Int and Boolean fields cannot
 * receive null. Because it is a data class, equals, hashCode, toString, copy and the componentN
 * functions cover every property in declaration order. Inserting or reordering a property
 * therefore shifts every positional constructor call and destructuring use after it. Properties
 * typed Any? carry no type information, so a reader must check and cast the value before use, and
 * equality on them falls back to each value's own equals. The List fields compare element by
 * element. Names are kept exactly as declared, including snake_case and spellings like creartedon
 * and grae_id. Renaming one changes named-argument call sites and toString output.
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
    val courses_enrolled: List<CoursesEnrolled?>?,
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
    val partner_body_id: String?,
    val partner_universities: Any?,
    val passport_file: Any?,
    val payment_plan: Int,
    val payment_remarks: Any?,
    val payment_type: String?,
    val pg_certification: String?,
    val pg_diploma: String?,
    val phone_iso: String?,
    val plan_details: Any?,
    val position: String?,
    val postcode: Any?,
    val premium_changed_date: Any?,
    val profile_completion: Int,
    val profile_pic: String?,
    val proof_expiry: String?,
    val proof_num: String?,
    val proof_type_id: Int,
    val qa_submittedon: Any?,
    val qual_name: String?,
    val qualification_name: String?,
    val reason_to_join: String?,
    val released_at: Any?,
    val remarks: String?,
    val residence_id: Int,
    val residence_name: String?,
    val resume_upload_text: Any?,
    val rm: Rm?,
    val role_id: Any?,
    val sample_certificate_path: String?,
    val sample_video_path: Any?,
    val slug: String?,
    val source: String?,
    val state_id: Any?,
    val status: Any?,
    val system_generated_course_code: String?,
    val target_audiance: Any?,
    val target_audience_icons: String?,
    val target_audience_not_applicable: Int,
    val total_credits_exempted: Any?,
    val twitter_profile: Any?,
    val uid: Int,
    val uk_credit: Int,
    val univ_award_body: String?,
    val updated_at: Any?,
    val updated_by: Int,
    val updatedon: String?,
    val user_country_id: Int,
    val user_id: Any?,
    val user_passport: Any?,
    val user_photo: UserPhoto?,
    val user_qualification_details_id: Int,
    val user_resume: Any?,
    val user_role_id: String?,
    val user_updated_on: String?,
    val user_work_details_id: Int,
    val website_card_content: Any?,
    val website_flip_card_content: Any?,
    val website_image_path: Any?,
    val weekly_hours: String?,
    val within_approved_scheme: Boolean,
    val work_doc_id: Any?,
    val work_end_month: Any?,
    val work_end_year: Any?,
    val work_experience: String?,
    val work_start_month: Any?,
    val work_start_year: Any?,
    val work_upload_text: Any?,
    val working_company: Any?,
    val year_of_passing: Any?,
    val years_exp: Any?,
) {
    // Replaces the equals the data class would otherwise generate. Each property of this object is
    // compared with the same property of other, and the first difference returns false. Two
    // records that differ in academic_courses cost one check, while two equal records cost one
    // check per property. hashCode is still generated from every constructor property, so this
    // chain must list every property for equal objects to keep equal hash codes.
    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut: x.equals(x) returns true before any property is read, so
        // comparing a record with itself does no per-property work.
        if (this === other) return true
        // The is-check rejects null and every value that is not a UserDetail. After it, Kotlin
        // smart-casts other to UserDetail, so the other.property reads below compile without an
        // explicit cast. A data class cannot be declared open, so only a UserDetail gets past this
        // line.
        if (other !is UserDetail) return false

        // For nullable properties, a != b is false when both sides are null and true when exactly
        // one is null. Otherwise it is the negation of a.equals(b). An Any? property therefore
        // compares by the runtime type of its value: Int 1 and Long 1L differ, and so do Int 1 and
        // Double 1.0. Two records built from the same data can be unequal if their sources
        // produced different numeric types.
        if (academic_courses != other.academic_courses) return false
        if (additional_doc_upload_text != other.additional_doc_upload_text) return false
        if (address_line1 != other.address_line1) return false
        if (address_line2 != other.address_line2) return false
        if (admin_name != other.admin_name) return false
        // Int properties compare as plain numbers with no null case. An admission_decision_id of 3
        // against 3 passes, while 3 against 4 returns false here and skips every later check.
        if (admission_decision_id != other.admission_decision_id) return false
        if (admission_route_id != other.admission_route_id) return false
        if (aim_course_not_applicable != other.aim_course_not_applicable) return false
        if (aim_of_the_course != other.aim_of_the_course) return false
        if (alt_tag != other.alt_tag) return false
        if (alternate_mail != other.alternate_mail) return false
        // String? properties compare by exact content and case, so "A1" and "a1" are unequal, and
        // null is unequal to any string.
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
        // A list is equal to another only if both have the same size and equal elements at the
        // same positions. So [1, 2] and [2, 1] differ, and a null list differs from an empty list.
        // Two separate list instances with the same contents compare equal.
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
        // changed_role_id is a List<Int>?, so [3, 5] equals another [3, 5] even when the two lists
        // are separate objects, while [3] differs from [3, 3].
        if (changed_role_id != other.changed_role_id) return false
        if (cid != other.cid) return false
        if (city != other.city) return false
        if (communication_language_description != other.communication_language_description) return false
        if (company_name != other.company_name) return false
        // Boolean properties hold only true or false. A mismatch such as consent_confirmation true
        // against false is decided here, with no null handling.
        if (consent_confirmation != other.consent_confirmation) return false
        if (consent_terms != other.consent_terms) return false
        // contact_number is compared as raw text with no normalisation, so "12 34" and "1234" are
        // unequal.
        if (contact_number != other.contact_number) return false
        if (convocation_details != other.convocation_details) return false
        if (convocation_details_path != other.convocation_details_path) return false
        if (copy_remarks_mail != other.copy_remarks_mail) return false
        if (country_contact_code != other.country_contact_code) return false
        if (country_id != other.country_id) return false
        // country_iso is Any?, so it passes only when the two runtime values' equals accept each
        // other. The String "GB" against a value of any other type holding the same letters
        // returns false. The neighbouring country_isq is String?, so it always compares as text.
        if (country_iso != other.country_iso) return false
        if (country_isq != other.country_isq) return false
        if (country_isq_code != other.country_isq_code) return false
        if (country_name != other.country_name) return false
        if (course_administrator != other.course_administrator) return false
        if (course_applications_id != other.course_applications_id) return false
        if (course_brochure != other.course_brochure) return false
        if (course_brochure_path != other.course_brochure_path) return false
        if (course_category_id != other.course_category_id) return false
        // The course_ properties mix types. course_code, course_name and course_period are
        // String?, while course_overview, course_introduction and course_specification are Any?.
        // course_specification_path is String? but course_specification_path_id is Any?, so the
        // runtime-type rule above applies only to the Any? ones.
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
        // courses_enrolled is compared list to list and then element to element. A null entry
        // matches only a null entry at the same index. Two non-null entries match only when
        // CoursesEnrolled's own equals says so, so that class decides whether two separately built
        // enrolments count as equal.
        if (courses_enrolled != other.courses_enrolled) return false
        // creartedon, created_at and createdon are checked one after another as separate
        // properties. Two records that agree on creartedon but differ in created_at are unequal.
        // creartedon is String?, while the other two are Any?.
        if (creartedon != other.creartedon) return false
        if (created_at != other.created_at) return false
        // created_by is an Int, but createdby on the next line is Any?. A null in createdby passes
        // only against null, while created_by always holds a number.
        if (created_by != other.created_by) return false
        if (createdby != other.createdby) return false
        if (createdon != other.createdon) return false
        if (credit_value != other.credit_value) return false
        if (current_company != other.current_company) return false
        if (current_designation != other.current_designation) return false
        if (currently_working != other.currently_working) return false
        // deleted is an Int, while deleted_at, deleted_by and deletedon are nullable. Two records
        // can match on deleted and still be unequal through any of the three checks that follow.
        if (deleted != other.deleted) return false
        if (deleted_at != other.deleted_at) return false
        if (deleted_by != other.deleted_by) return false
        if (deletedon != other.deletedon) return false
        if (depending_cid != other.depending_cid) return false
        // deviation holds Any? elements. Two lists with the same values in the same order still
        // differ when one element is an Int and the matching element is a Long.
        if (deviation != other.deviation) return false
        if (discount != other.discount) return false
        // dob is compared as text, so two strings naming the same date in different formats are
        // unequal.
        if (dob != other.dob) return false
        if (documents_required_id != other.documents_required_id) return false
        if (ects_credit != other.ects_credit) return false
        if (eligibility_requirements != other.eligibility_requirements) return false
        // email_verification_token takes part in equality like every other String? property, so
        // two records that differ only in this token are unequal.
        if (email_verification_token != other.email_verification_token) return false
        if (email_verified_at != other.email_verified_at) return false
        if (emergency_contact_code != other.emergency_contact_code) return false
        if (emergency_contact_name != other.emergency_contact_name) return false
        if (emergency_contact_number != other.emergency_contact_number) return false
        if (emergency_iso != other.emergency_iso) return false
        if (employer_name != other.employer_name) return false
        // enroll_time is text and enroll_time_id is a number, and each is checked separately. A
        // matching enroll_time_id with different enroll_time text still returns false.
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
        // Six of the fk_ properties are Int. fk_communication_language_id, fk_level_id and
        // fk_professional_certification_course_id are Any?, so the null and runtime-type rules
        // apply to those three only.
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
        // grae_id is checked separately from grade_id above. A record with grade_id set and
        // grae_id null is unequal to one with the reverse, even if the two values match.
        if (grae_id != other.grae_id) return false
        if (has_discussions != other.has_discussions) return false
        if (high_qal_id != other.high_qal_id) return false
        // id is Any?, so its equality depends on the runtime type: Int 5 and Double 5.0 are
        // unequal, and the String "5" differs from both.
        if (id != other.id) return false
        if (industry != other.industry) return false
        if (industry_id != other.industry_id) return false
        // interview follows the same list rules as deviation and bursary_fee_details: order
        // matters, and a null list differs from an empty one.
        if (interview != other.interview) return false
        // The is_ properties mix types. is_edit_approve, is_email_verified, is_premium,
        // is_short_course and is_system_generated_code are Int. is_certificate, is_file,
        // is_marksheet and is_professional_certification_mandatory are Any?, so in those four an
        // Int 1 differs from a Boolean true.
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
        // no_of_credit_hours and total_credits_exempted are Any?, while credit_value, ects_credit
        // and uk_credit are Int. Among the credit properties, only the Any? pair can be null or
        // hold a non-number.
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
        // phone_iso is String?, while country_iso, office_iso and emergency_iso are Any?, so only
        // phone_iso is certain to compare as text.
        if (phone_iso != other.phone_iso) return false
        if (plan_details != other.plan_details) return false
        if (position != other.position) return false
        if (postcode != other.postcode) return false
        if (premium_changed_date != other.premium_changed_date) return false
        // profile_completion compares as an exact Int, so 80 and 81 differ. No rounding or range
        // check is applied here.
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
        // rm is nullable: both sides null passes, exactly one null fails, and otherwise the result
        // is whatever Rm's equals returns.
        if (rm != other.rm) return false
        if (role_id != other.role_id) return false
        if (sample_certificate_path != other.sample_certificate_path) return false
        if (sample_video_path != other.sample_video_path) return false
        if (slug != other.slug) return false
        if (source != other.source) return false
        if (state_id != other.state_id) return false
        // status is Any?, so a status held as Int 1 is unequal to one held as the String "1".
        if (status != other.status) return false
        if (system_generated_course_code != other.system_generated_course_code) return false
        if (target_audiance != other.target_audiance) return false
        if (target_audience_icons != other.target_audience_icons) return false
        if (target_audience_not_applicable != other.target_audience_not_applicable) return false
        if (total_credits_exempted != other.total_credits_exempted) return false
        if (twitter_profile != other.twitter_profile) return false
        // uid is an Int and user_id further down is Any?, and the two are compared independently.
        // Equal uid values do not make two records equal when user_id differs.
        if (uid != other.uid) return false
        if (uk_credit != other.uk_credit) return false
        if (univ_award_body != other.univ_award_body) return false
        // updated_at, updatedon and user_updated_on are three separate checks with different
        // types. Records that match on one of them and differ on another are unequal.
        if (updated_at != other.updated_at) return false
        if (updated_by != other.updated_by) return false
        if (updatedon != other.updatedon) return false
        if (user_country_id != other.user_country_id) return false
        if (user_id != other.user_id) return false
        if (user_passport != other.user_passport) return false
        // Like rm, user_photo is equal when both sides are null and otherwise depends on
        // UserPhoto's own equals once both sides are non-null.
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
        // within_approved_scheme is the last Boolean checked. The others are consent_confirmation,
        // consent_terms, copy_remarks_mail and has_discussions.
        if (within_approved_scheme != other.within_approved_scheme) return false
        if (work_doc_id != other.work_doc_id) return false
        // The work start and end month and year properties are Any?, so a month held as Int 3 is
        // unequal to one held as the String "3".
        if (work_end_month != other.work_end_month) return false
        if (work_end_year != other.work_end_year) return false
        if (work_experience != other.work_experience) return false
        if (work_start_month != other.work_start_month) return false
        if (work_start_year != other.work_start_year) return false
        if (work_upload_text != other.work_upload_text) return false
        if (working_company != other.working_company) return false
        if (year_of_passing != other.year_of_passing) return false
        // years_exp is the last property in declaration order. The checks could run in any order
        // and give the same result; only the point at which a mismatch returns would change.
        if (years_exp != other.years_exp) return false

        // Reaching this line means every listed property matched. A property added to the
        // constructor but not to this chain would be ignored by equals yet still feed the
        // generated hashCode. Two objects could then be equal with different hash codes, which
        // breaks lookups in HashMap keys and HashSet members.
        return true
    }

    // Replaces the data class toString with one template that labels each property and its value.
    // The labels are literal text, so renaming a property keeps the old label in the output until
    // the label here is edited too. A new constructor property appears in the output only once it
    // is added to this template.
    override fun toString(): String {
        // Each $name calls the value's toString, and null prints as null. Strings are not quoted,
        // so a course_code of X1 prints as course_code=X1, and a value containing ", " cannot be
        // told apart from the next field when the output is parsed. Lists print in brackets, such
        // as [1, 2], and nested values use their own toString. The whole string is rebuilt on
        // every call.
        return "UserDetail(academic_courses=$academic_courses, additional_doc_upload_text=$additional_doc_upload_text, address_line1=$address_line1, address_line2=$address_line2, admin_name=$admin_name, admission_decision_id=$admission_decision_id, admission_route_id=$admission_route_id, aim_course_not_applicable=$aim_course_not_applicable, aim_of_the_course=$aim_of_the_course, alt_tag=$alt_tag, alternate_mail=$alternate_mail, application_number=$application_number, application_type=$application_type, approval_status=$approval_status, approval_validity=$approval_validity, awarded_by=$awarded_by, awarded_by_id=$awarded_by_id, banner_image_path=$banner_image_path, batch_id=$batch_id, batch_name=$batch_name, bursary_explanation=$bursary_explanation, bursary_fee_details=$bursary_fee_details, bursary_percentage=$bursary_percentage, bursary_type=$bursary_type, bursary_type_id=$bursary_type_id, business_unit_id=$business_unit_id, ca_cid=$ca_cid, canonical_tag=$canonical_tag, certificate_doc_id=$certificate_doc_id, certificate_name=$certificate_name, certificate_upload_name=$certificate_upload_name, certificate_upload_text=$certificate_upload_text, changed_role_id=$changed_role_id, cid=$cid, city=$city, communication_language_description=$communication_language_description, company_name=$company_name, consent_confirmation=$consent_confirmation, consent_terms=$consent_terms, contact_number=$contact_number, convocation_details=$convocation_details, convocation_details_path=$convocation_details_path, copy_remarks_mail=$copy_remarks_mail, country_contact_code=$country_contact_code, country_id=$country_id, country_iso=$country_iso, country_isq=$country_isq, country_isq_code=$country_isq_code, country_name=$country_name, course_administrator=$course_administrator, course_applications_id=$course_applications_id, course_brochure=$course_brochure, course_brochure_path=$course_brochure_path, course_category_id=$course_category_id, course_code=$course_code, course_image_path=$course_image_path, course_introduction=$course_introduction, course_leader=$course_leader, course_name=$course_name, course_overview=$course_overview, course_period=$course_period, course_reason=$course_reason, course_specification=$course_specification, course_specification_path=$course_specification_path, course_specification_path_id=$course_specification_path_id, course_team=$course_team, courses_enrolled=$courses_enrolled, creartedon=$creartedon, created_at=$created_at, created_by=$created_by, createdby=$createdby, createdon=$createdon, credit_value=$credit_value, current_company=$current_company, current_designation=$current_designation, currently_working=$currently_working, deleted=$deleted, deleted_at=$deleted_at, deleted_by=$deleted_by, deletedon=$deletedon, depending_cid=$depending_cid, deviation=$deviation, discount=$discount, dob=$dob, documents_required_id=$documents_required_id, ects_credit=$ects_credit, eligibility_requirements=$eligibility_requirements, email_verification_token=$email_verification_token, email_verified_at=$email_verified_at, emergency_contact_code=$emergency_contact_code, emergency_contact_name=$emergency_contact_name, emergency_contact_number=$emergency_contact_number, emergency_iso=$emergency_iso, employer_name=$employer_name, enroll_time=$enroll_time, enroll_time_id=$enroll_time_id, exempted_courses=$exempted_courses, exemption_explanation=$exemption_explanation, exemption_type=$exemption_type, exemption_type_id=$exemption_type_id, expectation=$expectation, expiry_date=$expiry_date, ext_qualification_id=$ext_qualification_id, ext_work_id=$ext_work_id, external_course_id=$external_course_id, external_uid=$external_uid, facebook_profile=$facebook_profile, fact_sheet=$fact_sheet, fact_sheet_path=$fact_sheet_path, fee_path=$fee_path, first_name=$first_name, fk_certificate_type_id=$fk_certificate_type_id, fk_communication_language_id=$fk_communication_language_id, fk_course_structure_id=$fk_course_structure_id, fk_credit_framework_id=$fk_credit_framework_id, fk_language_id=$fk_language_id, fk_level_id=$fk_level_id, fk_level_of_qualification_id=$fk_level_of_qualification_id, fk_professional_certification_course_id=$fk_professional_certification_course_id, fk_type_of_qualification_id=$fk_type_of_qualification_id, fund=$fund, fund_id=$fund_id, gender=$gender, grade=$grade, grade_doc_id=$grade_doc_id, grade_id=$grade_id, grade_marks=$grade_marks, grade_name=$grade_name, grade_upload_name=$grade_upload_name, grade_upload_text=$grade_upload_text, grae_id=$grae_id, has_discussions=$has_discussions, high_qal_id=$high_qal_id, id=$id, industry=$industry, industry_id=$industry_id, interview=$interview, is_certificate=$is_certificate, is_edit_approve=$is_edit_approve, is_email_verified=$is_email_verified, is_file=$is_file, is_marksheet=$is_marksheet, is_premium=$is_premium, is_professional_certification_mandatory=$is_professional_certification_mandatory, is_short_course=$is_short_course, is_system_generated_code=$is_system_generated_code, job_title=$job_title, last_name=$last_name, learning_journey=$learning_journey, linkedin_profile=$linkedin_profile, mail=$mail, marital_status=$marital_status, mba_course=$mba_course, meta_description=$meta_description, meta_title=$meta_title, module_code=$module_code, months_exp=$months_exp, no_of_credit_hours=$no_of_credit_hours, office_contact_code=$office_contact_code, office_iso=$office_iso, office_tel_number=$office_tel_number, oldgrade_id=$oldgrade_id, oldindustry_id=$oldindustry_id, oldlms_qual_name=$oldlms_qual_name, partner_body_id=$partner_body_id, partner_universities=$partner_universities, passport_file=$passport_file, payment_plan=$payment_plan, payment_remarks=$payment_remarks, payment_type=$payment_type, pg_certification=$pg_certification, pg_diploma=$pg_diploma, phone_iso=$phone_iso, plan_details=$plan_details, position=$position, postcode=$postcode, premium_changed_date=$premium_changed_date, profile_completion=$profile_completion, profile_pic=$profile_pic, proof_expiry=$proof_expiry, proof_num=$proof_num, proof_type_id=$proof_type_id, qa_submittedon=$qa_submittedon, qual_name=$qual_name, qualification_name=$qualification_name, reason_to_join=$reason_to_join, released_at=$released_at, remarks=$remarks, residence_id=$residence_id, residence_name=$residence_name, resume_upload_text=$resume_upload_text, rm=$rm, role_id=$role_id, sample_certificate_path=$sample_certificate_path, sample_video_path=$sample_video_path, slug=$slug, source=$source, state_id=$state_id, status=$status, system_generated_course_code=$system_generated_course_code, target_audiance=$target_audiance, target_audience_icons=$target_audience_icons, target_audience_not_applicable=$target_audience_not_applicable, total_credits_exempted=$total_credits_exempted, twitter_profile=$twitter_profile, uid=$uid, uk_credit=$uk_credit, univ_award_body=$univ_award_body, updated_at=$updated_at, updated_by=$updated_by, updatedon=$updatedon, user_country_id=$user_country_id, user_id=$user_id, user_passport=$user_passport, user_photo=$user_photo, user_qualification_details_id=$user_qualification_details_id, user_resume=$user_resume, user_role_id=$user_role_id, user_updated_on=$user_updated_on, user_work_details_id=$user_work_details_id, website_card_content=$website_card_content, website_flip_card_content=$website_flip_card_content, website_image_path=$website_image_path, weekly_hours=$weekly_hours, within_approved_scheme=$within_approved_scheme, work_doc_id=$work_doc_id, work_end_month=$work_end_month, work_end_year=$work_end_year, work_experience=$work_experience, work_start_month=$work_start_month, work_start_year=$work_start_year, work_upload_text=$work_upload_text, working_company=$working_company, year_of_passing=$year_of_passing, years_exp=$years_exp)"
    }
}
