/*
 * Returns the module's view on each get call and rejects a null view with NullPointerException, so
 * the presenter never receives one.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderConfirmModule_ProvideViewFactory implements Factory<OrderConfirmContract.View2> {
    private final OrderConfirmModule module;

    public OrderConfirmModule_ProvideViewFactory(OrderConfirmModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderConfirmContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The component calls create; it only wraps the module that was given to the Builder.
     */
    public static Factory<OrderConfirmContract.View2> create(OrderConfirmModule module) {
        return new OrderConfirmModule_ProvideViewFactory(module);
    }
}
