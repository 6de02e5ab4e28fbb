/*
 * Supplies the LoginContract.View2 it was constructed with, which lets the login component inject
 * that view into the presenter.
 */
package anda.travel.passenger.module.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginContract.View2 view;

    public LoginModule(LoginContract.View2 view) {
        this.view = view;
    }

    @Provides
    LoginContract.View2 provideView() {
        return view;
    }
}
