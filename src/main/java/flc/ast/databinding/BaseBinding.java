package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the plain "base" layout, a root LinearLayout with no bound views.
 */
public abstract class BaseBinding extends ViewDataBinding {
  /**
   * No setter is declared here. The field holds only what a subclass or caller writes.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The layout binds no child views, so only the base state is passed on.
   */
  public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
