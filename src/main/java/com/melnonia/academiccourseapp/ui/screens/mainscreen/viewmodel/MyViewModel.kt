/*
 * Declares a view model that Hilt builds, passing CommonUseCase up to BaseViewModel and keeping
 * SampleUseCase in a private field.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.viewmodel

import com.melnonia.academiccourseapp.base.BaseViewModel
import com.melnonia.academiccourseapp.usecase.CommonUseCase
import com.melnonia.academiccourseapp.usecase.SampleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies both constructor arguments, so get instances from Hilt's view-model support rather
 * than constructing them directly.
 */
@HiltViewModel
class MyViewModel @Inject constructor(
    commonUseCase: CommonUseCase,
    private val sampleUseCase: SampleUseCase
) : BaseViewModel(commonUseCase) {
    fun check() {

    }
}
