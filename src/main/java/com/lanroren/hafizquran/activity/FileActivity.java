package com.lanroren.hafizquran.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanroren.hafizquran.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.FileAdapter;
import app.ads.AdLoader;
import app.quran.screens.RunnableTask;
import base.BaseActivity;

/**
 * The file opened from the ad list: native-ad rows, a button that spends File_text.Limit and
 * shows the matching part, and the links once it is spent.
 */
public final class FileActivity extends BaseActivity {
    /** The rows shown, each a map with "itemType" and "text". */
    public static final ArrayList items = new ArrayList();
    /** The part of the file shown above the rows. */
    public static String currentKolam;

    public RecyclerView recyclerView;
    public TextView kolamText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        kolamText = findViewById(R.id.kolam_text);
        recyclerView = findViewById(R.id.file_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // items and currentKolam are static, so they are reset here. Otherwise a second opening
        // would keep the previous rows and part.
        items.clear();
        currentKolam = null;
        // Two native-ad rows, "Sponsored 1" and "Sponsored 2", always start the list.
        for (int i = 1; i <= 2; i++) {
            HashMap row = new HashMap();
            row.put("itemType", "NativeAd");
            row.put("text", "Sponsored " + i);
            items.add(row);
        }
        recyclerView.setAdapter(new FileAdapter(this));
        new RunnableTask(15, this).run();
        AdLoader.showBanner((LinearLayout) findViewById(R.id.banner_container), this);
        // This runs after the adapter is set, so notifyDataSetChanged has an adapter to call. With
        // no part chosen yet, the text is empty.
        refreshContent();
    }

    /** Shows the current part and redraws the rows. */
    public final void refreshContent() {
        kolamText.setText(currentKolam == null ? "" : currentKolam);
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
