/*
 * Holds the KinshipListContract.View given at construction and returns that same instance from
 * provideView each time it is called.
 */
package anda.travel.passenger.module.kinship.list.component;

import dagger.Module;
import dagger.Provides;

import anda.travel.passenger.module.kinship.list.KinshipListContract;

@Module
public class KinshipListModule {

  private KinshipListContract.View view;

  public KinshipListModule(KinshipListContract.View view) {
    this.view = view;
  }

  @Provides
  KinshipListContract.View provideView() {
    return view;
  }
}
