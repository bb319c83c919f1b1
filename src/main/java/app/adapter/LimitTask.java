/*
 * Work run when the Button row is pressed; it counts down the shared static File_text.Limit. While
 * the count is positive it takes one off and picks FileActivity.currentKolam from kolam1 to kolam7
 * by the new count. It then refreshes the activity and, when an email is set, sends Yes.key and
 * that email to the server's updateData call. Once the count is zero or less it shows a toast,
 * appends a SupLink row holding File_text.link1 to FileActivity.items and redraws the list.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.lanroren.hafizquran.activity.FileActivity;
import com.lanroren.hafizquran.model.File_text;
import com.lanroren.hafizquran.model.Yes;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiService;
import callback.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import network.ApiClient;

public final class LimitTask implements Function0 {
    public final FileActivity activity;
    public final ButtonHolder holder;
    public final FileAdapter adapter;

    public LimitTask(FileActivity activity, ButtonHolder holder, FileAdapter adapter) {
        this.activity = activity;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {

        int limit = File_text.Limit;
        View view = this.holder.itemView;
        if (limit > 0) {
                int limit1= limit - 1;
                File_text.Limit = limit1;
                // The new count selects the kolam: a Limit of 3 becomes 2 and picks kolam3. A
                // count of 8 or more becomes 7 or more, matches no case and leaves currentKolam
                // unchanged.
                switch (limit1) {
                    case 0:
                        ArrayList list = FileActivity.items;
                        FileActivity.currentKolam = File_text.kolam1;
                        break;
                    case 1:
                        ArrayList list1 = FileActivity.items;
                        FileActivity.currentKolam = File_text.kolam2;
                        break;
                    case 2:
                        ArrayList list2 = FileActivity.items;
                        FileActivity.currentKolam = File_text.kolam3;
                        break;
                    case 3:
                        ArrayList list3 = FileActivity.items;
                        FileActivity.currentKolam = File_text.kolam4;
                        break;
                    case 4:
                        ArrayList list4 = FileActivity.items;
                        FileActivity.currentKolam = File_text.kolam5;
                        break;
                    case 5:
                        ArrayList list5 = FileActivity.items;
                        FileActivity.currentKolam = File_text.kolam6;
                        break;
                    case 6:
                        ArrayList list6 = FileActivity.items;
                        FileActivity.currentKolam = File_text.kolam7;
                        break;
                }
            // The refresh runs after currentKolam is set, so the activity sees the new value.
            this.activity.refreshContent();

            if (File_text.email != null) {
                Context context = view.getContext();

                String key = Yes.key;
                String email = File_text.email;

                // The key must be non-empty, and the email must be non-blank and match Android's
                // email pattern, before the request is queued. Otherwise only an error is logged,
                // and the count is still spent.
                if (key != null && key.length() != 0) {
                    if (StringsKt.isBlank(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Log.e("whereUpdateDataEarning", "Invalid email format");
                    } else {
                        ((ApiService) ApiClient.getApi().getValue()).updateData(key, email, "").enqueue(new ApiCallback(1));
                    }
                } else {
                    Log.e("whereUpdateDataEarning", "Invalid key provided" + key);
                }
            }
        } else {
            Context context2 = this.holder.itemView.getContext();
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context2, "Limit reached! Performing different action.", 0).show();

            // HashMap compares by content, so contains finds an earlier row with the same type and
            // link even though it is a different object.
            HashMap hashMap = new HashMap();
            hashMap.put("itemType", "SupLink");
            hashMap.put("text", File_text.link1);
            ArrayList list7 = FileActivity.items;
            // Further presses add no second copy of the same link row.
            if (!list7.contains(hashMap)) {
                list7.add(hashMap);
            }
            // A full refresh is needed because FileAdapter reads items directly and has no other
            // way to learn of the new row.
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

}
