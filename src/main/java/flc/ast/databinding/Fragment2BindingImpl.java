/*
 * Binds a fragment layout of five views, whose single binding step passes tvAction to
 * BindingAdapters.bindTextView. Construction maps the views, clears the tags of the root and
 * tvAction, and calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and calls the adapter only while that bit is set. The
 * click listener is stored but takes no part in this cycle.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

import binding.BindingAdapters;

public class Fragment2BindingImpl extends Fragment2Binding  {

    /**
     * cardView, tabLayout and rvList fill slots 2 to 4 by id. Slot 1 is tvAction, and slot 0 is
     * the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }

    public Fragment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private Fragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        boolean variableSet = true;
        if (2 == variableId) {
            mClickListener = (android.view.View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Sets no dirty bit and requests no rebind, so this call leaves hasPendingBindings
        // unchanged.
        this.mClickListener = ClickListener;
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
        // Example: after construction the flags are 0x2, so the first bind calls the adapter once.
        // Later binds see 0 and skip it until invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindTextView(this.tvAction);
        }
    }

    // dirty flags: 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
