/*
 * Attaches one click listener to the action text view through a dirty-flag cycle. The constructors
 * have mapBindings collect five views, fill the parent's fields, clear the action view's tag and
 * call invalidateAll. setClickListener marks bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock and re-applies the listener if either bit is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

public class ActiviytStickersStyleBindingImpl extends ActiviytStickersStyleBinding  {

    /**
     * Slots 2 to 4 take the title, the sticker image and the event container, which are found only
     * by id. Slot 1 is tvAction, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(hncs.tapta.play.R.id.ivStickers, 3);
        sViewsWithIds.put(hncs.tapta.play.R.id.event1Container, 4);
    }

    public ActiviytStickersStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActiviytStickersStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[4]
            , (stark.common.basic.view.RoundImageView) bindings[3]
            , (flc.ast.view.MyTitleView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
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
        // Only variable id 2, the click listener, is accepted. Other ids return false and change
        // nothing.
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

        // Mask 0x3 covers both a new listener and a full invalidation. For instance, the flags of
        // 0x2 left by construction make the first bind set the listener, even while it is still
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAction.setOnClickListener(clickListener);
        }
    }

    // dirty flags: 0x1L clickListener, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
