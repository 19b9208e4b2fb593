/*
 * Gives typed access to the event container, recycler view and title view of a screen. The
 * constructor passes the binding component, root and observed-field count to the superclass, then
 * stores views a subclass has already found. The click listener is a plain bindable field, with no
 * abstract setter.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTitleView titleView;

  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, RecyclerView recyclerView, MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
