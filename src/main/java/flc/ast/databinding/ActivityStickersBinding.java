/*
 * Base for the stickers layout binding. Seven views are resolved once and kept in final fields
 * alongside a bindable click listener. ActivityStickersBindingImpl supplies the views in this
 * constructor's parameter order and later gives that single listener to ivCancel, ivConfirm and
 * tvSave. The other four fields are only held here for screen code to use.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the stickers screen: the photo with its sticker, the style palette and the
 * cancel, confirm and save views.
 */
public abstract class ActivityStickersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivImage;

  /**
   * Container whose children this binding does not manage.
   */
  @NonNull
  public final LinearLayout llStickers;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tvSave;

  /**
   * Holds the listener from the last setClickListener call. The three clickable views receive it
   * only when the next bind runs.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Parameters are ordered by view name, not by layout position. The subclass picks the matching
   * slot for each one.
   */
  public ActivityStickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, ImageView ivConfirm, ImageView ivImage, LinearLayout llStickers,
      StkRecycleView rvList, MyTitleView titleView, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivImage = ivImage;
    this.llStickers = llStickers;
    this.rvList = rvList;
    this.titleView = titleView;
    this.tvSave = tvSave;
  }

  /**
   * The implementation records the listener, marks bit 0x1 dirty and queues a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
