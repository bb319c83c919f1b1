/*
 * Fills in an about screen once its view exists. It looks up five child views by resource id,
 * wraps them in an AboutBinding, and wires click handlers on the app icon, the rate and feedback
 * texts, and the share icon. It then shows the installed version name. OptionClickListener
 * receives this fragment with kinds 0 to 2, and ActionClickListener kind 0 receives the package
 * name for the store link. If any child view is absent, the method stops with a
 * NullPointerException naming that resource.
 */
package app.quran.screens;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;

import bindings.AboutBinding;
import kotlin.jvm.internal.Intrinsics;
import utils.ViewUtils;

public final class AboutFragment extends Fragment {

    public AboutBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i always holds the id currently being looked up, so the exception at the end names the
        // exact view that was missing; each successful lookup moves it on to the next id.
        int i = 2131296273;
        TextView textView = (TextView) ViewUtils.findChildViewById(view, 2131296273);
        if (textView != null) {
            i = 2131296282;
            // This view is only checked for presence and is not passed into the binding.
            if ((TextView) ViewUtils.findChildViewById(view, 2131296282) != null) {
                i = 2131296467;
                TextView textView2 = (TextView) ViewUtils.findChildViewById(view, 2131296467);
                if (textView2 != null) {
                    i = 2131296550;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewUtils.findChildViewById(view, 2131296550);
                    if (shapeableImageView != null) {
                        i = 2131296755;
                        ImageView imageView2 = (ImageView) ViewUtils.findChildViewById(view, 2131296755);
                        if (imageView2 != null) {
                            i = 2131296829;
                            TextView textView3 = (TextView) ViewUtils.findChildViewById(view, 2131296829);
                            if (textView3 != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                // binding is assigned before any listener is attached, because
                                // every block below reads it back from the field.
                                this.binding = new AboutBinding(textView, textView2, shapeableImageView, imageView2, textView3, 2);
                                // The package name is read once here and given to the share
                                // listener, which appends it to the store URL.
                                String packageName = requireContext().getPackageName();
                                AboutBinding binding = this.binding;
                                // These null checks cannot fail right after the assignment above;
                                // each one would throw Kotlin's uninitialized-property error
                                // naming "binding".
                                if (binding != null) {
                                    ((ShapeableImageView) binding.appIcon).setOnClickListener(new OptionClickListener(this, 0));
                                    AboutBinding binding2 = this.binding;
                                    if (binding2 != null) {
                                        ((TextView) binding2.rateText).setOnClickListener(new OptionClickListener(this, 1));
                                        AboutBinding binding3 = this.binding;
                                        if (binding3 != null) {
                                            ((TextView) binding3.feedbackText).setOnClickListener(new OptionClickListener(this, 2));
                                            AboutBinding binding4 = this.binding;
                                            if (binding4 != null) {
                                                ((ImageView) binding4.shareIcon).setOnClickListener(new ActionClickListener(this, packageName, 0));
                                                // "N/A" remains when the package lookup throws
                                                // NameNotFoundException or when versionName is null.
                                                String s = "N/A";
                                                try {
                                                    // Flags 0 ask for basic package info, which is
                                                    // enough to read versionName.
                                                    PackageInfo packageInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
                                                    Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
                                                    String versionName = packageInfo.versionName;
                                                    if (versionName != null) {
                                                        s = versionName;
                                                    }
                                                } catch (PackageManager.NameNotFoundException e) {
                                                }
                                                AboutBinding binding5 = this.binding;
                                                if (binding5 != null) {
                                                    ((TextView) binding5.versionText).setText("App Version: " + s);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the resource's
        // full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public AboutFragment() {
        // Passing the layout id lets Fragment inflate the view itself, so onViewCreated receives
        // an already inflated root to search.
        super(2131492918);
    }
}
