/*
 * Injects a CardDetailActivity: dataManager gets the log upload presenter, the shared
 * ActivityMembersInjector helper handles the AppSettings members, and presenter gets a
 * CardDetailPresenter. Providers are stored at construction and queried only when injectMembers
 * runs, so each injection pulls current values from them.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailActivity_MembersInjector implements MembersInjector<CardDetailActivity> {
    private final Provider<LogUploadPresenter> dataSourceProvider;

    private final Provider<AppSettings> schedulerProvider;

    private final Provider<CardDetailPresenter> presenterProvider;

    public CardDetailActivity_MembersInjector(
            Provider<LogUploadPresenter> dataSourceProvider,
            Provider<AppSettings> schedulerProvider,
            Provider<CardDetailPresenter> presenterProvider) {
        // These checks run only with assertions enabled; otherwise a null provider fails later
        // inside injectMembers.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CardDetailActivity> create(
            Provider<LogUploadPresenter> dataSourceProvider,
            Provider<AppSettings> schedulerProvider,
            Provider<CardDetailPresenter> presenterProvider) {
        return new CardDetailActivity_MembersInjector(
                dataSourceProvider, schedulerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CardDetailActivity instance) {
        // A null target is refused before any provider is queried, so no presenter is created for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataSourceProvider.get();
        // Base-class members are filled between dataManager and presenter, and the presenter is
        // obtained last.
        ActivityMembersInjector.injectUtils(instance, schedulerProvider);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter and leaves dataManager and the AppSettings members untouched.
     */
    public static void injectPresenter(
            CardDetailActivity instance, Provider<CardDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
