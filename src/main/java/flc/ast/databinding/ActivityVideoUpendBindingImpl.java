/*
 * Connects one click listener to five views of the video layout through a dirty-flag cycle. The
 * public constructor has mapBindings collect ten views into an array, and the private one casts
 * them into the parent's fields, clears their tags and calls invalidateAll. setClickListener or
 * setVariable stores the listener and marks bit 0x1, invalidateAll sets 0x2, and each requests a
 * rebind. executeBindings later takes and clears the flags under the lock and re-applies the
 * listener if either bit is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

public class ActivityVideoUpendBindingImpl extends ActivityVideoUpendBinding  {

    /**
     * Maps layout ids to slots 6 to 9 of the bindings array, for views that have an id but no
     * binding expression. Slots 1 to 5 are the views that receive the listener, and slot 0 is the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(hncs.tapta.play.R.id.videoView, 7);
        sViewsWithIds.put(hncs.tapta.play.R.id.rlInvert, 8);
        sViewsWithIds.put(hncs.tapta.play.R.id.llUpend, 9);
    }

    public ActivityVideoUpendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityVideoUpendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (flc.ast.view.MyTitleView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.VideoView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views.
        this.ivPrimary.setTag(null);
        this.ivSecondary.setTag(null);
        this.ivTertiary.setTag(null);
        this.ivPreview.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, because 0x2 alone is enough: executeBindings
                // treats it as covering the listener too.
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
        // Variable id 2 is the click listener. Any other id returns false, so the caller knows the
        // value was not taken. A value of another type fails the cast with ClassCastException.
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

        // Example: after setClickListener(l) the flags are 0x1, and 0x1 & 0x3 is non-zero, so all
        // five views get l. A null listener is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivPrimary.setOnClickListener(clickListener);
            this.ivSecondary.setOnClickListener(clickListener);
            this.ivTertiary.setOnClickListener(clickListener);
            this.ivPreview.setOnClickListener(clickListener);
            this.textView.setOnClickListener(clickListener);
        }
    }

    // dirty flags: 0x1L clickListener, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
