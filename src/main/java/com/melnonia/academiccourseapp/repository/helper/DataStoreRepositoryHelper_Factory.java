/*
 * Builds DataStoreRepositoryHelper objects from a Preferences DataStore. get resolves the single
 * provider and hands the result to newInstance, which calls the constructor.
 */
package com.melnonia.academiccourseapp.repository.helper;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreRepositoryHelper_Factory implements Factory<DataStoreRepositoryHelper> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DataStoreRepositoryHelper_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataStoreRepositoryHelper get() {
    // Calls the provider on every get, so whether helpers share one DataStore depends on how that
    // provider is scoped.
    return newInstance(dataStoreProvider.get());
  }

  public static DataStoreRepositoryHelper_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DataStoreRepositoryHelper_Factory(dataStoreProvider);
  }

  /**
   * Gives a direct constructor path for callers that already hold a DataStore and need no
   * provider.
   */
  public static DataStoreRepositoryHelper newInstance(DataStore<Preferences> dataStore) {
    return new DataStoreRepositoryHelper(dataStore);
  }
}
