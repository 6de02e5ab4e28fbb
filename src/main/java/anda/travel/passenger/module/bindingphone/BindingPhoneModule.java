/*
 * Supplies the view passed to its constructor as BindingPhoneContract.View, so the presenter built
 * in that component talks to that fragment.
 */
package anda.travel.passenger.module.bindingphone;

import dagger.Module;
import dagger.Provides;

@Module
public class BindingPhoneModule {

    private BindingPhoneContract.View view;

    public BindingPhoneModule(BindingPhoneContract.View view) {
        this.view = view;
    }

    @Provides
    BindingPhoneContract.View provideDataSource() {
        return view;
    }
}
