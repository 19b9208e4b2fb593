/*
 * Connects the video merge layout to its binding. mapBindings fills eleven slots: the root, five
 * clickable views matched by binding tag (slots 1 to 5), and five views found by id (slots 6 to
 * 10). The constructor reorders them into the base constructor's parameters and queues a first
 * bind. Setting the click listener, directly or through setVariable id 2, sets bit 0x1.
 * executeBindings clears the flags under a lock and gives the listener to thumbView, ivAdd,
 * ivBack, ivConfirm and textView.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

/**
 * Binding for the video merge layout; slots 1 to 5 are the clickable views and 6 to 10 the id
 * views.
 */
public class ActivityVideoMergeBindingImpl extends ActivityVideoMergeBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 6);
    sViewsWithIds.put(R.id.videoView, 7);
    sViewsWithIds.put(R.id.bottomLayout, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    // The five views found by id fill slots 6 to 10; the key is the view id and the value is the
    // slot.
    sViewsWithIds.put(R.id.layout, 10);
  }

  public ActivityVideoMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root, five clickable views and five views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ActivityVideoMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor. For example, bottomLayout from slot 8 comes
    // first, and thumbView, which is slot 1, is the eighth argument.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[10]
        , (stark.common.basic.view.container.StkRecycleView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (flc.ast.view.MyTitleView) bindings[6]
        , (android.widget.VideoView) bindings[7]
        );
    // Clears the tags of the five tag-matched views and of the root; setRootTag then attaches the
    // binding to the root.
    this.ivAdd.setTag(null);
    this.ivBack.setTag(null);
    this.ivConfirm.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
    this.thumbView.setTag(null);
    setRootTag(root);
    // Queues the first bind, so the clickable views get the current listener, null until one is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets the mask to the invalidate bit, which executeBindings handles like a listener
        // change.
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
      // Id 2 is the only variable this layout has. Other ids return false without changing
      // anything.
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
      // Sets the listener bit under the lock that executeBindings holds while it reads and clears
      // the mask.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 2 are notified, and requestRebind then schedules executeBindings
    // rather than calling it.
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
      // Swapping the mask for 0 under the lock means a listener set while this runs raises a new
      // bit and is applied next time.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Runs when bit 0x1, bit 0x2 or the all-ones start value is present. For example, flags 0x2
    // right after construction attach the stored listener, possibly null, to all five views.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivAdd.setOnClickListener(clickListener);
        this.ivBack.setOnClickListener(clickListener);
        this.ivConfirm.setOnClickListener(clickListener);
        this.textView.setOnClickListener(clickListener);
        this.thumbView.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
