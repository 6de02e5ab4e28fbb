/*
 * Fills UserInfoActivity's injected fields from three providers, in order: dataManager from the
 * LogUploadPresenter provider, the base activity's AppSettings through ActivityMembersInjector,
 * and repository from the PassengerRepository provider. Each injectMembers call takes a new get
 * from every provider, so what is shared depends on what the providers return.
 */
package anda.travel.passenger.module.person;

import dagger.MembersInjector;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<LogUploadPresenter> localRepositoryProvider;

  private final Provider<AppSettings> apiServiceProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public UserInfoActivity_MembersInjector(
      Provider<LogUploadPresenter> localRepositoryProvider,
      Provider<AppSettings> apiServiceProvider,
      Provider<PassengerRepository> repositoryProvider) {
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<LogUploadPresenter> localRepositoryProvider,
      Provider<AppSettings> apiServiceProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new UserInfoActivity_MembersInjector(
        localRepositoryProvider, apiServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null activity throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = localRepositoryProvider.get();
    ActivityMembersInjector.injectUtils(instance, apiServiceProvider);
    instance.repository = repositoryProvider.get();
  }

  /**
   * Sets only repository and skips the null check, so the other injected fields are left as they
   * were.
   */
  public static void injectRepository(
      UserInfoActivity instance, Provider<PassengerRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
