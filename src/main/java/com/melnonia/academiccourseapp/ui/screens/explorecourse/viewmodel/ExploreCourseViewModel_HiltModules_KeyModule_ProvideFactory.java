/*
 * Supplies KeyModule's key string to Dagger as a Factory. get and the static provide both return
 * KeyModule.provide() passed through checkNotNullFromProvides, which throws if that method
 * returned null.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreCourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExploreCourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExploreCourseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class keeps one shared factory, created by the JVM when create first touches
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ExploreCourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreCourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
