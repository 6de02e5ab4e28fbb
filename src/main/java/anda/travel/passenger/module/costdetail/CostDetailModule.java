/*
 * Supplies the fragment passed at construction as the View2 the presenter's constructor receives.
 */
package anda.travel.passenger.module.costdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class CostDetailModule {
    private CostDetailContract.View2 view;

    public CostDetailModule(CostDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    CostDetailContract.View2 provideView() {
        return view;
    }
}
