/*
 * A named list type of EducationalDetailsItem values, adding nothing beyond ArrayList.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.education

class EducationalDetails : ArrayList<EducationalDetailsItem>()
