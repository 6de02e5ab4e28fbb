/*
 * Supplies the module's SpecialContract.Presenter on each get() and throws NullPointerException if
 * the module holds null. Since SpecialModule's constructor accepts null, a null presenter fails
 * here, at injection time, not when the module is built.
 */
package anda.travel.passenger.module.home.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialModule_ProvidePresenterFactory implements Factory<SpecialContract.Presenter> {
    private final SpecialModule module;

    public SpecialModule_ProvidePresenterFactory(SpecialModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SpecialContract.Presenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpecialContract.Presenter> create(SpecialModule module) {
        return new SpecialModule_ProvidePresenterFactory(module);
    }
}
