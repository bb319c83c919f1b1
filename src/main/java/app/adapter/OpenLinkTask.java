/*
 * Deferred action whose mode decides how target and data are read. Mode 0 treats target as a
 * FileActivity and data as a link string, then shows a toast and opens the link with a view
 * intent. Any other mode treats target as a View and data as FileData, starts FileActivity from
 * the view's context and copies the limit, the email and three links into the static File_text
 * fields. A target or data of the wrong type fails with ClassCastException when invoke runs.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.lanroren.hafizquran.activity.FileActivity;
import com.lanroren.hafizquran.model.FileData;
import com.lanroren.hafizquran.model.File_text;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkTask implements Function0 {
    public final int mode;
    public final KeyEvent.Callback target;
    public final Object data;


    public OpenLinkTask(KeyEvent.Callback target, Object data,int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;

    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                FileActivity activity = (FileActivity) this.target;

                String link = (String) this.data;
                Context context = activity;
                Toast.makeText(context, "opening link...", 0).show();

                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(link));
                activity.startActivity(intent);

                return Unit.INSTANCE;
            }
            default: {

                View view = (View) this.target;
                Intent intent = new Intent(view.getContext(), FileActivity.class);
                view.getContext().startActivity(intent);

                // These fields are written after startActivity returns, but the new activity is
                // created later by the system, so it still sees the values.
                FileData fileData = (FileData) this.data;
                File_text.Limit = fileData.getLimit_of_number();
                File_text.email = fileData.getEmail();
                File_text.link1 = fileData.getVideo_Url();
                File_text.link2 = fileData.getChnnel_url();
                File_text.link3 = fileData.getFile_url();

                return Unit.INSTANCE;
            }
        }
    }
}
