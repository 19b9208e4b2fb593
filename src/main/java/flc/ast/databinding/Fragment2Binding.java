/*
 * Holds a list, a tab bar and an action text of a fragment layout, plus a bindable click listener.
 * The constructor receives the views already found and keeps the ones it has fields for.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class Fragment2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAction;

  /**
   * Set through setClickListener, which in the subclass only stores it.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RecyclerView rvList, TabLayout tabLayout, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.tvAction = tvAction;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
