/*
 * Holds one user's profile record as Gson turns it from JSON, with each property bound to its
 * snake_case key through SerializedName. Nothing here runs logic: the class only carries values
 * for other code to read, and data-class equality, hashing and copy cover every field listed.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively rather than through the constructor, so a key that is
 * absent or sent as JSON null leaves the property null despite its non-null Kotlin type, and the
 * first read of it throws NullPointerException. Properties typed Any take whatever JSON shape
 * arrives: a number becomes Double, an object a map, an array a list, and text a String. Int
 * properties fail parsing when the payload sends a non-numeric string there. For example,
 * "is_email_verified": 1 yields isEmailVerified = 1, kept as Int and not Boolean.
 */
data class UserDetails(
    @SerializedName("address_line1")
    val addressLine1: String,
    @SerializedName("address_line2")
    val addressLine2: Any,
    @SerializedName("alternate_mail")
    val alternateMail: Any,
    @SerializedName("changed_role_id")
    val changedRoleId: List<Int>,
    @SerializedName("cid")
    val cid: Int,
    @SerializedName("city")
    val city: String,
    @SerializedName("consent_confirmation")
    val consentConfirmation: Int,
    @SerializedName("consent_terms")
    val consentTerms: Int,
    @SerializedName("contact_number")
    val contactNumber: Any,
    @SerializedName("country_contact_code")
    val countryContactCode: String,
    @SerializedName("country_id")
    val countryId: Int,
    @SerializedName("createdon")
    val createdon: String,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("email_verification_token")
    val emailVerificationToken: Any,
    @SerializedName("email_verified_at")
    val emailVerifiedAt: Any,
    @SerializedName("emergency_contact_code")
    val emergencyContactCode: Any,
    @SerializedName("emergency_contact_name")
    val emergencyContactName: Any,
    @SerializedName("emergency_contact_number")
    val emergencyContactNumber: Any,
    @SerializedName("emergency_iso")
    val emergencyIso: Any,
    @SerializedName("exemption_explanation")
    val exemptionExplanation: Any,
    @SerializedName("exemption_type_id")
    val exemptionTypeId: Any,
    @SerializedName("external_uid")
    val externalUid: Int,
    @SerializedName("facebook_profile")
    val facebookProfile: Any,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("is_email_verified")
    val isEmailVerified: Int,
    @SerializedName("job_title")
    val jobTitle: Any,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("linkedin_profile")
    val linkedinProfile: Any,
    @SerializedName("mail")
    val mail: String,
    @SerializedName("marital_status")
    val maritalStatus: Any,
    @SerializedName("office_contact_code")
    val officeContactCode: Any,
    @SerializedName("office_iso")
    val officeIso: Any,
    @SerializedName("office_tel_number")
    val officeTelNumber: Any,
    @SerializedName("passport_file")
    val passportFile: Any,
    @SerializedName("phone_iso")
    val phoneIso: String,
    @SerializedName("position")
    val position: String,
    @SerializedName("postcode")
    val postcode: String,
    @SerializedName("profile_pic")
    val profilePic: Any,
    @SerializedName("proof_expiry")
    val proofExpiry: Any,
    @SerializedName("proof_num")
    val proofNum: Any,
    @SerializedName("proof_type_id")
    val proofTypeId: Any,
    @SerializedName("residence_id")
    val residenceId: Int,
    @SerializedName("resume_upload_text")
    val resumeUploadText: Any,
    @SerializedName("role_id")
    val roleId: Int,
    @SerializedName("state_id")
    val stateId: Any,
    @SerializedName("status")
    val status: String,
    @SerializedName("twitter_profile")
    val twitterProfile: Any,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("updatedon")
    val updatedon: String
)
