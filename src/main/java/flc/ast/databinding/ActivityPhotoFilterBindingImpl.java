/*
 * Finds all views once at construction and attaches the shared click listener to the left icon,
 * right icon and action text view. setClickListener and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the object's lock and
 * reapplies the listener when either bit is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

public class ActivityPhotoFilterBindingImpl extends ActivityPhotoFilterBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 3, the root and the three clickable views, come from binding tags; slots 4 to 7
    // are found by these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(hncs.tapta.play.R.id.ivImage, 5);
    sViewsWithIds.put(hncs.tapta.play.R.id.llFilter, 6);
    sViewsWithIds.put(hncs.tapta.play.R.id.rvList, 7);
  }

  public ActivityPhotoFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityPhotoFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters: slot 5, from id ivImage, becomes imageView, and
    // slot 6, from id llFilter, becomes filterLayout.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkRecycleView) bindings[7]
        , (flc.ast.view.MyTitleView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the tags used to locate these views, so the tags can be reused.
    this.ivLeft.setTag(null);
    this.ivRight.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.actionTextView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind flag so the first pass applies the listener even if none was set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 means rebind everything and matches the 0x3 mask in executeBindings.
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
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        // Any id other than 2 is not part of this layout, so false is returned.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // OR keeps any pending invalidateAll bit.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers that variable id 2 changed.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here reacts to field changes.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter called mid-bind triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // After only invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is applied
    // even on the first bind.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivLeft.setOnClickListener(clickListener);
        this.ivRight.setOnClickListener(clickListener);
        this.actionTextView.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
