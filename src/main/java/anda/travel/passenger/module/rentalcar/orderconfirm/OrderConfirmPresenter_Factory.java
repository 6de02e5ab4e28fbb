/*
 * Builds a presenter on every get. It pulls the view and both repositories from their providers,
 * calls the constructor, then runs the members injector on the new instance before returning it.
 * Nothing is cached, so repeated calls give distinct presenters.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
    /**
     * Runs after construction to fill the members the constructor does not take, using the
     * AppSettings provider.
     */
    private final MembersInjector<OrderConfirmPresenter> presenterMembersInjector;

    private final Provider<OrderConfirmContract.View2> viewProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<PassengerRepository> passengerRepositoryProvider;

    public OrderConfirmPresenter_Factory(
            MembersInjector<OrderConfirmPresenter> presenterMembersInjector,
            Provider<OrderConfirmContract.View2> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<PassengerRepository> passengerRepositoryProvider) {
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
    }

    @Override
    public OrderConfirmPresenter get() {
        // Constructor arguments are fetched in parameter order (view, then order repository, then
        // passenger repository), and member injection runs only after the object exists;
        // MembersInjectors.injectMembers returns that same instance.
        return MembersInjectors.injectMembers(
                presenterMembersInjector,
                new OrderConfirmPresenter(
                        viewProvider.get(), orderRepositoryProvider.get(), passengerRepositoryProvider.get()));
    }

    /**
     * Static entry point used by the component; it forwards the four providers to the constructor.
     */
    public static Factory<OrderConfirmPresenter> create(
            MembersInjector<OrderConfirmPresenter> presenterMembersInjector,
            Provider<OrderConfirmContract.View2> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<PassengerRepository> passengerRepositoryProvider) {
        return new OrderConfirmPresenter_Factory(
                presenterMembersInjector, viewProvider, orderRepositoryProvider, passengerRepositoryProvider);
    }
}
