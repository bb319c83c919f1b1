package app.quran.screens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import b0.O_2;

/**
 * About-screen actions: option 0 opens the ad list, 1 composes an email, and every other value
 * opens the privacy policy page.
 */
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
                O_2 fragmentManager = this.host.l();
                b0.a transaction = new b0.a(fragmentManager);
                transaction.f(R.id.about_fragment_container, navHostFragment, null, 2);
                // Throws when h is false, before g and i are set and before e runs.
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }

                transaction.g = true;
                transaction.i = null;
                transaction.e(false, true);
                return;
            }

            case 1: {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // SENDTO with a bare "mailto:" limits handlers to mail apps. EXTRA_EMAIL must be a
                // String array, even for a single address.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{host.m(2131755074)});
                intent.putExtra(Intent.EXTRA_SUBJECT, host.m(2131755084));
                intent.putExtra(Intent.EXTRA_TEXT, host.m(2131755083));

                try {
                    Intent chooser = Intent.createChooser(intent, "Send mail");
                    host.N(chooser);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(host.J(), "No mail app found!!!", Toast.LENGTH_SHORT).show();
                } catch (Exception exception) {
                    Toast.makeText(host.J(), "Unexpected Error!!!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                f3.i_2 customTabData = new X0.b_2(7).b();
                Context context = this.host.J();
                String url = "https://privacy-policy.example/privacy-policy.html";
                Intent intent = (Intent) customTabData.p;
                intent.setData(Uri.parse(url));
                context.startActivity(intent, (Bundle) customTabData.q);
            }
        }
    }
}
