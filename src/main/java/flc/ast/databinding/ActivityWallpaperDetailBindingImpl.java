/*
 * Applies a click listener to three text views and a flag-dependent top drawable to the first of
 * them, using separate dirty bits so each part changes only when its input does. setClickListener
 * marks 0x1, setDrawableFlag marks 0x2 and invalidateAll sets 0x4, each followed by a rebind
 * request. executeBindings snapshots and clears the flags under the lock, then tests the drawable
 * against mask 0x6 and the listeners against mask 0x5.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hncs.tapta.play.R;

public class ActivityWallpaperDetailBindingImpl extends ActivityWallpaperDetailBinding  {

    /**
     * Slots 4 and 5 hold the title and the banner, which have ids but no expressions. Slots 1 to 3
     * are the text views, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(hncs.tapta.play.R.id.banner, 5);
    }

    public ActivityWallpaperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityWallpaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (flc.ast.view.MyTitleView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvTop.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, which both masks in executeBindings (0x6 and 0x5) include, so the
                // next bind redoes the drawable and the listeners.
                mDirtyFlags = 0x4L;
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
        else if (7 == variableId) {
            setDrawableFlag((boolean) variable);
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
    public void setDrawableFlag(boolean DrawableFlag) {
        this.mDrawableFlag = DrawableFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
        boolean drawableFlag = mDrawableFlag;
        android.graphics.drawable.Drawable tvTopDrawable = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(drawableFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Uses sc2 when the flag is true and sc1 when it is false. Because the field starts
            // false, the first bind after construction shows sc1.
            tvTopDrawable = (drawableFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTop.getContext(), hncs.tapta.play.R.drawable.sc2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTop.getContext(), hncs.tapta.play.R.drawable.sc1));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvTop, tvTopDrawable);
        }
        // Example: setDrawableFlag(true) on its own leaves the flags at 0x2. Then 0x2 & 0x6 is
        // non-zero and the drawable is redone, while 0x2 & 0x5 is zero and the listeners are left
        // as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvTop.setOnClickListener(clickListener);
            this.tvSecond.setOnClickListener(clickListener);
            this.tvThird.setOnClickListener(clickListener);
        }
    }

    // dirty flags: 0x1L clickListener, 0x2L drawableFlag, 0x4L invalidate all,
    // 0x8L drawableFlag false, 0x10L drawableFlag true
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
