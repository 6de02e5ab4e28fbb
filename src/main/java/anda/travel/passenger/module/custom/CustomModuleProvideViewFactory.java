/*
 * Dagger factory over CustomModule.provideView. Each get delegates to the module and throws
 * NullPointerException with the message when the module returns null, which happens if
 * CustomModule was built with a null view.
 */
package anda.travel.passenger.module.custom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomModuleProvideViewFactory implements Factory<CustomContract.View2> {
    private final CustomModule module;

    @Override
    public CustomContract.View2 get() {
        return provideView();
    }

    public CustomModuleProvideViewFactory(CustomModule module) {
        assert module != null;
        this.module = module;
    }

    public CustomContract.View2 provideView() {
        return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomContract.View2> create(CustomModule module) {
        return new CustomModuleProvideViewFactory(module);
    }
}
