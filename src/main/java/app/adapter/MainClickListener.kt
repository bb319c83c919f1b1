/*
 * Handles taps on the main screen, with the constructor's mode choosing the action: open
 * AboutFragment in R.id.frame, reopen the PDF viewer at the saved page, show the go-to-page panel,
 * open a page computed from the panel's two inputs, or hide the panel and keyboard. Mode 2 sets
 * the panel's open and close buttons to new listeners with modes 3 and 4, so those buttons act
 * only after mode 2 has run once. Pages reach PdfViewr through its static targetPage, which is set
 * before the activity starts.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import app.quran.screens.AboutFragment
import com.lanroren.hafizquran.R
import com.lanroren.hafizquran.activity.MainActivity
import com.lanroren.hafizquran.activity.PdfViewr

class MainClickListener(
    val activity: MainActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Modes 0 to 3 are matched exactly; 4 and any other value fall to the else branch, which
        // hides the panel.
        when (mode) {

            // ===== 0 = Show AboutFragment =====
            0 -> {

                // Adding to the back stack lets Back return to the earlier content of R.id.frame
                // instead of leaving the activity.
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.frame,
                        AboutFragment()
                    )
                    .addToBackStack(null)
                    .commit()
            }


            // ===== 1 = Last Read =====
            1 -> {

                val prefs =
                    activity.sharedPreferences

                // 616 is used when no page was ever saved; it equals the mapping's value for para
                // 1 below.
                val current =
                    prefs.getInt(
                        "CURRENT_PAGE",
                        616
                    )

                Toast.makeText(
                    activity,
                    "Opening last read page: $current",
                    Toast.LENGTH_SHORT
                ).show()

                // targetPage is a static field on PdfViewr, so it must be set before
                // startActivity, because the Intent carries no extra.
                PdfViewr.targetPage = current

                activity.startActivity(
                    Intent(
                        activity,
                        PdfViewr::class.java
                    )
                )
            }


            // ===== 2 = Open Neighbourhood Layout =====
            2 -> {

                (activity.binding.goToPageLayout as LinearLayout).visibility =
                    View.VISIBLE

                (activity.binding
                    .openPageButton as Button)
                    .setOnClickListener(
                        MainClickListener(
                            activity,
                            3
                        )
                    )

                (activity.binding
                    .closeButton as Button)
                    .setOnClickListener(
                        MainClickListener(
                            activity,
                            4
                        )
                    )
            }


            // ===== 3 = Open Pdf Page From Inputs =====
            3 -> {

                // paraInput supplies the para number, which is checked against 1..30 below; text
                // that does not parse gives null and is rejected.
                val pageStr =
                    (activity.binding.paraInput as EditText).text.toString()

                // An empty field becomes "1", and non-numeric text also ends up as 1 through
                // toIntOrNull below.
                val neighborhoodStr =
                    (activity.binding.pageInput as EditText).text.toString()
                        .ifEmpty { "1" }

                val neighborhood =
                    neighborhoodStr.toIntOrNull() ?: 1

                val pageNumber =
                    pageStr.toIntOrNull()

                if (pageNumber == null || pageNumber !in 1..30) {

                    Toast.makeText(
                        activity,
                        "Neighborhood number must be between 1 and 30",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }

                // The second value must be 1..20, so it moves at most 19 pages back from the
                // para's start page.
                if (neighborhood !in 1..20) {

                    Toast.makeText(
                        activity,
                        "Page number must be between 1 and 20",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }

                // The lookup uses the parsed number, so "05" finds para 5.
                val mapping = linkedMapOf(
                    "1" to 616,
                    "2" to 596,
                    "3" to 576,
                    "4" to 556,
                    "5" to 536,
                    "6" to 516,
                    "7" to 496,
                    "8" to 476,
                    "9" to 456,
                    "10" to 436,
                    "11" to 416,
                    "12" to 396,
                    "13" to 376,
                    "14" to 356,
                    "15" to 336,
                    "16" to 316,
                    "17" to 296,
                    "18" to 276,
                    "19" to 256,
                    "20" to 236,
                    "21" to 216,
                    "22" to 196,
                    "23" to 176,
                    "24" to 156,
                    "25" to 136,
                    "26" to 116,
                    "27" to 96,
                    "28" to 76,
                    "29" to 56,
                    "30" to 32
                )

                // Values fall by 20 per para, from 616 at para 1 to 56 at para 29, with para 30 at
                // 32.
                val pdfPage =
                    mapping[pageNumber.toString()]

                if (pdfPage == null) {

                    Toast.makeText(
                        activity,
                        "Invalid Para Number",
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }

                // The page moves back by one for each step past 1: para 5 with 3 gives 536 - 2 =
                // 534, and para 30 with 20 gives 32 - 19 = 13.
                val finalPdfPage =
                    pdfPage - (neighborhood - 1)

                PdfViewr.targetPage =
                    finalPdfPage

                activity.startActivity(
                    Intent(
                        activity,
                        PdfViewr::class.java
                    )
                )
            }


            // ===== 4 = Close Neighbourhood Layout =====
            else -> {

                (activity.binding.goToPageLayout as LinearLayout).visibility =
                    View.GONE

                // The decor view's window token hides a keyboard opened from either input in the
                // activity's window; flag 0 asks for no special behaviour.
                val imm =
                    activity.window.decorView.context
                        .getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager

                imm.hideSoftInputFromWindow(
                    activity.window.decorView.windowToken,
                    0
                )
            }
        }
    }
}
