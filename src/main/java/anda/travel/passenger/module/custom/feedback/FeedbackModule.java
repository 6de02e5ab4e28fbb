/*
 * Holds the fragment passed in as the feedback view and supplies that same instance to the graph.
 */
package anda.travel.passenger.module.custom.feedback;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {

    private FeedbackContract.View2 view;

    public FeedbackModule(FeedbackContract.View2 view) {
        this.view = view;
    }

    @Provides
    FeedbackContract.View2 provideView() {
        return view;
    }
}
