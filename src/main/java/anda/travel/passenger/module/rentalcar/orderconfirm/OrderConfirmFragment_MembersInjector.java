/*
 * Sets the fragment's presenter field from a provider. The instance method rejects a null
 * fragment, while the static injectPresenter does the same assignment without that check.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmFragment_MembersInjector
        implements MembersInjector<OrderConfirmFragment> {
    private final Provider<OrderConfirmPresenter> presenterProvider;

    public OrderConfirmFragment_MembersInjector(Provider<OrderConfirmPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderConfirmFragment> create(
            Provider<OrderConfirmPresenter> presenterProvider) {
        return new OrderConfirmFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderConfirmFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get on every injection, so each one receives whatever the provider yields at that
        // moment; with the component's provider that is a new presenter.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            OrderConfirmFragment instance, Provider<OrderConfirmPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
