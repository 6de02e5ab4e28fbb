/*
 * Holds the view passed in at construction and supplies it to the graph as NeedHelpContract.View2.
 */
package anda.travel.passenger.module.needhelp;

import dagger.Module;
import dagger.Provides;

/**
 * module
 *
 */
@Module
public class NeedHelpModule {
  private NeedHelpContract.View2 presenter;

  public NeedHelpModule(NeedHelpContract.View2 presenter) {
    this.presenter = presenter;
  }

  @Provides
  NeedHelpContract.View2 providePresenter() {
    return presenter;
  }
}
