/*
 * One click listener class for the PDF viewer's controls, where action picks the behaviour.
 * Actions 0 and 1 call changePage with true and false, 2 flips night mode, stores it under
 * NIGHT_MODE and syncs the switch, and 3 opens the bookmark panel and wires its cancel and save
 * buttons with actions 4 and 5. Action 4 hides the panel, and any other value saves a bookmark.
 * Bookmarks go into the static MainActivity.items list, which is stored whole as JSON under the
 * fav key, so that list must already hold all earlier bookmarks or they drop out of storage.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanroren.hafizquran.activity.MainActivity;
import com.lanroren.hafizquran.activity.PdfViewr;

import java.util.ArrayList;
import java.util.HashMap;

public final class PdfOptionClickListener implements View.OnClickListener {
    public final PdfViewr viewer;
    public final int action;


    public PdfOptionClickListener(PdfViewr pdfViewr, int i) {
        this.action = i;
        this.viewer = pdfViewr;
    }

    @Override
    public final void onClick(View view) {
        PdfViewr viewer = this.viewer;
        switch (action) {
            case 0: {
                int page = PdfViewr.currentPage;
                viewer.changePage(true);
                return;
            }
            case 1: {
                int page = PdfViewr.currentPage;
                viewer.changePage(false);
                return;
            }
            case 2: {
                boolean z = !viewer.nightMode;
                viewer.nightMode = z;
                SharedPreferences.Editor editor = viewer.editor;
                // apply writes in the background; the in-memory flag is already changed before
                // applyNightMode runs.
                editor.putBoolean("NIGHT_MODE", z).apply();
                ((Switch) viewer.binding.nightModeSwitch).setChecked(viewer.nightMode);
                viewer.applyNightMode();
                return;
            }
            // Listeners are set each time the panel opens, replacing earlier ones. Save uses
            // action 5, which reaches the default branch.
            case 3: {
                ((LinearLayout) viewer.binding.bookmarkPanel).setVisibility(View.VISIBLE);
                ((TextView) viewer.binding.cancelButton).setOnClickListener(new PdfOptionClickListener(viewer, 4));
                ((TextView) viewer.binding.saveButton).setOnClickListener(new PdfOptionClickListener(viewer, 5));
                return;
            }
            case 4: {
                ((LinearLayout) viewer.binding.bookmarkPanel).setVisibility(View.GONE);
                return;
            }
            default: {
                String obj = ((EditText) viewer.binding.bookmarkName).getText().toString();
                // The text is read again for the check. An empty name sets an error on the field
                // and returns without touching the bookmark list.
                if (TextUtils.isEmpty(((EditText) viewer.binding.bookmarkName).getText().toString())) {
                    ((EditText) viewer.binding.bookmarkName).setError("please enter type your favourite name");
                    Toast.makeText(viewer.getBaseContext(), "You must enter a name here to save it", 0).show();
                    return;
                }
                ArrayList arrayList = MainActivity.items;
                // A new map is made on each save, so the map added to items is never shared with
                // later bookmarks. It holds the current page as a string under Page_Numbar and the
                // name under Bookmark.
                MainActivity.bookmark = new HashMap();
                HashMap hashMap = MainActivity.bookmark;
                hashMap.put("Page_Numbar", String.valueOf(PdfViewr.currentPage));
                HashMap hashMap2 = MainActivity.bookmark;
                hashMap2.put("Bookmark", obj.toString());
                ArrayList arrayList2 = MainActivity.items;
                HashMap hashMap3 = MainActivity.bookmark;
                arrayList2.add(hashMap3);
                String json = new Gson().toJson(arrayList2);

                SharedPreferences.Editor editor2 = viewer.editor;
                editor2.putString("fav", json);
                SharedPreferences.Editor editor3 = viewer.editor;
                // commit writes synchronously on the main thread, unlike the apply used for night
                // mode.
                editor3.commit();

                Toast.makeText(viewer.getBaseContext(), "successfully bookmark added", 0).show();
                ((LinearLayout) viewer.binding.bookmarkPanel).setVisibility(View.GONE);
                View decorView = viewer.getWindow().getDecorView();
                // Hides the soft keyboard left open after the name was typed.
                viewer.hideKeyboard(decorView);
                return;
            }
        }

    }

}
