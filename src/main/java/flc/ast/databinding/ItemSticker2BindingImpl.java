/*
 * Binding for a sticker item layout with no variables. The constructor maps a two-slot array, with
 * slot 0 the root layout and slot 1 the ivImage view found by id, and the rebind cycle only sets
 * and clears dirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hncs.tapta.play.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ItemSticker2BindingImpl extends ItemSticker2Binding  {
    
    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ItemSticker2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndices));
    }

    private ItemSticker2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((StkRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // ivImage carries no expression, so it is located by id into slot 1.
        viewIndices.put(R.id.ivImage, 1);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there is nothing to bind; it only makes hasPendingBindings
            // report true until executeBindings runs.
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
        // Clears the flags under the same lock invalidateAll uses, so hasPendingBindings then
        // reports false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
