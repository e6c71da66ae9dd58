/*
 * Registers ExploreCourseViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class's full name to a key set, and BindsModule puts the view model into a
 * map under that same string. Both literals equal the class's full name; keep them identical if
 * the class moves.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExploreCourseViewModel_HiltModules {
  private ExploreCourseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel")
    public abstract ViewModel binds(ExploreCourseViewModel vm);
  }
}
