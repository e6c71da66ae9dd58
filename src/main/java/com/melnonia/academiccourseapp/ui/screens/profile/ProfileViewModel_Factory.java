/*
 * Builds ProfileViewModel instances for dependency injection by keeping one Provider per
 * constructor argument and resolving all six only when an instance is requested. The static create
 * wraps the constructor. get pulls one value from each provider and hands them to newInstance.
 * newInstance is the single place that calls the ProfileViewModel constructor, so the argument
 * order is fixed there once.
 */
package com.melnonia.academiccourseapp.ui.screens.profile;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.melnonia.academiccourseapp.db.AppDataBase;
import com.melnonia.academiccourseapp.repository.DiscussionWebinarRepo;
import com.melnonia.academiccourseapp.repository.ProfileRepo;
import com.melnonia.academiccourseapp.usecase.CommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * The providers are stored unresolved, and none of them is called until get runs.
   */
  private final Provider<ProfileRepo> profileRepoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<AppDataBase> appDataBaseProvider;

  private final Provider<DiscussionWebinarRepo> discussionWebinarRepoProvider;

  private final Provider<CommonUseCase> commonUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor only stores references and checks nothing. A null provider fails with a
   * NullPointerException only when get first calls it.
   */
  public ProfileViewModel_Factory(Provider<ProfileRepo> profileRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AppDataBase> appDataBaseProvider,
      Provider<DiscussionWebinarRepo> discussionWebinarRepoProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileRepoProvider = profileRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.appDataBaseProvider = appDataBaseProvider;
    this.discussionWebinarRepoProvider = discussionWebinarRepoProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers are queried left to right in constructor-parameter order, one get() call each,
    // with SavedStateHandle last. Each call to this method builds a new ProfileViewModel from
    // whatever the providers return at that moment.
    return newInstance(profileRepoProvider.get(), dataStoreProvider.get(), appDataBaseProvider.get(), discussionWebinarRepoProvider.get(), commonUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ProfileRepo> profileRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AppDataBase> appDataBaseProvider,
      Provider<DiscussionWebinarRepo> discussionWebinarRepoProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewModel_Factory(profileRepoProvider, dataStoreProvider, appDataBaseProvider, discussionWebinarRepoProvider, commonUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Takes values that are already resolved, so callers that hold the dependencies can skip the
   * providers entirely.
   */
  public static ProfileViewModel newInstance(ProfileRepo profileRepo,
      DataStore<Preferences> dataStore, AppDataBase appDataBase,
      DiscussionWebinarRepo discussionWebinarRepo, CommonUseCase commonUseCase,
      SavedStateHandle savedStateHandle) {
    return new ProfileViewModel(profileRepo, dataStore, appDataBase, discussionWebinarRepo, commonUseCase, savedStateHandle);
  }
}
