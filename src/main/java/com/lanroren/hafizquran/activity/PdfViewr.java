package com.lanroren.hafizquran.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.lanroren.hafizquran.R;
import com.lanroren.hafizquran.databinding.PdfViewerBinding;

import java.util.List;

import app.adapter.PdfOptionClickListener;
import app.quran.screens.BookmarkListType;
import base.BaseActivity;

/**
 * The reader. It opens at targetPage and remembers the page shown as CURRENT_PAGE. The page art
 * is not part of this build: a plain page with its number stands in for it.
 */
public final class PdfViewr extends BaseActivity {
    /** The page to open; set before the reader starts. */
    public static int targetPage = 616;
    /** The page shown. */
    public static int currentPage;

    public PdfViewerBinding binding;
    public SharedPreferences.Editor editor;
    public boolean nightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new PdfViewerBinding(getLayoutInflater());
        setContentView(binding.root);
        SharedPreferences preferences = getSharedPreferences(getString(R.string.shared_preferences_key), Context.MODE_PRIVATE);
        editor = preferences.edit();
        // A new bookmark is added to the saved list, so the list is read first.
        String saved = preferences.getString("fav", null);
        // Clearing first keeps a second opening from adding the saved bookmarks twice. With
        // nothing saved under "fav", the list stays empty.
        MainActivity.items.clear();
        if (saved != null) {
            MainActivity.items.addAll((List) new Gson().fromJson(saved, new BookmarkListType().getType()));
        }
        // Day mode is the default when nothing was saved.
        nightMode = preferences.getBoolean("NIGHT_MODE", false);
        binding.nightModeSwitch.setChecked(nightMode);
        applyNightMode();
        // Each listener gets its option number: 0 next, 1 previous, 2 night mode, 3 bookmark.
        binding.nextPage.setOnClickListener(new PdfOptionClickListener(this, 0));
        binding.previousPage.setOnClickListener(new PdfOptionClickListener(this, 1));
        binding.nightModeSwitch.setOnClickListener(new PdfOptionClickListener(this, 2));
        binding.bookmarkButton.setOnClickListener(new PdfOptionClickListener(this, 3));
        showPage(targetPage);
    }

    /** Next goes on in reading order, which runs backwards through the pages. */
    public final void changePage(boolean next) {
        // Example: from page 500, next shows 499 and previous shows 501.
        showPage(next ? currentPage - 1 : currentPage + 1);
    }

    private void showPage(int page) {
        // Every page change is saved with apply(), which writes in the background. CURRENT_PAGE
        // therefore holds the page shown last.
        currentPage = page;
        binding.pageView.setText("Page " + page);
        editor.putInt("CURRENT_PAGE", page).apply();
    }

    public final void applyNightMode() {
        binding.pageView.setBackgroundResource(nightMode ? R.color.page_night : R.color.page_day);
        // These are opaque ARGB values: white text on the night background, black on the day one.
        binding.pageView.setTextColor(nightMode ? 0xFFFFFFFF : 0xFF000000);
    }

    public final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for a plain hide of the keyboard on the view's window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
