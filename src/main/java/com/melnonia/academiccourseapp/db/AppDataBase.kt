/*
 * Declares the Room database that holds the app's six tables and hands out one DAO per table. Room
 * generates the concrete subclass and implements each abstract getter, so callers build one
 * instance through a Room builder and do every read and write through these DAOs.
 */
package com.melnonia.academiccourseapp.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melnonia.academiccourseapp.db.dao.CourseModuleDao
import com.melnonia.academiccourseapp.db.dao.CourseSubmissionDao
import com.melnonia.academiccourseapp.db.dao.EnrolledCourseDao
import com.melnonia.academiccourseapp.db.dao.ExploreCourseDao
import com.melnonia.academiccourseapp.db.dao.PaymentDao
import com.melnonia.academiccourseapp.db.dao.SampleDao
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.db.entity.CoursePaymentEntity
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.db.entity.SampleEntity

/**
 * Version 1 with exportSchema off means no schema JSON is written. Any change to an entity's
 * columns needs a version bump plus a migration or a destructive fallback, or Room refuses to open
 * the existing file.
 */
@Database(entities = [SampleEntity::class, ExploreCourseEntity::class, CourseSubmissionEntity::class, EnrolledCourseEntity::class, CoursePaymentEntity::class, CourseModuleEntity::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun sampleDao(): SampleDao
    abstract fun exploreCourseDao(): ExploreCourseDao
    abstract fun courseSubmissionDao(): CourseSubmissionDao
    abstract fun enrolledCourseDao(): EnrolledCourseDao
    abstract fun paymentDao(): PaymentDao
    abstract fun courseModuleDao(): CourseModuleDao

}
