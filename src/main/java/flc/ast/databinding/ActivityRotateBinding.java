/*
 * Holds typed references to a rotation screen with a zoomable image view, a rotate image view,
 * left and right icons, a seek bar, three text views, a linear layout, a title and an action text
 * view, for the Android data binding library. The constructor passes the binding component, root
 * and observed-field count to the superclass, then stores each view already found by a subclass. A
 * single bindable click listener has an abstract setter so an implementation can record the change
 * and rebind.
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

import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

public abstract class ActivityRotateBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RotateImageView rotateImageView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv90;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final AppCompatTextView actionTextView;

  /**
   * Shared by the clickable views once bound; set it through setClickListener so the views are
   * updated.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewTouch imageViewTouch, ImageView ivLeft, ImageView ivRight, LinearLayout layout,
      RotateImageView rotateImageView, SeekBar seekBar, MyTitleView titleView, TextView tv0, TextView tv90,
      TextView tvManual, AppCompatTextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTouch = imageViewTouch;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layout = layout;
    this.rotateImageView = rotateImageView;
    this.seekBar = seekBar;
    this.titleView = titleView;
    this.tv0 = tv0;
    this.tv90 = tv90;
    this.tvManual = tvManual;
    this.actionTextView = actionTextView;
  }

  /**
   * Implementations keep the listener and request a rebind; passing null leaves the bound views
   * with no click handler.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
