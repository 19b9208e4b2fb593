/*
 * Base for the video merge layout binding. It holds ten views in final fields that the subclass
 * sets once, plus a bindable click listener. ActivityVideoMergeBindingImpl attaches that single
 * listener to ivAdd, ivBack, ivConfirm, textView and thumbView. The remaining five views,
 * including the VideoView and the StkRecycleView, get nothing from the binding and are held only
 * for screen code to use. The subclass passes the views in this constructor's parameter order,
 * which differs from their slot order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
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

/**
 * Generated binding base for the video merge screen; five views take the shared click listener.
 */
public abstract class ActivityVideoMergeBinding extends ViewDataBinding {
  /**
   * Found by id, like layout, recyclerView, titleView and videoView; none of these gets the click
   * listener.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * A plain ImageView that still receives the shared click listener.
   */
  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final VideoView videoView;

  /**
   * Holds the last listener given to setClickListener. The five clickable views receive it on the
   * next bind.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Parameters are ordered by view name. The subclass maps each one to its slot in the array that
   * mapBindings fills.
   */
  public ActivityVideoMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, AppCompatImageView ivAdd, AppCompatImageView ivBack,
      AppCompatImageView ivConfirm, FrameLayout layout, StkRecycleView recyclerView,
      AppCompatTextView textView, ImageView thumbView, MyTitleView titleView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.thumbView = thumbView;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  /**
   * The implementation records the listener, marks bit 0x1 dirty and queues a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
