package binding;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Setters that the bindings call for image sources and text styles.
 */
public class BindingAdapters {

    /** Loads an image url or file path into the view; null clears it. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** Heading style of a page's action text. */
    public static void bindTextView(TextView view) {
        // Fake bold thickens the strokes but keeps the view's current typeface.
        view.getPaint().setFakeBoldText(true);
    }

    /** Title style of a page. */
    public static void applyTextStyle(TextView view) {
        // Unlike bindTextView, this replaces the typeface with the default bold one.
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
