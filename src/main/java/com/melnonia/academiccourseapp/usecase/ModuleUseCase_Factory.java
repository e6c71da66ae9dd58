/*
 * Creates ModuleUseCase objects from a ModuleRepository provider and a GetModule provider. get
 * resolves the repository, then GetModule, and hands both to newInstance, which holds the one
 * ModuleUseCase constructor call. create wraps the factory constructor so callers need not use
 * new.
 */
package com.melnonia.academiccourseapp.usecase;

import com.melnonia.academiccourseapp.repository.ModuleRepository;
import com.melnonia.academiccourseapp.ui.screens.mymodules.usecase.GetModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleUseCase_Factory implements Factory<ModuleUseCase> {
  private final Provider<ModuleRepository> moduleRepositoryProvider;

  private final Provider<GetModule> getModuleProvider;

  public ModuleUseCase_Factory(Provider<ModuleRepository> moduleRepositoryProvider,
      Provider<GetModule> getModuleProvider) {
    this.moduleRepositoryProvider = moduleRepositoryProvider;
    this.getModuleProvider = getModuleProvider;
  }

  @Override
  public ModuleUseCase get() {
    return newInstance(moduleRepositoryProvider.get(), getModuleProvider.get());
  }

  public static ModuleUseCase_Factory create(Provider<ModuleRepository> moduleRepositoryProvider,
      Provider<GetModule> getModuleProvider) {
    return new ModuleUseCase_Factory(moduleRepositoryProvider, getModuleProvider);
  }

  /**
   * Both arguments are passed through unchanged, in the order that ModuleUseCase's constructor
   * takes them.
   */
  public static ModuleUseCase newInstance(ModuleRepository moduleRepository, GetModule getModule) {
    return new ModuleUseCase(moduleRepository, getModule);
  }
}
