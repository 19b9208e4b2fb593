/*
 * Holds the views of a sticker style layout (an event container, a rounded sticker image, a title
 * and an action text) plus a bindable click listener that the subclass attaches when it rebinds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActiviytStickersStyleBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final RoundImageView ivStickers;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tvAction;

  /**
   * Set it through setClickListener so that a rebind follows. The subclass hands it only to
   * tvAction.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActiviytStickersStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, RoundImageView ivStickers, MyTitleView titleView,
      TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivStickers = ivStickers;
    this.titleView = titleView;
    this.tvAction = tvAction;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
