/*
 * Click handler for a SupLink row image. When the adapter state is 2 it opens the link through an
 * ActionRunner wrapping OpenLinkTask; otherwise it uses a direct view intent. While state is below
 * 3 it then posts a NextLinkRunnable for the following position one second later. Any exception,
 * such as no app that can handle the link, is caught and logged.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.lanroren.hafizquran.activity.FileActivity;

import action.ActionRunner;
import task.NextLinkRunnable;

public final class LinkClickListener implements View.OnClickListener {
    public final int position;

    public final String link;
    public final FileActivity activity;
    public final ImageHolder holder;
    public final FileAdapter adapter;

    public LinkClickListener(FileAdapter adapter, FileActivity activity, String str, int i, ImageHolder holder) {
        this.adapter = adapter;
        this.activity = activity;
        this.link = str;
        this.position = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FileAdapter adapter = this.adapter;

        ImageHolder holder = this.holder;
        try {
            int state = adapter.state;

            String link = this.link;
            FileActivity activity = this.activity;
            if (state == 2) {
                new ActionRunner(activity, new OpenLinkTask(activity, link, 0)).start();
            } else {

                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(link));
                activity.startActivity(intent);
            }
            if (adapter.state >= 3) {
                return;
            }

            int i2 = position + 1;
            if (i2 <= FileActivity.items.size()) {

                // The Handler is bound to the calling thread, the main thread for a click, so the
                // runnable runs there after 1000 ms.
                Handler handler = new Handler();
                handler.postDelayed(new NextLinkRunnable(holder, adapter, i2), 1000L);

            }
        } catch (Exception e) {
            Log.e("FileActivity", "Error opening link: " + e.getMessage());
        }
    }

}
