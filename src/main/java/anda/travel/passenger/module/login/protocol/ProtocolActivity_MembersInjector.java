/*
 * Populates a ProtocolActivity's injected fields: the log-upload data manager, whatever the shared
 * activity helper injects from AppSettings, and the activity's own utils field. A null activity is
 * rejected with NullPointerException. The static injectUtils sets only utils, for callers that
 * need just that field.
 */
package anda.travel.passenger.module.login.protocol;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolActivity_MembersInjector implements MembersInjector<ProtocolActivity> {
    private final Provider<LogUploadPresenter> dataProvider;
    private final Provider<AppSettings> utilsProvider;

    public ProtocolActivity_MembersInjector(Provider<LogUploadPresenter> dataProvider, Provider<AppSettings> utilsProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // at the first injectMembers call.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<ProtocolActivity> create(Provider<LogUploadPresenter> dataProvider, Provider<AppSettings> utilsProvider) {
        return new ProtocolActivity_MembersInjector(dataProvider, utilsProvider);
    }

    @Override
    public void injectMembers(ProtocolActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // dataManager is set first, then the base helper runs, then utils is set, each through a
        // separate provider get() call.
        instance.dataManager = dataProvider.get();
        ActivityMembersInjector.injectUtils(instance, utilsProvider);
        instance.utils = utilsProvider.get();
    }

    public static void injectUtils(ProtocolActivity instance, Provider<AppSettings> utilsProvider) {
        // Unlike injectMembers, this leaves dataManager and the base-class fields untouched.
        instance.utils = utilsProvider.get();
    }
}
