/*
 * Holds references to a fragment layout of twelve icon images, an event container and a title,
 * plus a bindable click listener for a subclass to apply. The constructor takes the views already
 * found and stores those it has fields for in final fields. It passes the binding component, the
 * root and the field count on to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class Fragment3Binding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final AppCompatImageView ivIcon3;

  @NonNull
  public final AppCompatImageView ivIcon4;

  @NonNull
  public final AppCompatImageView ivIcon5;

  @NonNull
  public final AppCompatImageView ivIcon6;

  @NonNull
  public final AppCompatImageView ivIcon7;

  @NonNull
  public final AppCompatImageView ivIcon8;

  @NonNull
  public final AppCompatImageView ivIcon9;

  @NonNull
  public final AppCompatImageView ivIcon10;

  @NonNull
  public final AppCompatImageView ivIcon11;

  @NonNull
  public final AppCompatImageView ivIcon12;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public and bindable. Assign it through setClickListener so that a subclass can record the
   * change and rebind.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The parameter order is the order a subclass must follow when it passes the found views. Each
   * icon argument lands in the field with the same number.
   */
  public Fragment3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, AppCompatImageView ivIcon1, AppCompatImageView ivIcon2,
      AppCompatImageView ivIcon3, AppCompatImageView ivIcon4, AppCompatImageView ivIcon5,
      AppCompatImageView ivIcon6, AppCompatImageView ivIcon7, AppCompatImageView ivIcon8,
      AppCompatImageView ivIcon9, AppCompatImageView ivIcon10, AppCompatImageView ivIcon11,
      AppCompatImageView ivIcon12, TextView tvTitle, TextView tvSc15, TextView tvSc16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.ivIcon8 = ivIcon8;
    this.ivIcon9 = ivIcon9;
    this.ivIcon10 = ivIcon10;
    this.ivIcon11 = ivIcon11;
    this.ivIcon12 = ivIcon12;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
