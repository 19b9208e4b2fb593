/*
 * Finds all views once at construction and attaches the shared click listener to the left icon,
 * right icon and action text view. setClickListener and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and reapplies
 * the listener if either bit was set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

public class ActivityPhotoClipsBindingImpl extends ActivityPhotoClipsBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 3, the root and the three clickable views, come from binding tags; slots 4 to 8
    // are found by these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(hncs.tapta.play.R.id.ivImage, 5);
    sViewsWithIds.put(hncs.tapta.play.R.id.cropImgView, 6);
    sViewsWithIds.put(hncs.tapta.play.R.id.llStickers, 7);
    sViewsWithIds.put(hncs.tapta.play.R.id.rvList, 8);
  }

  public ActivityPhotoClipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, indices 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActivityPhotoClipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters: slot 6, mapped from id cropImgView, becomes
    // cropImageView, and slot 5, from id ivImage, becomes imageView.
    super(bindingComponent, root, 0
        , (com.stark.imgedit.view.CropImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (stark.common.basic.view.container.StkRecycleView) bindings[8]
        , (flc.ast.view.MyTitleView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the tags used to locate these views, freeing them for other use.
    this.ivLeft.setTag(null);
    this.ivRight.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.actionTextView.setTag(null);
    // Stores this binding on the root so it can be looked up from the view.
    setRootTag(root);
    // Sets the full-rebind flag so the first pass applies the listener even if none was set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 forces a full rebind and is matched by the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // True while a change is still waiting for executeBindings.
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
      // OR keeps bits already pending, so an earlier invalidateAll survives.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers that variable id 2 changed.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so field changes never dirty this binding.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear together under the lock, so a setter called mid-bind schedules a new
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // After only setClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
    // reapplied; a null listener clears the three views' click handlers.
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
