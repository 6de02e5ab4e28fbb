/*
 * Creates a RedeemResultPresenter on each get. It pulls a view and a repository from the
 * providers, calls the constructor, then runs the members injector on the new object before
 * returning it. No instance is cached, so two get calls give two presenters.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedeemResultPresenter_Factory implements Factory<RedeemResultPresenter> {
    private final MembersInjector<RedeemResultPresenter> membersInjector;
    private final Provider<RedeemResultContract.View2> viewProvider;
    private final Provider<PassengerRepository> dataManagerProvider;

    public RedeemResultPresenter_Factory(MembersInjector<RedeemResultPresenter> membersInjector,
            Provider<RedeemResultContract.View2> viewProvider, Provider<PassengerRepository> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RedeemResultPresenter get() {
        return createPresenter();
    }

    public RedeemResultPresenter createPresenter() {
        // Members injection runs after construction, so anything the injector sets is not yet set
        // while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new RedeemResultPresenter(viewProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<RedeemResultPresenter> create(
            MembersInjector<RedeemResultPresenter> membersInjector,
            Provider<RedeemResultContract.View2> viewProvider,
            Provider<PassengerRepository> dataManagerProvider) {
        return new RedeemResultPresenter_Factory(membersInjector, viewProvider, dataManagerProvider);
    }
}
