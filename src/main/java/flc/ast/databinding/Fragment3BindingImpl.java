/*
 * Connects a fragment layout to one click listener: the listener goes onto twelve icon views, and
 * the title text is styled through a shared binding adapter. setClickListener and invalidateAll
 * record changes as bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears the bits under the object lock and reapplies only the parts whose bits are set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import hncs.tapta.play.R;

import binding.BindingAdapters;

import stark.common.basic.view.container.StkEvent1Container;

public class Fragment3BindingImpl extends Fragment3Binding {
    
    /**
     * Holds id-to-slot entries for the three views that carry no binding expression; the static
     * block fills slots 14 to 16, while mapBindings finds the rest.
     */
    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();
    // bit 0x1: click listener changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1L;

    public Fragment3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy into a 17-entry array, slots 0 to 16, before the private
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIndices));
    }

    private Fragment3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[16], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[11], (TextView) bindings[1],
                (TextView) bindings[14], (TextView) bindings[15]);
        // Clears the marker tags that mapBindings used to find these views, freeing each view's
        // tag for other code.
        ivIcon1.setTag(null);
        ivIcon2.setTag(null);
        ivIcon3.setTag(null);
        ivIcon4.setTag(null);
        ivIcon5.setTag(null);
        ivIcon6.setTag(null);
        ivIcon7.setTag(null);
        ivIcon8.setTag(null);
        ivIcon9.setTag(null);
        ivIcon10.setTag(null);
        ivIcon11.setTag(null);
        ivIcon12.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass attaches the current listener and styles the
        // title.
        invalidateAll();
    }

    static {
        viewIndices.put(R.id.textView6, 14);
        viewIndices.put(R.id.textView7, 15);
        viewIndices.put(R.id.event1Container, 16);
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 0x2 alone already passes both masks in
            // executeBindings.
            dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        // Snapshot and reset under the lock the setters use, so a setter running during the view
        // updates below sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Mask 0x3 is a listener change or full rebind. Example: setClickListener alone leaves
        // 0x1, which passes here but fails the 0x2 test below, so the title style is not
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivIcon1.setOnClickListener(clickListener);
            this.ivIcon2.setOnClickListener(clickListener);
            this.ivIcon3.setOnClickListener(clickListener);
            this.ivIcon4.setOnClickListener(clickListener);
            this.ivIcon5.setOnClickListener(clickListener);
            this.ivIcon6.setOnClickListener(clickListener);
            this.ivIcon7.setOnClickListener(clickListener);
            this.ivIcon8.setOnClickListener(clickListener);
            this.ivIcon9.setOnClickListener(clickListener);
            this.ivIcon10.setOnClickListener(clickListener);
            this.ivIcon11.setOnClickListener(clickListener);
            this.ivIcon12.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.applyTextStyle(this.tvTitle);
        }
    }
}
