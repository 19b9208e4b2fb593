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

/**
 * Base binding for the adjust screen; it has no bindable variable, only view references.
 */
public abstract class ActivityPicAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageViewTouch ivEnhanceImage;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final SeekBar sbContrast;

  @NonNull
  public final SeekBar sbLight;

  @NonNull
  public final SeekBar sbSaturation;

  @NonNull
  public final MyTitleView title;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvSaturation;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Arguments are in field order; the subclass maps each one from its id slot.
   */
  public ActivityPicAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, ImageView ivConfirm, ImageViewTouch ivEnhanceImage, LinearLayout llAdjust,
      SeekBar sbContrast, SeekBar sbLight, SeekBar sbSaturation, MyTitleView title, TextView tvContrast,
      TextView tvLight, TextView tvSaturation, AppCompatTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivEnhanceImage = ivEnhanceImage;
    this.llAdjust = llAdjust;
    this.sbContrast = sbContrast;
    this.sbLight = sbLight;
    this.sbSaturation = sbSaturation;
    this.title = title;
    this.tvContrast = tvContrast;
    this.tvLight = tvLight;
    this.tvSaturation = tvSaturation;
    this.tvSave = tvSave;
  }
}
