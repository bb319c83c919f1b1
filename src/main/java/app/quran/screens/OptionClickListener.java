/*
 * Handles one clickable entry on the about screen, chosen by the option code fixed at
 * construction. Option 0 swaps an ad list into the host fragment's child container. Option 1 opens
 * a chooser for a prefilled feedback email. Any other value opens the privacy policy page in a
 * Custom Tab. All three branches need the host fragment to be attached, because they use its child
 * fragment manager, its string resources or its context.
 */
package app.quran.screens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanroren.hafizquran.R;

public final class OptionClickListener implements View.OnClickListener {

    public final int option;
    public final AboutFragment host;

    public OptionClickListener(AboutFragment host, int option) {
        this.option = option;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {

        switch (this.option) {
            case 0: {
                AdListFragment navHostFragment = new AdListFragment();
                FragmentManager fragmentManager = this.host.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.about_fragment_container, navHostFragment);
                // Adding the transaction to the back stack lets Back pop the ad list and bring
                // back what the container showed before.
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }

            case 1: {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps. The
                // recipient goes into EXTRA_EMAIL as a String array, the form that extra takes.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{host.getString(R.string.feedback_mail)});
                intent.putExtra(Intent.EXTRA_SUBJECT, host.getString(R.string.feedback_subject));
                intent.putExtra(Intent.EXTRA_TEXT, host.getString(R.string.feedback_text));

                try {
                    Intent chooser = Intent.createChooser(intent, "Send mail");
                    host.startActivity(chooser);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(host.requireContext(), "No mail app found!!!", Toast.LENGTH_SHORT).show();
                } catch (Exception exception) {
                    Toast.makeText(host.requireContext(), "Unexpected Error!!!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                CustomTabsIntent customTabData = new CustomTabsIntent.Builder().build();
                Context context = this.host.requireContext();
                String url = "https://privacy-policy.example/privacy-policy.html";
                Intent intent = customTabData.intent;
                intent.setData(Uri.parse(url));
                // The builder's start animation bundle is passed as the start options, so the tab
                // opens with its configured animations.
                context.startActivity(intent, customTabData.startAnimationBundle);
            }
        }
    }
}
