/*
 * Builds ForcedUpdationHelper objects from a ForcedUpdationApi. get resolves the provider and
 * passes the result to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import com.melnonia.academiccourseapp.nework.domain.ForcedUpdationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForcedUpdationHelper_Factory implements Factory<ForcedUpdationHelper> {
  private final Provider<ForcedUpdationApi> forcedapiProvider;

  public ForcedUpdationHelper_Factory(Provider<ForcedUpdationApi> forcedapiProvider) {
    this.forcedapiProvider = forcedapiProvider;
  }

  @Override
  public ForcedUpdationHelper get() {
    // Resolves the API provider again on every call, so each helper gets whatever that provider
    // returns at that moment.
    return newInstance(forcedapiProvider.get());
  }

  public static ForcedUpdationHelper_Factory create(
      Provider<ForcedUpdationApi> forcedapiProvider) {
    return new ForcedUpdationHelper_Factory(forcedapiProvider);
  }

  /**
   * Lets callers build the helper directly from an API object they already hold.
   */
  public static ForcedUpdationHelper newInstance(ForcedUpdationApi forcedapi) {
    return new ForcedUpdationHelper(forcedapi);
  }
}
