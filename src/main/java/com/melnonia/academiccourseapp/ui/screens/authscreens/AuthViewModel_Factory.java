/*
 * Builds AuthViewModel instances for Dagger from five providers: the user authentication,
 * discussion-webinar and forced-updation repositories, a Preferences DataStore and a
 * SavedStateHandle. create() wraps the providers in a factory without resolving them. get()
 * resolves every provider at call time and hands the values to newInstance, which invokes the
 * constructor with the same five arguments in the same order.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.melnonia.academiccourseapp.repository.DiscussionWebinarRepo;
import com.melnonia.academiccourseapp.repository.ForcedUpdationRepo;
import com.melnonia.academiccourseapp.repository.UserAuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<UserAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<DiscussionWebinarRepo> discussionWebinarRepoProvider;

  private final Provider<ForcedUpdationRepo> forcedUpdationRepoProvider;

  /**
   * The generic type must match the binding exactly; Dagger will not use a DataStore bound with a
   * different type argument to satisfy this provider.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AuthViewModel_Factory(
      Provider<UserAuthenticationRepository> authenticationRepositoryProvider,
      Provider<DiscussionWebinarRepo> discussionWebinarRepoProvider,
      Provider<ForcedUpdationRepo> forcedUpdationRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.discussionWebinarRepoProvider = discussionWebinarRepoProvider;
    this.forcedUpdationRepoProvider = forcedUpdationRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AuthViewModel get() {
    // Providers are read anew on each get(), so unscoped dependencies give each view model its own
    // object while scoped ones are shared between view models.
    return newInstance(authenticationRepositoryProvider.get(), discussionWebinarRepoProvider.get(), forcedUpdationRepoProvider.get(), dataStoreProvider.get(), savedStateHandleProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<UserAuthenticationRepository> authenticationRepositoryProvider,
      Provider<DiscussionWebinarRepo> discussionWebinarRepoProvider,
      Provider<ForcedUpdationRepo> forcedUpdationRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AuthViewModel_Factory(authenticationRepositoryProvider, discussionWebinarRepoProvider, forcedUpdationRepoProvider, dataStoreProvider, savedStateHandleProvider);
  }

  /**
   * Static so dependencies can be passed in directly; the five parameters must stay in the
   * constructor's order, since this method forwards them unchanged.
   */
  public static AuthViewModel newInstance(UserAuthenticationRepository authenticationRepository,
      DiscussionWebinarRepo discussionWebinarRepo, ForcedUpdationRepo forcedUpdationRepo,
      DataStore<Preferences> dataStore, SavedStateHandle savedStateHandle) {
    return new AuthViewModel(authenticationRepository, discussionWebinarRepo, forcedUpdationRepo, dataStore, savedStateHandle);
  }
}
