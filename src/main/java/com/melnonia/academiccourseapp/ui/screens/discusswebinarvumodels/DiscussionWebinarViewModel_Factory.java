/*
 * Supplies DiscussionWebinarViewModel instances to Dagger from five providers: a Preferences
 * DataStore, the discussion-webinar repository, the AppDataBase, the profile repository and a
 * SavedStateHandle. create() and the constructor only store the providers. get() resolves them all
 * and forwards the results through newInstance to the view model's constructor in a fixed order.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.melnonia.academiccourseapp.db.AppDataBase;
import com.melnonia.academiccourseapp.repository.DiscussionWebinarRepo;
import com.melnonia.academiccourseapp.repository.ProfileRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscussionWebinarViewModel_Factory implements Factory<DiscussionWebinarViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<DiscussionWebinarRepo> discussionWebinarRepoProvider;

  private final Provider<AppDataBase> appDataBaseProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only keeps references to the providers; no dependency is built here, so creating the factory
   * itself never triggers database or repository creation.
   */
  public DiscussionWebinarViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DiscussionWebinarRepo> discussionWebinarRepoProvider,
      Provider<AppDataBase> appDataBaseProvider, Provider<ProfileRepo> profileRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.discussionWebinarRepoProvider = discussionWebinarRepoProvider;
    this.appDataBaseProvider = appDataBaseProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DiscussionWebinarViewModel get() {
    // Providers are resolved in constructor order on every call, so each new view model receives
    // whatever each provider returns at that moment, either a fresh object or a shared one
    // depending on its binding scope.
    return newInstance(dataStoreProvider.get(), discussionWebinarRepoProvider.get(), appDataBaseProvider.get(), profileRepoProvider.get(), savedStateHandleProvider.get());
  }

  public static DiscussionWebinarViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DiscussionWebinarRepo> discussionWebinarRepoProvider,
      Provider<AppDataBase> appDataBaseProvider, Provider<ProfileRepo> profileRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DiscussionWebinarViewModel_Factory(dataStoreProvider, discussionWebinarRepoProvider, appDataBaseProvider, profileRepoProvider, savedStateHandleProvider);
  }

  /**
   * Static entry point for callers that already have the resolved dependencies; the parameter
   * order must match the DiscussionWebinarViewModel constructor because values are passed through
   * unchanged.
   */
  public static DiscussionWebinarViewModel newInstance(DataStore<Preferences> dataStore,
      DiscussionWebinarRepo discussionWebinarRepo, AppDataBase appDataBase,
      ProfileRepo profileRepo, SavedStateHandle savedStateHandle) {
    return new DiscussionWebinarViewModel(dataStore, discussionWebinarRepo, appDataBase, profileRepo, savedStateHandle);
  }
}
