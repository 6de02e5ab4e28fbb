// Stand-in for LitePal (org.litepal.android:core), which the registry does not serve:
// the application class that keeps the context the local store opens its database with.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
