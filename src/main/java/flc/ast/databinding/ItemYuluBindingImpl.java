/*
 * Binds a text string onto the underlined text view of a list item and loads that view's typeface
 * from the font asset. Two dirty bits drive it: setText sets 0x1, and invalidateAll replaces all
 * pending bits with 0x2. Both then request a rebind, and executeBindings applies only the work
 * whose bits are set. The copy and share image views are only looked up by id and get no bound
 * values.
 */
package flc.ast.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import flc.ast.view.UnderlineTextView;

import hncs.tapta.play.R;

public class ItemYuluBindingImpl extends ItemYuluBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array: ivShare to slot 2 and ivCopy to slot 3;
        // slot 0 is the root and slot 1 is the underline view, which is not listed here.
        sViewsWithIds.put(R.id.ivShare, 2);
        sViewsWithIds.put(R.id.ivCopy, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemYuluBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the root view, and the private constructor unpacks
        // it by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemYuluBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UnderlineTextView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.underlineView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the font and the current text are applied before the item
        // is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops a pending 0x1, but 0x2 alone still
                // triggers both the text and font steps in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the text variable, the same id setText notifies with; any other id is left unset
        // and reported with false.
        if (4 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock, so a setText racing with this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // Mask 0x3 pushes the text on either a text change or a full invalidate; after setText
        // alone the flags are 0x1, so only this step runs and the font is not reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.underlineView, text);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.underlineView.setTypeface(Typeface.createFromAsset(this.underlineView.getContext().getAssets(), "yulu.otf"));
        }
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value holds only until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
