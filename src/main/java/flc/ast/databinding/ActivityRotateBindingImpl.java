/*
 * Connects the rotate layout to ActivityRotateBinding. mapBindings fills twelve slots: five come
 * from sViewsWithIds by view id and the rest from binding tags. The constructor passes them in the
 * base constructor's parameter order and queues a first bind. The click listener, set directly or
 * through setVariable id 2, marks dirty bit 0x1. executeBindings clears the bits under a lock and
 * gives that single listener to ivLeft, ivRight, tv0, tv90, tvManual and actionTextView.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

/**
 * Binding for the rotate screen; slots 1 to 6 are the clickable views and 7 to 11 the id views.
 */
public class ActivityRotateBindingImpl extends ActivityRotateBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each key is a view id and each value is that view's slot index in the array mapBindings
    // returns. The five views matched by id sit in slots 7 to 11.
    sViewsWithIds.put(R.id.titleView, 7);
    sViewsWithIds.put(R.id.imageViewTouch, 8);
    sViewsWithIds.put(R.id.rotateImageView, 9);
    sViewsWithIds.put(R.id.layout, 10);
    sViewsWithIds.put(R.id.seekBar, 11);
  }

  public ActivityRotateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: the root, six clickable views and five views matched by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityRotateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order, not slot order. For example,
    // the ImageViewTouch is the first argument but comes from slot 8.
    super(bindingComponent, root, 0
        , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (com.stark.imgedit.view.RotateImageView) bindings[9]
        , (android.widget.SeekBar) bindings[11]
        , (flc.ast.view.MyTitleView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // Once the views are mapped, their binding tags are cleared; the root gets the binding object
    // through setRootTag instead.
    this.ivLeft.setTag(null);
    this.ivRight.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.tv0.setTag(null);
    this.tv90.setTag(null);
    this.tvManual.setTag(null);
    this.actionTextView.setTag(null);
    setRootTag(root);
    // Ensures executeBindings runs at least once, so all six views are set even if
    // setClickListener is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets the mask to the invalidate bit alone. That bit is enough for executeBindings to
        // reapply the listener to every view.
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
      // Only id 2 is known to this layout. For any other id, nothing is stored and false is
      // returned.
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
      // Sets the listener bit under the lock that executeBindings also holds while it clears the
      // flags.
      mDirtyFlags |= 0x1L;
    }
    // Observers hear about the change first. requestRebind then schedules executeBindings rather
    // than running it here.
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
      // Clearing the flags inside the lock means a listener set during this bind sets a new bit
      // and triggers another pass.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // The mask 0x3 matches the listener bit, the invalidate bit or the all-ones start value. A
    // null listener removes the listeners from all six views.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivLeft.setOnClickListener(clickListener);
        this.ivRight.setOnClickListener(clickListener);
        this.tv0.setOnClickListener(clickListener);
        this.tv90.setOnClickListener(clickListener);
        this.tvManual.setOnClickListener(clickListener);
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
