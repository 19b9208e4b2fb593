/*
 * Holds typed references to a screen with a plain image view, left and right icons, a linear
 * layout holding a recycler list, a title and an action text view, for the Android data binding
 * library. The constructor passes the binding component, root and observed-field count to the
 * superclass, then stores views already found by a subclass. The bindable click listener has an
 * abstract setter so the subclass can mark it dirty and rebind.
 */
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

public abstract class ActivityPhotoFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final AppCompatTextView actionTextView;

  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityPhotoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLeft, AppCompatImageView ivRight, ImageView imageView, LinearLayout filterLayout,
      StkRecycleView recyclerView, MyTitleView titleView, AppCompatTextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.imageView = imageView;
    this.filterLayout = filterLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.actionTextView = actionTextView;
  }

  /**
   * Implementations store the listener, set its dirty bit and request a rebind that attaches it to
   * the left, right and action views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
