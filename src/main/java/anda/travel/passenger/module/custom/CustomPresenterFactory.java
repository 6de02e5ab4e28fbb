/*
 * Builds a new CustomPresenter on every get. The constructor takes the view and repository from
 * their providers, and the members injector then fills the inherited fields. Nothing is cached, so
 * each call returns a separate presenter.
 */
package anda.travel.passenger.module.custom;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import anda.travel.passenger.data.tag.FeedbackRepository;

import javax.inject.Provider;

public final class CustomPresenterFactory implements Factory<CustomPresenter> {
    private final MembersInjector<CustomPresenter> membersInjector;

    private final Provider<CustomContract.View2> viewProvider;

    private final Provider<FeedbackRepository> dataManagerProvider;

    public CustomPresenterFactory(MembersInjector<CustomPresenter> membersInjector,
                                  Provider<CustomContract.View2> viewProvider,
                                  Provider<FeedbackRepository> dataManagerProvider) {
        // These asserts only fire with assertions enabled. Otherwise a null provider fails on
        // first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CustomPresenter get() {
        return newPresenter();
    }

    /**
     * The instance is constructed first and then passed through the members injector. The injector
     * returns the same instance, with its BasePresenter fields set.
     */
    public CustomPresenter newPresenter() {
        return MembersInjectors.injectMembers(
            membersInjector, new CustomPresenter(viewProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<CustomPresenter> create(
            MembersInjector<CustomPresenter> membersInjector,
            Provider<CustomContract.View2> viewProvider,
            Provider<FeedbackRepository> dataManagerProvider) {
        return new CustomPresenterFactory(membersInjector, viewProvider, dataManagerProvider);
    }
}
