package action;

import android.content.Context;

import app.ads.AdLoader;
import callback.AdCallback;
import kotlin.jvm.functions.Function0;

/**
 * Shows the interstitial first, then runs the task once it is closed or if there is none.
 */
public final class ActionRunner implements AdCallback {
    public final Context context;
    public final Function0 task;

    public ActionRunner(Context context, Function0 task) {
        this.context = context;
        this.task = task;
    }

    /**
     * The task does not run here; it runs from onAdDismissed or onAdUnavailable, whichever the
     * loader calls, so code after start must not assume it has run.
     */
    public final void start() {
        AdLoader.showInterstitial(context, this);
    }

    @Override
    public final void onAdDismissed() {
        task.invoke();
    }

    @Override
    public final void onAdUnavailable() {
        task.invoke();
    }
}
