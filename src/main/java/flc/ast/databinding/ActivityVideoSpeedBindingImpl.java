/*
 * Binds the speed layout and keeps one click listener on its eight clickable views: back, confirm,
 * play, save and the four speed choices. The constructor maps twelve slots into the base fields
 * and invalidates, so the first pass runs. setClickListener marks bit 0x1 and requests a rebind.
 * executeBindings reads and clears the bits under the lock and, when either bit was set, applies
 * the listener to those eight views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

/**
 * Binding for the video speed screen; slots 1 to 8 are the clickable views and 9 to 11 the id
 * views.
 */
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 9);
    sViewsWithIds.put(R.id.videoView, 10);
    sViewsWithIds.put(R.id.layoutControl, 11);
  }

  public ActivityVideoSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots are the root plus eleven bound views. The count must stay one above the highest
    // slot index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityVideoSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow field order while slots follow the layout: ivConfirm is slot 7 and tvSave is
    // slot 8, after the four speed views in slots 3 to 6.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (flc.ast.view.MyTitleView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.VideoView) bindings[10]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.ivBack.setTag(null);
    this.ivConfirm.setTag(null);
    this.ivPlay.setTag(null);
    this.tvSave.setTag(null);
    this.tvSpeed05.setTag(null);
    this.tvSpeed1.setTag(null);
    this.tvSpeed15.setTag(null);
    this.tvSpeed2.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x2 in place of the all-ones start value, so the first pass sets the
    // listener, which is null until setClickListener runs.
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
      // Only variable id 2, the same id notifyPropertyChanged reports, is accepted. The cast
      // requires an OnClickListener or null, and any other id returns false.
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
    // Reading and clearing the flags in one locked step means a listener set during the pass
    // re-marks the flags and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Bit 0x1 (listener set) or 0x2 (full invalidation) reapplies the same listener. For example,
    // flags 0x1 give 0x1 & 0x3 = 1, which is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivBack.setOnClickListener(clickListener);
        this.ivConfirm.setOnClickListener(clickListener);
        this.ivPlay.setOnClickListener(clickListener);
        this.tvSave.setOnClickListener(clickListener);
        this.tvSpeed05.setOnClickListener(clickListener);
        this.tvSpeed1.setOnClickListener(clickListener);
        this.tvSpeed15.setOnClickListener(clickListener);
        this.tvSpeed2.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
