/*
 * Finds the three views and the root once at construction. There is nothing to bind: setVariable
 * only stores the click listener for id 2, and executeBindings just clears the pending flags. The
 * flags still matter, because hasPendingBindings reports true until a bind pass has cleared them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

public class ActivityCollectionBindingImpl extends ActivityCollectionBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root LinearLayout, is placed by mapBindings from its binding tag; the other
    // three views are found by these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(hncs.tapta.play.R.id.rvList, 2);
    sViewsWithIds.put(hncs.tapta.play.R.id.event1Container, 3);
  }

  public ActivityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (flc.ast.view.MyTitleView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 marks a full rebind request; it stays set only until executeBindings clears it.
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
      // 2 is the binding id of the click listener variable
      if (2 == variableId) {
        // Only stored: no dirty bit is set and no rebind is requested.
        this.mClickListener = (android.view.View.OnClickListener) variable;
      }
      else {
        // Any id other than 2 is not part of this layout, so false is returned.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the lock makes hasPendingBindings return false after the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
