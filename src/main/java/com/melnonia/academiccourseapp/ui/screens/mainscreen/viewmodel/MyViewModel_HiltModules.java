/*
 * Registers MyViewModel with Hilt's view-model lookup through two Dagger modules: BindsModule puts
 * the instance into a map keyed by the class's full name, and KeyModule adds that same name to the
 * key set.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyViewModel_HiltModules {
  private MyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.melnonia.academiccourseapp.ui.screens.mainscreen.viewmodel.MyViewModel")
    public abstract ViewModel binds(MyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melnonia.academiccourseapp.ui.screens.mainscreen.viewmodel.MyViewModel";
    }
  }
}
