/*
 * Connects the main layout to its binding. The constructor maps the layout's views into a
 * five-slot array, passes the typed views to the base class and queues a first bind. Setting the
 * click listener, either directly or through setVariable with id 2, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the lock and
 * attaches that one listener to all three labels.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

/**
 * Binding for the main screen; slots 1 to 3 are the bottom bar labels and 4 the page container.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the container is looked up by id, and it goes into slot 4. The root and the three
    // labels fill slots 0 to 3 from their binding tags.
    sViewsWithIds.put(R.id.container, 4);
  }

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns an array of five slots, one for each
    // view the binding keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // The tags that mapBindings matched on are cleared here. The root instead receives the binding
    // itself through setRootTag.
    this.tvHome.setTag(null);
    this.tvQuotes.setTag(null);
    this.tvTools.setTag(null);
    setRootTag(root);
    // Queues the first bind so the labels get the listener state, which is null until one is set,
    // without waiting for a setClickListener call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. It replaces the mask rather than adding to it, and
        // executeBindings treats it the same as a listener change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the all-ones starting value, means executeBindings still has work
        // to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 2 is the clickListener variable id. Any other id returns false, which tells the caller
      // this layout has no such variable.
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
      // The bit is set under the same lock that executeBindings uses to read and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the bindable listener property (id 2) before the rebind is queued.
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
      // Copying and zeroing the flags under the lock means a listener set while the views are
      // being updated marks a new rebind instead of being lost.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // The mask 0x3 covers both bits. For example, flags 0x1 after setClickListener or 0x2 after
    // invalidateAll each reapply the listener, while 0 leaves the labels untouched.
    if ((dirtyFlags & 0x3L) != 0) {
        this.tvHome.setOnClickListener(clickListener);
        this.tvQuotes.setOnClickListener(clickListener);
        this.tvTools.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
