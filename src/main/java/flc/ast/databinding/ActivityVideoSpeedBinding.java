/*
 * Gives screen code typed fields for the video speed layout: the player, the four speed choices,
 * the control row, and the back, confirm, play and save views, plus the click listener they share.
 * The subclass fills every final field once from its mapped view array. setClickListener is left
 * to the subclass, which stores the listener and schedules the rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

/**
 * Generated binding base for the video speed screen: the preview, the speed options and the
 * back, confirm and save views.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final VideoView videoView;

  /**
   * Holds the listener last set. The views receive it only at the next bindings pass.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Views arrive in field order, and the subclass maps each one from its own slot, so both lists
   * must change together.
   */
  public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivConfirm, ImageView ivPlay, LinearLayout layoutControl,
      MyTitleView titleView, TextView tvSave, TextView tvSpeed05, TextView tvSpeed1,
      TextView tvSpeed15, TextView tvSpeed2, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.ivPlay = ivPlay;
    this.layoutControl = layoutControl;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed2 = tvSpeed2;
    this.videoView = videoView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
