/*
 * Holds a SpecialContract.Presenter given at construction and supplies that same object whenever
 * the component asks for that type.
 */
package anda.travel.passenger.module.home.special;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialModule {

    private SpecialContract.Presenter presenter;

    public SpecialModule(SpecialContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Provides
    SpecialContract.Presenter providePresenter() {
        return presenter;
    }

}
