/*
 * Binds one selectable media entry: the entity's path is loaded into the thumbnail, and its
 * checked state shows or clears a selection drawable on an overlay image. setMediaEntity and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock and refreshes both views together whenever mask 0x6 matches.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.stark.picselect.entity.SelectMediaEntity;

import hncs.tapta.play.R;

import binding.BindingAdapters;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.RoundTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ItemSelectBindingImpl extends ItemSelectBinding  {
    
    /**
     * Only the duration view is looked up by id, into slot 3; mapBindings finds slots 1 and 2 as
     * bound views.
     */
    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();


    @NonNull
    public final ImageView mboundView2;
    // bit 0x2: mediaEntity changed, bit 0x4: full rebind requested
    public long dirtyFlags = -1L;

    public ItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 thumbnail, 2 overlay image, 3 duration text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndices));
    }

    private ItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (RoundTextView) bindings[3]);
        this.imageView.setTag(null);
        ((StkRelativeLayout) bindings[0]).setTag(null);
        // Overlay that shows the selection drawable; the base class has no field for it, so the
        // subclass keeps it.
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIndices.put(R.id.tvDuration, 3);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            ((Boolean) variable).booleanValue();
        }
        else if (3 == variableId) {
            setMediaEntity((SelectMediaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaEntity(@Nullable SelectMediaEntity mediaEntity) {
        this.mMediaEntity = mediaEntity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which mask 0x6 includes, so the first pass fills
            // both views.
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
        Drawable viewMediaEntityCheckedXuanzhong1Xuanzhong0 = null;
        SelectMediaEntity mediaEntity = mMediaEntity;
        java.lang.String mediaEntityPath = null;
        boolean mediaEntityChecked = false;

        // Mask 0x6 is an entity change or full rebind. Example: checked true puts xuanzhong1 on
        // the overlay, while checked false gives null and removes any earlier check mark.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity, path stays null and checked stays false, so the thumbnail is
                // loaded with null and the overlay drawable is cleared.
                if (mediaEntity != null) {
                    // read mediaEntity.path
                    mediaEntityPath = mediaEntity.getPath();
                    // read mediaEntity.checked
                    mediaEntityChecked = mediaEntity.isChecked();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(mediaEntityChecked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read mediaEntity.checked ? @drawable/xuanzhong1 : null
                    viewMediaEntityCheckedXuanzhong1Xuanzhong0 = mediaEntityChecked ? AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.xuanzhong1) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both views update in the same branch, so a change in checked state always comes with
            // a thumbnail reload.
            BindingAdapters.loadImage(this.imageView, mediaEntityPath);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewMediaEntityCheckedXuanzhong1Xuanzhong0);
        }
    }
}
