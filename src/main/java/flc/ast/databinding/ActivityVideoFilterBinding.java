/*
 * Base for the video filter layout binding. It keeps eight views in final fields set once by the
 * subclass constructor, plus a bindable click listener. ActivityVideoFilterBindingImpl reorders
 * its mapped slots to match these parameters and passes the listener only to ivBack, ivConfirm,
 * ivPlay and tvSave. layoutControl, rvFilter, titleView and videoView are only held here for
 * screen code to use.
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

import stark.common.basic.view.container.StkRecycleView;

/**
 * Generated binding base for the video filter screen: the preview, the filter list and the back,
 * confirm and save views.
 */
public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final StkRecycleView rvFilter;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tvSave;

  /**
   * A VideoView, held for screen code; this binding never sets a listener on it.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Holds the listener last given to setClickListener. The four clickable views receive it on the
   * next bind.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Parameters are ordered by view name. The subclass maps each one to its slot in the array that
   * mapBindings fills.
   */
  public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivConfirm, ImageView ivPlay, LinearLayout layoutControl,
      StkRecycleView rvFilter, MyTitleView titleView, TextView tvSave, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.ivPlay = ivPlay;
    this.layoutControl = layoutControl;
    this.rvFilter = rvFilter;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.videoView = videoView;
  }

  /**
   * ActivityVideoFilterBindingImpl stores the listener, marks it dirty and queues a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
