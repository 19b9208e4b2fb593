/*
 * Holds typed references to the views of a screen with a zoomable image, two seek bars with two
 * paired views, back and save icons, a linear layout and three text views, for the Android data
 * binding library. A subclass finds each view in the inflated layout and passes it to the
 * constructor. The constructor hands the binding component, root and observed-field count to the
 * superclass, then stores each view in a final field. One bindable click listener serves all
 * clickable views, and its setter is abstract so the subclass can record the change and rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

public abstract class ActivityBeautyBinding extends ViewDataBinding {
  @NonNull
  public final View skinGrindingView;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout beautyLayout;

  @NonNull
  public final SeekBar skinGrindingSeekBar;

  @NonNull
  public final SeekBar whiteningSeekBar;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final AppCompatTextView actionTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final View whiteningView;

  /**
   * The subclass reads this when it binds and attaches it to the clickable views; change it
   * through setClickListener so the views are updated too.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View skinGrindingView, ImageViewTouch imageViewTouch, ImageView ivBack, ImageView ivSave,
      LinearLayout beautyLayout, SeekBar skinGrindingSeekBar, SeekBar whiteningSeekBar, MyTitleView titleView,
      AppCompatTextView actionTextView, TextView secondTextView, TextView firstTextView, View whiteningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skinGrindingView = skinGrindingView;
    this.imageViewTouch = imageViewTouch;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.beautyLayout = beautyLayout;
    this.skinGrindingSeekBar = skinGrindingSeekBar;
    this.whiteningSeekBar = whiteningSeekBar;
    this.titleView = titleView;
    this.actionTextView = actionTextView;
    this.secondTextView = secondTextView;
    this.firstTextView = firstTextView;
    this.whiteningView = whiteningView;
  }

  /**
   * Implementations keep the listener, mark it dirty and request a rebind; after passing null, the
   * next bind leaves the clickable views with no click handler.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
