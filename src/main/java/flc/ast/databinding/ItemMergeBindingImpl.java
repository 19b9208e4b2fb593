/*
 * Binding for a merge item layout with no variables: it only exposes three views, and its rebind
 * cycle just sets and clears dirtyFlags. The constructor maps a four-slot array, with slot 0 the
 * root layout and slots 1 to 3 the ivImage, ivDel and ivSwap views found by id through
 * viewIndices.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hncs.tapta.play.R;

import stark.common.basic.view.RoundImageView;

public class ItemMergeBindingImpl extends ItemMergeBinding  {
    
    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts as all ones; invalidateAll replaces it with bit 0x1 and executeBindings sets it to
     * zero, which is all hasPendingBindings checks.
     */
    public long dirtyFlags = -1L;

    public ItemMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndices));
    }

    private ItemMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RoundImageView) bindings[1], (ImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIndices.put(R.id.ivImage, 1);
        viewIndices.put(R.id.ivDel, 2);
        viewIndices.put(R.id.ivSwap, 3);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push to views, so clearing the flags under the lock is the whole
        // rebind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
