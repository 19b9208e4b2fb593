/*
 * Connects the video filter layout to its binding. mapBindings fills nine slots: the root, four
 * clickable views matched by binding tag (slots 1 to 4), and four views found by id (slots 5 to
 * 8). The constructor reorders them into the base constructor's parameters and queues a first
 * bind. Setting the click listener, directly or through setVariable id 2, sets bit 0x1.
 * executeBindings clears the flags under a lock and attaches the listener to ivBack, ivConfirm,
 * ivPlay and tvSave.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

/**
 * Binding for the video filter screen; slots 1 to 4 are the clickable views and 5 to 8 the id
 * views.
 */
public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 5);
    sViewsWithIds.put(R.id.videoView, 6);
    sViewsWithIds.put(R.id.layoutControl, 7);
    // Each key is a view id and each value is the slot it fills. These four views take slots 5 to
    // 8.
    sViewsWithIds.put(R.id.rvFilter, 8);
  }

  public ActivityVideoFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root, four clickable views and four views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActivityVideoFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order. For example, ivPlay sits in slot 1 but is the third
    // argument, after ivBack (slot 2) and ivConfirm (slot 3).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (stark.common.basic.view.container.StkRecycleView) bindings[8]
        , (flc.ast.view.MyTitleView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.VideoView) bindings[6]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // The tags of the four tag-matched views are cleared after mapping; the root is tagged with
    // the binding through setRootTag instead.
    this.ivBack.setTag(null);
    this.ivConfirm.setTag(null);
    this.ivPlay.setTag(null);
    this.tvSave.setTag(null);
    setRootTag(root);
    // Queues the first bind, so the four views get the stored listener, null if none has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The invalidate bit replaces the mask, and the 0x3 check in executeBindings accepts it
        // just like the listener bit.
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
      // Only id 2, the click listener, is accepted. Other ids return false and change nothing.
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
      // Sets the listener bit under the same lock that executeBindings uses.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 2, then queues the rebind that attaches the listener.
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
      // Zeroing under the lock means a listener set while this runs marks a fresh bit for another
      // pass.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Runs for bit 0x1, bit 0x2 or the all-ones start value. All four views get the same listener,
    // and a null value removes theirs.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivBack.setOnClickListener(clickListener);
        this.ivConfirm.setOnClickListener(clickListener);
        this.ivPlay.setOnClickListener(clickListener);
        this.tvSave.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
