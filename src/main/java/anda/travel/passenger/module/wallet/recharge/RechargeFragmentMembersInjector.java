/*
 * Fills RechargeFragment's presenter field from a Provider; get() is called again on every
 * injection.
 */
package anda.travel.passenger.module.wallet.recharge;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * RechargeFragment 注入
 */
public final class RechargeFragmentMembersInjector implements MembersInjector<RechargeFragment> {
    private final Provider<RechargePresenter> presenterProvider;

    public RechargeFragmentMembersInjector(Provider<RechargePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RechargeFragment> create(Provider<RechargePresenter> presenterProvider) {
        return new RechargeFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RechargeFragment instance) {
        // The instance method rejects a null fragment with a NullPointerException. The static
        // overload below has no such check, and nothing there asserts the provider either.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectMembers(RechargeFragment instance,
                                     Provider<RechargePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
