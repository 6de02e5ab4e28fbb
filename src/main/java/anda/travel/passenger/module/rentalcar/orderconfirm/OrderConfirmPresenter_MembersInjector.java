/*
 * Completes a presenter after construction by handing it and the AppSettings provider to
 * BasePresenterMembersInjector.injectUtils, so shared code fills the members inherited from
 * BasePresenter.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmPresenter_MembersInjector
        implements MembersInjector<OrderConfirmPresenter> {
    private final Provider<AppSettings> schedulerProvider;

    public OrderConfirmPresenter_MembersInjector(Provider<AppSettings> schedulerProvider) {
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void injectMembers(OrderConfirmPresenter instance) {
        // A null presenter is rejected with NullPointerException before any injection is
        // attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
    }

    public static MembersInjector<OrderConfirmPresenter> create(
            Provider<AppSettings> schedulerProvider) {
        return new OrderConfirmPresenter_MembersInjector(schedulerProvider);
    }
}
