/*
 * Click handler for the Button row. Each press builds a new LimitTask with the same activity,
 * holder and adapter and starts it through an ActionRunner on the activity, so the limit logic
 * runs by way of that runner.
 */
package app.adapter;

import android.view.View;

import com.lanroren.hafizquran.activity.FileActivity;

import action.ActionRunner;

public final class LimitClickListener implements View.OnClickListener {
    public final FileActivity activity;
    public final ButtonHolder holder;

    public final FileAdapter adapter;

    public LimitClickListener(FileActivity activity, ButtonHolder holder, FileAdapter adapter) {
        this.activity = activity;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ButtonHolder holder = this.holder;
        FileAdapter adapter = this.adapter;
        FileActivity activity = this.activity;
        LimitTask task = new LimitTask(activity, holder, adapter);
        new ActionRunner(activity, task).start();
    }
}
