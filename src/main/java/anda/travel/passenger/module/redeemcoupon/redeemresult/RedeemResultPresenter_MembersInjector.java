/*
 * Completes a constructed RedeemResultPresenter by handing its AppSettings provider to
 * BasePresenterMembersInjector.injectUtils; a null presenter is rejected with NullPointerException
 * first.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemResultPresenter_MembersInjector implements MembersInjector<RedeemResultPresenter> {
    private final Provider<AppSettings> utilsProvider;

    public RedeemResultPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public void injectMembers(RedeemResultPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The work is delegated to the base presenter's injector, since RedeemResultPresenter
        // declares no injected fields of its own.
        BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
    }

    public static MembersInjector<RedeemResultPresenter> create(Provider<AppSettings> utilsProvider) {
        return new RedeemResultPresenter_MembersInjector(utilsProvider);
    }
}
