/*
 * Creates TokenManager objects in two steps. First, get pulls a DataStore of Preferences and a
 * TokenRepository from their providers and passes them to the constructor through newInstance.
 * Then it sets the authViewModel field through TokenManager_MembersInjector and returns the
 * object. Every get call asks each of the three providers again.
 */
package com.melnonia.academiccourseapp.nework.tokenmanager;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.melnonia.academiccourseapp.repository.TokenRepository;
import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<AuthViewModel> authViewModelProvider;

  public TokenManager_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<AuthViewModel> authViewModelProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.authViewModelProvider = authViewModelProvider;
  }

  @Override
  public TokenManager get() {
    // The constructor takes only the DataStore and the repository, so authViewModel is not yet
    // assigned by this factory while the TokenManager constructor runs.
    TokenManager instance = newInstance(dataStoreProvider.get(), tokenRepositoryProvider.get());
    // Field injection has to follow construction because it needs a finished instance to write
    // into.
    TokenManager_MembersInjector.injectAuthViewModel(instance, authViewModelProvider.get());
    return instance;
  }

  public static TokenManager_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<AuthViewModel> authViewModelProvider) {
    return new TokenManager_Factory(dataStoreProvider, tokenRepositoryProvider, authViewModelProvider);
  }

  /**
   * Callers that already hold both dependencies can build a TokenManager this way. It leaves
   * authViewModel unset, so such a caller must set it, for example with
   * TokenManager_MembersInjector.injectAuthViewModel.
   */
  public static TokenManager newInstance(DataStore<Preferences> dataStore,
      TokenRepository tokenRepository) {
    return new TokenManager(dataStore, tokenRepository);
  }
}
