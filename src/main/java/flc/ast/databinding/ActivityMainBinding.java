/*
 * Holds the views of the main screen's layout as final fields, resolved once at inflation: the
 * page container and the tvHome, tvQuotes and tvTools labels. ActivityMainBindingImpl applies the
 * bindable click listener to the three labels each time it rebinds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main screen: the page container and the three bottom bar labels.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final TextView tvTools;

  /**
   * Holds the last listener given to setClickListener. The views pick it up only on the next bind,
   * not when this field is assigned.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView tvHome, TextView tvQuotes, TextView tvTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvHome = tvHome;
    this.tvQuotes = tvQuotes;
    this.tvTools = tvTools;
  }

  /**
   * The implementation stores the listener, sets its dirty bit and queues a rebind instead of
   * touching the views at once.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
