/*
 * Holds the views of a video background layout, among them a color list, its container, a video
 * view and clickable controls, plus a bindable click listener that the subclass applies on each
 * rebind. Each view is passed in already found and stored in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActiviytVideoBgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final ImageView playView;

  /**
   * Filled from the view with id llVideoBg.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Filled from the view with id rlVideoBg.
   */
  @NonNull
  public final StkRelativeLayout colorView;

  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final VideoView videoView;

  /**
   * Change it through setClickListener so that a rebind is requested; writing the field directly
   * schedules nothing.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Arguments follow field order; colorView and recyclerView come from the id-only slots.
   */
  public ActiviytVideoBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivConfirm, ImageView playView,
      LinearLayout layout, StkRelativeLayout colorView, StkRecycleView recyclerView,
      MyTitleView titleView, AppCompatTextView textView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.playView = playView;
    this.layout = layout;
    this.colorView = colorView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.textView = textView;
    this.videoView = videoView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
