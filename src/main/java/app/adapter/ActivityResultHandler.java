package app.adapter;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.lanroren.hafizquran.activity.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts the update flow when the update info reports availability value 2 and carries a pending
 * intent.
 */
public final class ActivityResultHandler implements Function1 {
    public final MainActivity activity;

    public ActivityResultHandler(f3.e_2 appUpdateManager, MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        f3.a updateInfo = (f3.a) obj;
        ArrayList arrayList = MainActivity.items;
        if (updateInfo.a == 2) {
            f3.k.a();
            PendingIntent pendingIntent = updateInfo.b;
            if (pendingIntent != null) {
                f3.k.a();
                MainActivity host = this.activity;
                // the update flow is started at most once per update info
                if (host != null && !updateInfo.c) {
                    updateInfo.c = true;
                    try {
                        // Request code 6 identifies the update result in the activity's result
                        // callback.
                        host.startIntentSenderForResult(pendingIntent.getIntentSender(), 6, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException e) {
                        // A send failure is rethrown unchecked, so it crashes instead of being
                        // ignored.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
