/*
 * Builds TokenDefaultRepository objects from a TokenApi. get resolves the single provider on each
 * call and passes the result to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.nework.domain.TokenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenDefaultRepository_Factory implements Factory<TokenDefaultRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  public TokenDefaultRepository_Factory(Provider<TokenApi> tokenApiProvider) {
    this.tokenApiProvider = tokenApiProvider;
  }

  @Override
  public TokenDefaultRepository get() {
    // Returns a new repository per call, wrapping whatever the provider supplies.
    return newInstance(tokenApiProvider.get());
  }

  public static TokenDefaultRepository_Factory create(Provider<TokenApi> tokenApiProvider) {
    return new TokenDefaultRepository_Factory(tokenApiProvider);
  }

  /**
   * Lets callers build the repository directly from a TokenApi they already hold.
   */
  public static TokenDefaultRepository newInstance(TokenApi tokenApi) {
    return new TokenDefaultRepository(tokenApi);
  }
}
