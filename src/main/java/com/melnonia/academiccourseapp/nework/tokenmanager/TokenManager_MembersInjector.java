/*
 * Fills the authViewModel field of a TokenManager that has already been constructed. injectMembers
 * takes a fresh value from the provider each call and passes it to the static injectAuthViewModel,
 * which TokenManager_Factory.get also calls directly.
 */
package com.melnonia.academiccourseapp.nework.tokenmanager;

import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TokenManager_MembersInjector implements MembersInjector<TokenManager> {
  private final Provider<AuthViewModel> authViewModelProvider;

  public TokenManager_MembersInjector(Provider<AuthViewModel> authViewModelProvider) {
    this.authViewModelProvider = authViewModelProvider;
  }

  public static MembersInjector<TokenManager> create(
      Provider<AuthViewModel> authViewModelProvider) {
    return new TokenManager_MembersInjector(authViewModelProvider);
  }

  @Override
  public void injectMembers(TokenManager instance) {
    injectAuthViewModel(instance, authViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so authViewModel must stay visible to this package. The value is
   * stored exactly as given, with no null check.
   */
  public static void injectAuthViewModel(TokenManager instance, AuthViewModel authViewModel) {
    instance.authViewModel = authViewModel;
  }
}
