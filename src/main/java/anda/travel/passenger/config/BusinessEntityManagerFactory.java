package anda.travel.passenger.config;

import anda.travel.passenger.data.repository.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a BusinessEntityManager from an AppSettings provider and a
 * PassengerRepository provider.
 */
public final class BusinessEntityManagerFactory implements Factory<BusinessEntityManager> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public BusinessEntityManagerFactory(
      Provider<AppSettings> appSettingsProvider, Provider<PassengerRepository> repositoryProvider) {
    // These asserts check only when assertions are enabled.
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusinessEntityManager get() {
    // Each get() builds a new manager and calls each provider once; the factory itself keeps no
    // instance.
    return new BusinessEntityManager(appSettingsProvider.get(), repositoryProvider.get());
  }

  public static Factory<BusinessEntityManager> create(
      Provider<AppSettings> appSettingsProvider, Provider<PassengerRepository> repositoryProvider) {
    return new BusinessEntityManagerFactory(appSettingsProvider, repositoryProvider);
  }
}
