/*
 * Robolectric tests follow the reading features through MainActivity and the PdfViewr reader: the
 * last read page, jumping to a page within a para, turning pages, night mode, and the Para and
 * Bookmarks tabs with their search box. Bookmarks and settings live in the app's shared
 * preferences. reset clears those preferences, the static items list and the reader's static
 * target page, so every test starts from empty preferences and page 616. Screens are driven by
 * clicks, and a reader is built from the intent the main screen started, so each test checks both
 * the request and the page the reader shows.
 */
package com.lanroren.hafizquran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanroren.hafizquran.activity.MainActivity;
import com.lanroren.hafizquran.activity.PdfViewr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.quran.screens.BookmarkListType;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    /**
     * This is the app's own preference file, opened under the key name the app reads, so tests can
     * seed and inspect fav, CURRENT_PAGE and NIGHT_MODE.
     */
    private SharedPreferences prefs;

    @Before
    public void reset() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(context.getString(R.string.shared_preferences_key), Context.MODE_PRIVATE);
        // commit is used rather than apply so the clearing is finished before any activity reads
        // the file.
        prefs.edit().clear().commit();
        MainActivity.items.clear();
        PdfViewr.targetPage = 616;
    }

    private static void idle() {
        // Advances the main looper clock by one second, running everything posted or delayed
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The reader the activity started last, opened. */
    private static PdfViewr reader(Activity from) {
        // Takes the next started intent, asserts that it targets the reader, and builds the reader
        // from it through to resumed.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PdfViewr.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PdfViewr.class, next).setup().get();
    }

    private static String page(PdfViewr viewer) {
        return viewer.binding.pageView.getText().toString();
    }

    private static RecyclerView list(MainActivity main, int tab) {
        // Selecting the tab and idling creates its fragment view. The exact 480 by 8000 measure
        // and layout then bind the rows, so for a list at its top a child index matches its
        // position.
        main.binding.tabLayout.getTabAt(tab).select();
        idle();
        RecyclerView list = main.pageAdapter.pages.get(tab).getView().findViewById(R.id.bookmark_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list;
    }

    private static String row(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.title_text)).getText().toString();
    }

    private List<Map<String, String>> fav() {
        // Parses the stored bookmarks with Gson as a list of string maps, and a missing entry
        // gives null.
        return new Gson().fromJson(prefs.getString("fav", null), new BookmarkListType().getType());
    }

    private static Map<String, String> mark(String page, String name) {
        // The key is spelled Page_Numbar, as stored, so these maps compare equal to parsed
        // entries.
        return Map.of("Page_Numbar", page, "Bookmark", name);
    }

    @Test
    public void lastReadOpensTheRememberedPageAndTheReaderStoresThePageShown() {
        MainActivity main = main();
        // With empty preferences, last read opens page 616.
        main.binding.lastReadButton.performClick();
        assertEquals("Opening last read page: 616", ShadowToast.getTextOfLatestToast());
        PdfViewr viewer = reader(main);
        assertEquals("Page 616", page(viewer));
        // Next moves down one page number, from 616 to 615. The reader saves the page it now shows
        // as CURRENT_PAGE, and the next last read click opens that page.
        viewer.binding.nextPage.performClick();
        assertEquals(615, prefs.getInt("CURRENT_PAGE", 0));

        main.binding.lastReadButton.performClick();
        assertEquals("Page 615", page(reader(main)));
    }

    @Test
    public void goToPageOpensParaStartLessThePageAndRefusesBadInput() {
        MainActivity main = main();
        main.binding.goToPageButton.performClick();
        assertEquals(View.VISIBLE, main.binding.goToPageLayout.getVisibility());
        main.binding.paraInput.setText("2");
        main.binding.pageInput.setText("3");
        // Para 2 starts on page 596, the page its row in the Para tab opens. Page 3 of it is two
        // steps on in the reader's falling numbering: 596 − 2 = 594.
        main.binding.openPageButton.performClick();
        assertEquals("Page 594", page(reader(main)));

        // A para above 30 and a page above 20 are each refused with their own toast, and no reader
        // starts.
        String[][] bad = {{"31", "1", "Neighborhood number must be between 1 and 30"},
                {"30", "21", "Page number must be between 1 and 20"}};
        for (String[] input : bad) {
            main.binding.paraInput.setText(input[0]);
            main.binding.pageInput.setText(input[1]);
            main.binding.openPageButton.performClick();
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that the close button can be seen hiding it.
        imm.showSoftInput(main.binding.paraInput, 0);
        main.binding.closeButton.performClick();
        assertEquals(View.GONE, main.binding.goToPageLayout.getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void readerTurnsPagesKeepsNightModeAndSavesBookmarks() {
        prefs.edit().putString("fav", "[{\"Page_Numbar\":\"7\",\"Bookmark\":\"Old\"}]").commit();
        PdfViewr.targetPage = 100;
        // With no intent, the reader opens the static target page, 100.
        PdfViewr viewer = Robolectric.buildActivity(PdfViewr.class).setup().get();
        assertEquals("Page 100", page(viewer));
        viewer.binding.nextPage.performClick();
        // Next goes from 100 to 99, and two previous clicks go from 99 to 100 to 101, the page the
        // bookmark below is saved for.
        assertEquals("Page 99", page(viewer));
        viewer.binding.previousPage.performClick();
        viewer.binding.previousPage.performClick();
        assertEquals("Page 101", page(viewer));

        viewer.binding.bookmarkButton.performClick();
        assertEquals(View.VISIBLE, viewer.binding.bookmarkPanel.getVisibility());
        viewer.binding.cancelButton.performClick();
        assertEquals(View.GONE, viewer.binding.bookmarkPanel.getVisibility());
        viewer.binding.bookmarkButton.performClick();
        // An empty name puts an error on the field and leaves the stored list as seeded.
        viewer.binding.saveButton.performClick();
        assertEquals("please enter type your favourite name", viewer.binding.bookmarkName.getError().toString());
        assertEquals(List.of(mark("7", "Old")), fav());

        viewer.binding.bookmarkName.setText("Yasin");
        // The new bookmark, for the page shown, is appended after the existing one, and the panel
        // closes.
        viewer.binding.saveButton.performClick();
        assertEquals(List.of(mark("7", "Old"), mark("101", "Yasin")), fav());
        assertEquals(View.GONE, viewer.binding.bookmarkPanel.getVisibility());

        // The switch stores NIGHT_MODE. A newly built reader reads it back, checks the switch and
        // draws page text in opaque white.
        viewer.binding.nightModeSwitch.performClick();
        assertTrue(prefs.getBoolean("NIGHT_MODE", false));
        PdfViewr again = Robolectric.buildActivity(PdfViewr.class).setup().get();
        assertTrue(again.nightMode);
        assertTrue(again.binding.nightModeSwitch.isChecked());
        assertEquals(0xFFFFFFFF, again.binding.pageView.getCurrentTextColor());
    }

    @Test
    public void bookmarksTabListsFiltersDeletesAndOpens() {
        // Three bookmarks are seeded before the main screen reads them, one with an Arabic name so
        // that search is checked on non-Latin text.
        prefs.edit().putString("fav", "[{\"Page_Numbar\":\"7\",\"Bookmark\":\"Kahf\"},"
                + "{\"Page_Numbar\":\"8\",\"Bookmark\":\"Yasin\"},{\"Page_Numbar\":\"9\",\"Bookmark\":\"الملك\"}]").commit();
        MainActivity main = main();
        RecyclerView list = list(main, 2);
        assertEquals(3, list.getChildCount());
        assertEquals("Kahf", row(list, 0));
        // The search matches the Arabic name, and re-selecting the tab rebuilds the list.
        main.binding.etSearchQuery.setText("الملك");
        list = list(main, 2);
        assertEquals(1, list.getChildCount());
        assertEquals("الملك", row(list, 0));

        // yas finds Yasin, so matching ignores case. Deleting the only filtered row removes it
        // from the stored list and empties the filtered view.
        main.binding.etSearchQuery.setText("yas");
        list = list(main, 2);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.delete_icon).performClick();
        idle();
        assertEquals(List.of(mark("7", "Kahf"), mark("9", "الملك")), fav());
        list = list(main, 2);
        assertEquals(0, list.getChildCount());

        // Clearing the search shows the two bookmarks left. Deleting the first row removes Kahf,
        // and clicking the one left opens its stored page, 9.
        main.binding.etSearchQuery.setText("");
        list = list(main, 2);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.delete_icon).performClick();
        idle();
        assertEquals(List.of(mark("9", "الملك")), fav());
        list = list(main, 2);
        assertEquals("الملك", row(list, 0));
        list.getChildAt(0).performClick();
        assertEquals("Page 9", page(reader(main)));
    }

    @Test
    public void paraTabListsThirtyParasFiltersAndOpensTheirPages() {
        MainActivity main = main();
        RecyclerView list = list(main, 0);
        // The count is read from the adapter because it holds all 30 paras.
        assertEquals(30, list.getAdapter().getItemCount());
        // Child 1 is the second para, which opens page 596.
        list.getChildAt(1).performClick();
        assertEquals("Page 596", page(reader(main)));

        // The search text matches one para, which opens page 56.
        main.binding.etSearchQuery.setText("تبارك");
        list = list(main, 0);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        assertEquals("Page 56", page(reader(main)));

        main.binding.etSearchQuery.setText("");
        assertEquals(30, list(main, 0).getAdapter().getItemCount());

        // A view made again, as on coming back from the back stack, lists each para once.
        Fragment para = main.pageAdapter.pages.get(0);
        // Detaching and attaching the fragment recreates its view, and the adapter must still hold
        // 30 paras, not a doubled list.
        main.getSupportFragmentManager().beginTransaction().detach(para).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(para).commitNow();
        assertEquals(30, list(main, 0).getAdapter().getItemCount());
    }
}
