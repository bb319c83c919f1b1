/*
 * Inflates the reader layout once and keeps direct references to its page view, navigation
 * buttons, night-mode switch and bookmark panel, so PdfViewr can wire listeners and update the
 * page without repeated lookups.
 */
package com.lanroren.hafizquran.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lanroren.hafizquran.R;

/**
 * Views of the reader: the page, its controls and the bookmark panel.
 */
public final class PdfViewerBinding {
    public final RelativeLayout root;
    public final TextView pageView;
    public final Button nextPage;
    public final Button previousPage;
    public final Button bookmarkButton;
    public final Switch nightModeSwitch;
    public final LinearLayout bookmarkPanel;
    public final EditText bookmarkName;
    public final TextView saveButton;
    public final TextView cancelButton;

    public PdfViewerBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the returned view is the layout's own
        // RelativeLayout root, which PdfViewr then hands to setContentView.
        root = (RelativeLayout) inflater.inflate(R.layout.activity_pdf_viewer, null, false);
        // Each lookup searches the inflated tree, and an id absent from the layout leaves its
        // field null.
        pageView = root.findViewById(R.id.page_view);
        nextPage = root.findViewById(R.id.next_page);
        previousPage = root.findViewById(R.id.previous_page);
        bookmarkButton = root.findViewById(R.id.bookmark_button);
        nightModeSwitch = root.findViewById(R.id.night_mode_switch);
        bookmarkPanel = root.findViewById(R.id.bookmark_panel);
        bookmarkName = root.findViewById(R.id.bookmark_name);
        saveButton = root.findViewById(R.id.save_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }
}
