/*
 * Callback for an app update check. Given the AppUpdateInfo from the update manager, it starts the
 * Play immediate update flow on the host activity with request code 6, if an update is available
 * and that type is allowed. The started set is shared across calls, so a later call with an info
 * that the set already holds does nothing.
 */
package app.adapter;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import com.lanroren.hafizquran.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts the immediate update flow when the update info reports availability value 2
 * (UPDATE_AVAILABLE).
 */
public final class ActivityResultHandler implements Function1 {
    public final AppUpdateManager appUpdateManager;
    public final MainActivity activity;
    /** The update infos that have started the update flow. */
    public final HashSet<AppUpdateInfo> started = new HashSet<>();

    public ActivityResultHandler(AppUpdateManager appUpdateManager, MainActivity mainActivity) {
        this.appUpdateManager = appUpdateManager;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        ArrayList arrayList = MainActivity.items;
        if (updateInfo.updateAvailability() == 2) {
            if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                MainActivity host = this.activity;
                // the update flow is started at most once per update info
                if (host != null && started.add(updateInfo)) {
                    try {
                        // The result comes back to the activity with request code 6. A failed
                        // intent is rethrown unchecked, but the info stays in started, so the same
                        // info never starts the flow again.
                        appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, host, 6);
                    } catch (IntentSender.SendIntentException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // Function1 must return a value; Unit stands for no result.
        return Unit.INSTANCE;
    }
}
