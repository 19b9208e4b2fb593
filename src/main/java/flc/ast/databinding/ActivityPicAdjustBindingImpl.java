/*
 * Finds the twelve views and the root once at construction. No variables are declared here and
 * executeBindings writes nothing to the views, so the bind cycle only tracks a single full-rebind
 * flag. executeBindings just clears that flag, which lets hasPendingBindings turn false.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

public class ActivityPicAdjustBindingImpl extends ActivityPicAdjustBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // All twelve non-root views are found by these ids; slot 0, the root LinearLayout, comes from
    // its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(hncs.tapta.play.R.id.ivEnhanceImage, 2);
    sViewsWithIds.put(hncs.tapta.play.R.id.llAdjust, 3);
    sViewsWithIds.put(hncs.tapta.play.R.id.tvLight, 4);
    sViewsWithIds.put(hncs.tapta.play.R.id.tvSaturation, 5);
    sViewsWithIds.put(hncs.tapta.play.R.id.tvContrast, 6);
    sViewsWithIds.put(hncs.tapta.play.R.id.sbLight, 7);
    sViewsWithIds.put(hncs.tapta.play.R.id.sbContrast, 8);
    sViewsWithIds.put(hncs.tapta.play.R.id.sbSaturation, 9);
    sViewsWithIds.put(hncs.tapta.play.R.id.ivCancel, 10);
    sViewsWithIds.put(hncs.tapta.play.R.id.ivConfirm, 11);
    sViewsWithIds.put(hncs.tapta.play.R.id.tvSave, 12);
  }

  public ActivityPicAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots, indices 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityPicAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Fields are assigned by slot, not by listing order: slot 8 (sbContrast) becomes
    // contrastSeekBar, slot 7 (sbLight) lightSeekBar, and slot 10 (ivCancel) cancelImageView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.SeekBar) bindings[8]
        , (android.widget.SeekBar) bindings[7]
        , (android.widget.SeekBar) bindings[9]
        , (flc.ast.view.MyTitleView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one flag exists here, so the full-rebind bit is 0x1 rather than the 0x2 used where
        // a click listener holds bit 0.
        mDirtyFlags = 0x1L;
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
      // Returns true for every id without storing the value.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a field change never dirties this binding.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the lock makes hasPendingBindings report false after the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
