/*
 * Holds typed references to an adjustment screen with a zoomable image view, three seek bars,
 * three paired text views, cancel and confirm icons, a save text view, a linear layout and a
 * title. The constructor passes the binding component, root and observed-field count to the
 * superclass, then stores the views a subclass found. No bindable variable is declared, so callers
 * wire listeners on these fields themselves.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

public abstract class ActivityPicAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ImageView confirmImageView;

  @NonNull
  public final ImageViewTouch enhanceImageView;

  @NonNull
  public final LinearLayout adjustLayout;

  @NonNull
  public final SeekBar contrastSeekBar;

  @NonNull
  public final SeekBar lightSeekBar;

  @NonNull
  public final SeekBar saturationSeekBar;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView contrastTextView;

  @NonNull
  public final TextView lightTextView;

  @NonNull
  public final TextView saturationTextView;

  @NonNull
  public final AppCompatTextView saveTextView;

  public ActivityPicAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelImageView, ImageView confirmImageView, ImageViewTouch enhanceImageView, LinearLayout adjustLayout,
      SeekBar contrastSeekBar, SeekBar lightSeekBar, SeekBar saturationSeekBar, MyTitleView titleView, TextView contrastTextView,
      TextView lightTextView, TextView saturationTextView, AppCompatTextView saveTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelImageView = cancelImageView;
    this.confirmImageView = confirmImageView;
    this.enhanceImageView = enhanceImageView;
    this.adjustLayout = adjustLayout;
    this.contrastSeekBar = contrastSeekBar;
    this.lightSeekBar = lightSeekBar;
    this.saturationSeekBar = saturationSeekBar;
    this.titleView = titleView;
    this.contrastTextView = contrastTextView;
    this.lightTextView = lightTextView;
    this.saturationTextView = saturationTextView;
    this.saveTextView = saveTextView;
  }
}
