package app.adapter;

import com.lanroren.hafizquran.activity.MainActivity;

import listener.ActivityListener;

/**
 * Holds its MainActivity and adds nothing to ActivityListener.
 */
public final class ActivityCallback implements ActivityListener {
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
