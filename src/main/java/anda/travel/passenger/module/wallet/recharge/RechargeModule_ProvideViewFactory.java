/*
 * Provider of View2 that reads it from RechargeModule on each get().
 */
package anda.travel.passenger.module.wallet.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ProvideViewFactory implements Factory<RechargeContract.View2> {

    private final RechargeModule module;

    public RechargeModule_ProvideViewFactory(RechargeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RechargeContract.View2 get() {
        // A null view from the module fails here with a NullPointerException instead of reaching
        // the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RechargeContract.View2> create(RechargeModule module) {
        return new RechargeModule_ProvideViewFactory(module);
    }
}
