/*
 * Wraps KeyModule.provide() as a Dagger Factory of the view model's key string, reusing one shared
 * factory instance. provide() runs the module's value through a null check that throws if the
 * module returns null.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscussionWebinarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiscussionWebinarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DiscussionWebinarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily the first time create() reads it, and class initialisation guarantees
   * a single instance across threads.
   */
  private static final class InstanceHolder {
    private static final DiscussionWebinarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscussionWebinarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
