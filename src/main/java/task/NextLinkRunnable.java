package task;

import com.lanroren.hafizquran.activity.FileActivity;
import com.lanroren.hafizquran.model.File_text;

import java.util.HashMap;

import app.adapter.FileAdapter;
import app.adapter.ImageHolder;

/**
 * Moves the file screen on to its next link: state 1 brings link2 and state 2 link3, each as a
 * link row at position; from state 3 on no row is added.
 */
public final class NextLinkRunnable implements Runnable {
    public final ImageHolder holder;
    public final FileAdapter adapter;
    public final int position;

    public NextLinkRunnable(ImageHolder holder, FileAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        // state rises on every run, even after the links run out.
        adapter.state++;
        String link = adapter.state == 1 ? File_text.link2 : adapter.state == 2 ? File_text.link3 : null;
        if (link == null) {
            return;
        }
        HashMap row = new HashMap();
        row.put("itemType", "SupLink");
        row.put("text", link);
        // Example: with position 5 and three rows, the link row goes at 3, the end of the list. A
        // position past the end would otherwise throw.
        int at = Math.min(position, FileActivity.items.size());
        FileActivity.items.add(at, row);
        // Only the new row is announced, so the rows already shown are not rebound.
        adapter.notifyItemInserted(at);
    }
}
