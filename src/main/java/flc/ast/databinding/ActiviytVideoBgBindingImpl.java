/*
 * Gives one click listener to four views of the video background layout using a dirty-flag cycle.
 * The public constructor has mapBindings gather ten views, and the private one casts them into the
 * parent's fields, clears the tags of the bound views and calls invalidateAll. setClickListener
 * marks bit 0x1 and invalidateAll sets 0x2, each requesting a rebind. executeBindings takes and
 * clears both bits under the lock before re-applying the listener.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

/**
 * Binding for the video background layout; click targets are ivBack, ivConfirm, playView and
 * textView.
 */
public class ActiviytVideoBgBindingImpl extends ActiviytVideoBgBinding  {

    /**
     * Slots 5 to 9 take views found only by id. Slots 1 to 4 are the views that receive the
     * listener and slot 0 is the root, which gives the array size of 10 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(hncs.tapta.play.R.id.rlVideoBg, 6);
        sViewsWithIds.put(hncs.tapta.play.R.id.videoView, 7);
        sViewsWithIds.put(hncs.tapta.play.R.id.llVideoBg, 8);
        // The layout id rvVideoBgColorList feeds the field recyclerView.
        sViewsWithIds.put(hncs.tapta.play.R.id.rvVideoBgColorList, 9);
    }

    public ActiviytVideoBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActiviytVideoBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: for example, ivBack
        // comes from slot 2 and playView from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[6]
            , (stark.common.basic.view.container.StkRecycleView) bindings[9]
            , (flc.ast.view.MyTitleView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.VideoView) bindings[7]
            );
        this.ivBack.setTag(null);
        this.ivConfirm.setTag(null);
        this.playView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 on its own is enough for executeBindings
                // to redo every listener.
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
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is stored before the flag is set. executeBindings reads this field after
        // clearing the flags, so it sees the new listener.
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

        // Either bit triggers the same work: all four views get the current listener, including a
        // null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivConfirm.setOnClickListener(clickListener);
            this.playView.setOnClickListener(clickListener);
            this.textView.setOnClickListener(clickListener);
        }
    }

    // dirty flags: 0x1L clickListener, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
