/*
 * Binds one collection item: a resource bean's url is loaded into a rounded image through a shared
 * binding adapter. setResBean and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and reloads the image when either bit
 * is set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.BindingAdapters;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemCollectionBindingImpl extends ItemCollectionBinding  {


    @NonNull
    public final RoundImageView mboundView1;
    // bit 0x1: resBean changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1L;

    public ItemCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root linear layout and 1 the rounded image, so no id lookup table is
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResBean(@Nullable StkResBean resBean) {
        this.mResBean = resBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 3 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setResBean((StkResBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x2, which mask 0x3 in executeBindings includes, so the
            // first pass loads the image.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StkResBean resBean = mResBean;
        java.lang.String resBeanUrl = null;

        // Mask 0x3 is a bean change or full rebind; a null bean leaves the url null, and loadImage
        // below still receives that null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (resBean != null) {
                    // read resBean.url
                    resBeanUrl = resBean.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, resBeanUrl);
        }
    }
}
