/*
 * Binds the home layout. The constructor maps four slots, hands the two lists and the collection
 * entry to the base fields, and invalidates so the first pass runs. setClickListener marks bit 0x1
 * and requests a rebind. executeBindings reads and clears the bits under the lock and, when either
 * bit was set, attaches the listener to the collection entry only.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

/**
 * Binding for the home page; slot 1 takes the click listener, slots 2 and 3 are id views.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvStyle, 2);
    sViewsWithIds.put(R.id.rvWallpaper, 3);
  }

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The root at 0 plus three bound views. The count must stay one above the highest slot index,
    // 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.tvMyCollection.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (2 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        // Marking under the lock pairs with the locked read-and-clear in executeBindings, so a
        // listener set during a pass triggers one more pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // Right after construction the flags are 0x2, so the listener, possibly still null, is set on
    // the entry. The two lists never receive it.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvMyCollection.setOnClickListener(clickListener);
    }
  }
  // dirty flags: 0x1L clickListener, 0x2L invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
