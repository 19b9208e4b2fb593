/*
 * Finds every view once at construction, then tracks pending changes as bits in mDirtyFlags.
 * setClickListener and invalidateAll set bits and request a rebind. When the library runs
 * executeBindings, it takes and clears the bits and attaches the current click listener to the
 * back, save and three text views. The take-and-clear step holds the object's lock, so a change
 * made during binding is applied on the next pass rather than lost.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

public class ActivityBeautyBindingImpl extends ActivityBeautyBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots of the bindings array; slots 0 to 5, the root and the five clickable
    // views, are absent because mapBindings places those by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(hncs.tapta.play.R.id.imageViewTouch, 7);
    sViewsWithIds.put(hncs.tapta.play.R.id.llBeaut, 8);
    sViewsWithIds.put(hncs.tapta.play.R.id.whitening, 9);
    sViewsWithIds.put(hncs.tapta.play.R.id.SkinGrinding, 10);
    sViewsWithIds.put(hncs.tapta.play.R.id.sbWhitening, 11);
    sViewsWithIds.put(hncs.tapta.play.R.id.sbSkinGrinding, 12);
  }

  public ActivityBeautyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count, one per index 0 to 12; mapBindings walks the layout once and returns
    // the views in those slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityBeautyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must follow the superclass constructor's parameter order, not the slot order: slot 10,
    // mapped from id SkinGrinding, becomes skinGrindingView, and slot 7 becomes imageViewTouch.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[10]
        , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.SeekBar) bindings[12]
        , (android.widget.SeekBar) bindings[11]
        , (flc.ast.view.MyTitleView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[9]
        );
    // Clears the tags the library used to locate these views, so the tag is free for other use.
    this.ivBack.setTag(null);
    this.ivSave.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.actionTextView.setTag(null);
    this.secondTextView.setTag(null);
    this.firstTextView.setTag(null);
    // Stores this binding on the root so it can be looked up from the view later.
    setRootTag(root);
    // Sets the full-rebind flag so the first bind pass applies the listener even if
    // setClickListener was never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with flag 1, which the 0x3 mask in executeBindings also
        // matches.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any flag is still set, meaning a change has not been bound yet.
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
        // Any id other than 2 is not part of this layout; false tells the caller the value was not
        // applied.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // OR keeps bits already pending, so an earlier invalidateAll is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers that the variable with id 2 changed.
    notifyPropertyChanged(2);
    // Schedules executeBindings rather than running it now, so several changes in a row cost one
    // pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed here, so a field change never dirties this binding.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter called after this point sets fresh bits
      // and triggers another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Either bit sends the listener to the views: after only setClickListener the flags are 0x1,
    // and 0x1 & 0x3 = 1; after only invalidateAll they are 0x2, and 0x2 & 0x3 = 2.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivBack.setOnClickListener(clickListener);
        this.ivSave.setOnClickListener(clickListener);
        this.actionTextView.setOnClickListener(clickListener);
        this.secondTextView.setOnClickListener(clickListener);
        this.firstTextView.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
