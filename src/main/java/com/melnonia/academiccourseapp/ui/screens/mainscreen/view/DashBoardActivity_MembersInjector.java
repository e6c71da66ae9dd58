/*
 * Fills DashBoardActivity's dataStore field. injectMembers fetches a Preferences DataStore from
 * the stored provider and hands it to injectDataStore, which assigns the field.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.view;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardActivity_MembersInjector implements MembersInjector<DashBoardActivity> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DashBoardActivity_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<DashBoardActivity> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DashBoardActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(DashBoardActivity instance) {
    // The provider is asked on each injectMembers call, so injecting the same activity twice
    // overwrites the field with whatever the provider returns then.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(DashBoardActivity instance, DataStore<Preferences> dataStore) {
    // Writes the field directly from another class, which requires the field to be visible at
    // least within this package.
    instance.dataStore = dataStore;
  }
}
