/*
 * Connects the picker layout to its binding through a four-slot view array. Slot 0 is the root,
 * slot 1 is tvStart, and slots 2 and 3 are the title and list found by id. Setting the click
 * listener, directly or through setVariable id 2, sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears the flags under a lock and passes the listener to tvStart
 * alone, so the title and list get no listener from this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

/**
 * Binding for the picker screen; the click listener goes to the start button (slot 1).
 */
public class ActivitySelectBindingImpl extends ActivitySelectBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        // Maps view ids to slots. Only the title (slot 2) and the list (slot 3) are found by id;
        // tvStart is matched by its binding tag.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ActivitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root, tvStart and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, so the list from slot 3 comes first and
        // tvStart from slot 1 comes last.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            , (flc.ast.view.MyTitleView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Only tvStart and the root had binding tags, so only their tags are cleared. The root
        // then gets the binding object through setRootTag.
        this.tvStart.setTag(null);
        setRootTag(root);
        // Queues the first bind so tvStart gets the current listener, null if none has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit replaces any pending mask, and executeBindings still treats
                // it as a change.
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
        // The only variable this layout accepts is id 2. Any other id leaves the binding unchanged
        // and returns false.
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
            // Setting the bit under the lock keeps it consistent with the read-and-clear step in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2 before the rebind is queued.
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
            // The mask is swapped for 0 atomically, so a listener set while this bind runs sets a
            // new bit and is applied on the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Any of bits 0x1 or 0x2, or the all-ones start value, reapplies the listener. For
        // example, flags 0x2 right after construction attach whatever listener is stored, which
        // may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvStart.setOnClickListener(clickListener);
        }
    }

    // dirty flags: 0x1L clickListener, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
