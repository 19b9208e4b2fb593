/*
 * Exposes the home layout's two lists and the collection entry as fields, together with the click
 * listener the layout binds to that entry. The subclass fills the fields from its mapped view
 * array and implements setClickListener to store the listener and schedule a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Generated binding base for the home page: the collection entry, the style row and the
 * wallpaper grid.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TextView tvMyCollection;

  @Bindable
  public View.OnClickListener mClickListener;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvStyle, RecyclerView rvWallpaper, TextView tvMyCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStyle = rvStyle;
    this.rvWallpaper = rvWallpaper;
    this.tvMyCollection = tvMyCollection;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
