/*
 * Binds one item card: the resource bean's url is loaded into the cover image, the collected flag
 * picks between two drawables shown left of the like-count text, and a full rebind writes a random
 * number into that text. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits under the lock and tests masks 0x5, 0x6
 * and 0x4, so each view updates only when its input changed or a full rebind was requested.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hncs.tapta.play.R;

import binding.BindingAdapters;

import java.util.Random;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.RoundTextView;
import stark.common.basic.view.container.StkConstraintLayout;
import stark.common.bean.StkResBean;

public class ItemMoreBindingImpl extends ItemMoreBinding  {


    // bit 0x1: collected changed, bit 0x2: resBean changed, bit 0x4: full rebind requested
    public long dirtyFlags = -1L;

    public ItemMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 cover image, 2 like-count view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (RoundTextView) bindings[2]);
        this.coverImage.setTag(null);
        ((StkConstraintLayout) bindings[0]).setTag(null);
        this.likeCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            // Id 7 expects a non-null Boolean, since the cast unboxes it.
            setCollected((boolean) variable);
        }
        else if (3 == variableId) {
            setResBean((StkResBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResBean(@Nullable StkResBean resBean) {
        this.mResBean = resBean;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCollected(boolean collected) {
        this.mCollected = collected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind is the only path that rolls the like count, so calling invalidateAll
            // again gives the text a new random value.
            dirtyFlags = 0x4L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable moreLikeCount1likeCountViewAndroidDrawableShoucang2LikeCountViewAndroidDrawableShoucang1 = null;
        java.lang.String resBeanUrl = null;
        boolean collected = mCollected;
        StkResBean resBean = mResBean;

        // Mask 0x5 is a collected change or full rebind. Example: setCollected(true) leaves 0x1;
        // 0x1 & 0x5 is nonzero, so shoucang2 is chosen, while 0x1 & 0x6 and 0x1 & 0x4 are zero, so
        // the cover and count stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {



                if((dirtyFlags & 0x5L) != 0) {
                    if(collected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }



                        // read collected ? @drawable/shoucang2 : @drawable/shoucang1
                        moreLikeCount1likeCountViewAndroidDrawableShoucang2LikeCountViewAndroidDrawableShoucang1 = (collected) ? AppCompatResources.getDrawable(likeCountView.getContext(), R.drawable.shoucang2) : AppCompatResources.getDrawable(likeCountView.getContext(), R.drawable.shoucang1);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves the url null, and that null is still passed to loadImage
                // below.
                if (resBean != null) {
                    // read resBean.url
                    resBeanUrl = resBean.getUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.coverImage, resBeanUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.likeCountView, moreLikeCount1likeCountViewAndroidDrawableShoucang2LikeCountViewAndroidDrawableShoucang1);
        }
        // Only bit 0x4 reaches this, so setCollected or setResBean alone never change the number.
        if ((dirtyFlags & 0x4L) != 0) {
            // random count between 100 and 999
            this.likeCountView.setText("" + (new Random().nextInt(900) + 100));
        }
    }
}
