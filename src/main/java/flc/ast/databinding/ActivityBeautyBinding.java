package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

/**
 * Base binding for the beauty screen; it holds one final reference per view that has an id, so
 * callers reach views without lookups.
 */
public abstract class ActivityBeautyBinding extends ViewDataBinding {
  @NonNull
  public final View SkinGrinding;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llBeaut;

  @NonNull
  public final SeekBar sbSkinGrinding;

  @NonNull
  public final SeekBar sbWhitening;

  @NonNull
  public final MyTitleView title;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvEnhance;

  @NonNull
  public final View whitening;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Arguments follow the field order exactly; the subclass passes views pulled from the mapped
   * bindings array in this order.
   */
  public ActivityBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View SkinGrinding, ImageViewTouch imageViewTouch, ImageView ivBack, ImageView ivSave,
      LinearLayout llBeaut, SeekBar sbSkinGrinding, SeekBar sbWhitening, MyTitleView title,
      AppCompatTextView tvAction, TextView tvBeauty, TextView tvEnhance, View whitening) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SkinGrinding = SkinGrinding;
    this.imageViewTouch = imageViewTouch;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.llBeaut = llBeaut;
    this.sbSkinGrinding = sbSkinGrinding;
    this.sbWhitening = sbWhitening;
    this.title = title;
    this.tvAction = tvAction;
    this.tvBeauty = tvBeauty;
    this.tvEnhance = tvEnhance;
    this.whitening = whitening;
  }

  /**
   * Subclasses must mark the listener dirty and rebind so every clickable view receives it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
