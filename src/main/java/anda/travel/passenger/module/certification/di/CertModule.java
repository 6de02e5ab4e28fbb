/*
 * Supplies the CertContract.View2 binding by returning whatever view it was constructed with;
 * CertActivity passes itself.
 */
package anda.travel.passenger.module.certification.di;

import dagger.Module;
import dagger.Provides;
import anda.travel.passenger.module.certification.CertContract;

@Module
public class CertModule {

    private CertContract.View2 view;

    public CertModule(CertContract.View2 view) {
        this.view = view;
    }

    @Provides
    CertContract.View2 provideView() {
        return view;
    }
}
