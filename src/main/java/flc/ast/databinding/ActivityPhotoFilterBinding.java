package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the photo filter screen; it holds the preview image, filter row and list.
 */
public abstract class ActivityPhotoFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final MyTitleView title;

  @NonNull
  public final AppCompatTextView tvAction;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Argument order matches the field order used by the subclass.
   */
  public ActivityPhotoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLeft, AppCompatImageView ivRight, ImageView ivImage, LinearLayout llFilter,
      StkRecycleView rvList, MyTitleView title, AppCompatTextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivImage = ivImage;
    this.llFilter = llFilter;
    this.rvList = rvList;
    this.title = title;
    this.tvAction = tvAction;
  }

  /**
   * Subclasses apply the listener to the left, right and action views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
