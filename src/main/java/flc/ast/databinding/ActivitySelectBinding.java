/*
 * Keeps the picker layout's StkRecycleView, MyTitleView and start TextView in final fields that
 * the subclass constructor sets once. It also holds the bindable click listener, which the
 * subclass passes only to tvStart.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Generated binding base for the picker screen: title, media grid and start button.
 */
public abstract class ActivitySelectBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tvStart;

  /**
   * Holds the listener last given to setClickListener. tvStart receives it on the next bind, not
   * at assignment.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView recyclerView, MyTitleView titleView, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvStart = tvStart;
  }

  /**
   * ActivitySelectBindingImpl stores the listener, flags it dirty and queues a rebind rather than
   * updating tvStart at once.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
