/*
 * Turns the inflated rotate layout into bound fields and keeps the click listener on the seven
 * clickable views in step with its current value. The constructor maps the view tree into a
 * fifteen-slot array, passes each slot to the base fields and calls invalidateAll. Setting a
 * listener or invalidating marks a bit in mDirtyFlags and requests a rebind. executeBindings then
 * reads and clears the bits under the lock and applies the listener.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

/**
 * Binding for the video rotate layout; slots 1 to 7 are the clickable views and 8 to 14 the id
 * views.
 */
public class ActivityVideoRotateBindingImpl extends ActivityVideoRotateBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Keys are layout view ids and values are the slots in the bindings array where mapBindings
    // places those views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 8);
    sViewsWithIds.put(R.id.videoView, 9);
    sViewsWithIds.put(R.id.layoutControl, 10);
    sViewsWithIds.put(R.id.ivRotateLeft, 11);
    sViewsWithIds.put(R.id.ivRotateRight, 12);
    sViewsWithIds.put(R.id.ivRotateImage, 13);
    sViewsWithIds.put(R.id.layoutSave, 14);
  }

  public ActivityVideoRotateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots are the root at 0 plus fourteen bound views. The count must stay one above the
    // highest slot index, 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private ActivityVideoRotateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order: ivBack comes from slot 5 and ivPlay from slot 1, so
    // each cast must match the slot the layout gave that view.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (flc.ast.view.MyTitleView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.VideoView) bindings[9]
        );
    this.ivBack.setTag(null);
    this.ivConfirm.setTag(null);
    this.ivPlay.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.rlRotateImage.setTag(null);
    this.rlRotateLeft.setTag(null);
    this.rlRotateRight.setTag(null);
    this.tvSave.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with the full-invalidation bit, so the first pass attaches
    // the listener, which stays null until setClickListener is called.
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
    // Locking here and in executeBindings keeps this bit from being lost while a pass clears the
    // flags. A bit set after the clear triggers one more pass.
    synchronized(this) {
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

    // Either bit reapplies the listener. Right after construction the flags are 0x2, so 0x2 & 0x3
    // is nonzero and the views get the listener even if it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivBack.setOnClickListener(clickListener);
        this.ivConfirm.setOnClickListener(clickListener);
        this.ivPlay.setOnClickListener(clickListener);
        this.rlRotateImage.setOnClickListener(clickListener);
        this.rlRotateLeft.setOnClickListener(clickListener);
        this.rlRotateRight.setOnClickListener(clickListener);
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
