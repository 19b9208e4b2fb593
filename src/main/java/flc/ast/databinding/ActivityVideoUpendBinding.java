/*
 * Holds typed references to the views of a video layout and a bindable click listener for the
 * subclass that fills them in. The constructor receives each view already found in the inflated
 * hierarchy and stores it in a final field. The abstract setClickListener lets a caller hand over
 * one listener, which the subclass then attaches to the clickable views.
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

public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPrimary;

  @NonNull
  public final AppCompatImageView ivSecondary;

  @NonNull
  public final AppCompatImageView ivTertiary;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout layoutUpend;

  @NonNull
  public final RelativeLayout layoutInvert;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final VideoView videoView;

  /**
   * The subclass reads this field on each rebind. Change it through setClickListener so that a
   * rebind is scheduled; writing the field directly schedules nothing.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPrimary, AppCompatImageView ivSecondary,
      AppCompatImageView ivTertiary, ImageView ivPreview, LinearLayout layoutUpend,
      RelativeLayout layoutInvert, MyTitleView titleView, AppCompatTextView textView,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrimary = ivPrimary;
    this.ivSecondary = ivSecondary;
    this.ivTertiary = ivTertiary;
    this.ivPreview = ivPreview;
    this.layoutUpend = layoutUpend;
    this.layoutInvert = layoutInvert;
    this.titleView = titleView;
    this.textView = textView;
    this.videoView = videoView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
