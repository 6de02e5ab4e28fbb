/*
 * Dagger module that hands the view passed to its constructor to the graph as
 * ActCenterContract.View2; ActCenterFragment passes itself.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ActCenterModule {
    private ActCenterContract.View2 view;

    /**
     * 设置页面
     */
    public ActCenterModule(ActCenterContract.View2 view) {
        this.view = view;
    }

    @Provides
    ActCenterContract.View2 provideView() {
        return view;
    }
}
