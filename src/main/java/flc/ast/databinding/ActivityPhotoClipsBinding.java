/*
 * Holds typed references to a screen with a crop image view, a zoomable image view, left and right
 * icons, a linear layout holding a recycler list, a title and an action text view, for the Android
 * data binding library. The constructor hands the binding component, root and observed-field count
 * to the superclass, then stores the views a subclass found. The bindable click listener has an
 * abstract setter so the subclass can record the change and rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPhotoClipsBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ImageViewTouch imageView;

  @NonNull
  public final LinearLayout stickersLayout;

  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final AppCompatTextView actionTextView;

  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityPhotoClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView, AppCompatImageView ivLeft, AppCompatImageView ivRight,
      ImageViewTouch imageView, LinearLayout stickersLayout, StkRecycleView recyclerView, MyTitleView titleView,
      AppCompatTextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.imageView = imageView;
    this.stickersLayout = stickersLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.actionTextView = actionTextView;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind that attaches it to the
   * left, right and action views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
