/*
 * Registers ModuleViewModel with Hilt's view-model lookup: BindsModule binds the instance into a
 * map under the class's full name, and KeyModule adds that name to the key set.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ModuleViewModel_HiltModules {
  private ModuleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel")
    public abstract ViewModel binds(ModuleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel";
    }
  }
}
