/*
 * Creates CardDetailPresenter instances. Each get() builds a new presenter from the view and
 * repository providers and then runs the members injector on it. Nothing is cached here, so two
 * calls yield two separate presenters.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardDetailPresenter_Factory implements Factory<CardDetailPresenter> {
    private final MembersInjector<CardDetailPresenter> membersInjector;

    private final Provider<CardDetailContract.View2> viewProvider;

    private final Provider<PassengerRepository> repositoryProvider;

    public CardDetailPresenter_Factory(
            MembersInjector<CardDetailPresenter> membersInjector,
            Provider<CardDetailContract.View2> viewProvider,
            Provider<PassengerRepository> repositoryProvider) {
        // Enforced only when assertions are enabled. With assertions off, a null provider surfaces
        // on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CardDetailPresenter get() {
        // Constructor injection comes first and member injection second. The inherited AppSettings
        // members are therefore set only after view and repository are stored.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CardDetailPresenter(viewProvider.get(), repositoryProvider.get()));
    }

    public static Factory<CardDetailPresenter> create(
            MembersInjector<CardDetailPresenter> membersInjector,
            Provider<CardDetailContract.View2> viewProvider,
            Provider<PassengerRepository> repositoryProvider) {
        return new CardDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
    }
}
