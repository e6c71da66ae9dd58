/*
 * Recovery screen activity built on BaseActivity; its Compose content creates a navigation
 * controller that rememberNavController keeps across recompositions.
 */
package com.melnonia.academiccourseapp.ui.nads.activity

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import com.melnonia.academiccourseapp.base.BaseActivity

class RecoveryActivity : BaseActivity() {
    @Composable
    override fun BuildContent() {
        rememberNavController()
    }

    override fun setUpObserver() {
        TODO("Not yet implemented")
    }
}
