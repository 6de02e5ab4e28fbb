/*
 * Stores the presenter given at construction and returns that same instance for every
 * PersonContract.Presenter request.
 */
package anda.travel.passenger.module.person;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonModule {

    private PersonContract.Presenter presenter;

    public PersonModule(PersonContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Provides
    PersonContract.Presenter providePresenter() {
        return presenter;
    }
}
