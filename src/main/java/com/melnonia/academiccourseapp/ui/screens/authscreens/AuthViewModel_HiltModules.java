/*
 * Registers AuthViewModel with Hilt's view model lookup: BindsModule maps the instance under its
 * fully qualified class name, and KeyModule adds that same name to the key set. The two string
 * literals must be kept identical so the key matches the map entry.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel";
    }
  }
}
