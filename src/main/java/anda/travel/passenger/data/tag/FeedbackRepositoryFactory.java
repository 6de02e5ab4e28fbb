/*
 * Dagger-style factory that builds a new FeedbackRepository on each get() from the single
 * PassengerApiService provider; create only wraps that provider.
 */
package anda.travel.passenger.data.tag;

import dagger.internal.Factory;

import anda.travel.passenger.api.PassengerApiService;

import javax.inject.Provider;

public final class FeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final Provider<PassengerApiService> remoteApiProvider;

  public FeedbackRepositoryFactory(Provider<PassengerApiService> remoteApiProvider) {
    assert remoteApiProvider != null;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public FeedbackRepository get() {
    return newInstance();
  }

  public FeedbackRepository newInstance() {
    // Each call fetches the API service from the provider and builds a fresh repository, which
    // starts with no upload path.
    return new FeedbackRepository(remoteApiProvider.get());
  }

  public static Factory<FeedbackRepository> create(
      Provider<PassengerApiService> remoteApiProvider) {
    return new FeedbackRepositoryFactory(remoteApiProvider);
  }
}
