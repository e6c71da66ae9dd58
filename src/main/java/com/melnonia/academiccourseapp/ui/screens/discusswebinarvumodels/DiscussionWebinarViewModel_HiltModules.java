/*
 * Registers DiscussionWebinarViewModel with Hilt's view model lookup: BindsModule binds the
 * instance into a map keyed by its fully qualified class name, and KeyModule contributes the same
 * name to the key set. If the package or class is renamed, both literals must change together so
 * the key still matches the map entry.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DiscussionWebinarViewModel_HiltModules {
  private DiscussionWebinarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel")
    public abstract ViewModel binds(DiscussionWebinarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel";
    }
  }
}
