/*
 * Holds the about screen's views together with kind. All are set once by the constructor and never
 * reassigned, so code can reach each view without looking it up.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the about screen; kind tells the layouts apart.
 */
public final class AboutBinding {
    public final TextView rateText;
    public final TextView feedbackText;
    /**
     * appIcon is a Material ShapeableImageView, unlike the plain ImageView used for shareIcon.
     */
    public final ShapeableImageView appIcon;
    public final ImageView shareIcon;
    public final TextView versionText;
    public final int kind;

    public AboutBinding(TextView rateText, TextView feedbackText, ShapeableImageView appIcon, ImageView shareIcon, TextView versionText, int kind) {
        this.rateText = rateText;
        this.feedbackText = feedbackText;
        this.appIcon = appIcon;
        this.shareIcon = shareIcon;
        this.versionText = versionText;
        this.kind = kind;
    }
}
