/*
 * Dagger factory that hands out ModuleViewModel's key string through one shared instance.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ModuleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, keeping nulls out of the key set.
    return Preconditions.checkNotNullFromProvides(ModuleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialization-on-demand holder: the instance is built once, when create() first loads this
   * class.
   */
  private static final class InstanceHolder {
    private static final ModuleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModuleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
