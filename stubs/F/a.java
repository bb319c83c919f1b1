// Stand-in for an obfuscated class of a bundled library (core, ActivityRecreator's lifecycle callbacks).
package F;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Empty callbacks; the core library's track the given activity's start, pause and end.
 */
public class a implements Application.ActivityLifecycleCallbacks {
    public a(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
