/*
 * Gives screen code typed fields for the views of the video rotate layout and the click listener
 * they share, so views are reached by field instead of by lookup. The subclass constructor fills
 * each final field once from the view array it builds. setClickListener is left to the subclass,
 * which stores the listener and asks for a rebind that passes it to the clickable views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

/**
 * Generated binding base for the video rotate screen; seven views take the shared click listener.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotateImage;

  @NonNull
  public final ImageView ivRotateLeft;

  @NonNull
  public final ImageView ivRotateRight;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final RelativeLayout rlRotateImage;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlRotateRight;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final VideoView videoView;

  /**
   * Set only through setClickListener. It holds the last listener stored, and the views receive it
   * only at the next bindings pass.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Parameters follow field order, not layout order. The subclass passes the array slot for each
   * view, so a new view must be added to both lists at the same position.
   */
  public ActivityVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivConfirm, ImageView ivPlay,
      ImageView ivRotateImage, ImageView ivRotateLeft, ImageView ivRotateRight,
      LinearLayout layoutControl, LinearLayout layoutSave, RelativeLayout rlRotateImage,
      RelativeLayout rlRotateLeft, RelativeLayout rlRotateRight, MyTitleView titleView,
      AppCompatTextView tvSave, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.ivPlay = ivPlay;
    this.ivRotateImage = ivRotateImage;
    this.ivRotateLeft = ivRotateLeft;
    this.ivRotateRight = ivRotateRight;
    this.layoutControl = layoutControl;
    this.layoutSave = layoutSave;
    this.rlRotateImage = rlRotateImage;
    this.rlRotateLeft = rlRotateLeft;
    this.rlRotateRight = rlRotateRight;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.videoView = videoView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
