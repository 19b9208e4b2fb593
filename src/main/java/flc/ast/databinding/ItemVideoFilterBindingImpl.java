/*
 * Binds one video filter entry: the bean's filter name goes into a text view, and its select flag
 * shows or clears a selection drawable on an image view. setFilterBean and invalidateAll set bits
 * in dirtyFlags and request a rebind. executeBindings snapshots and clears the bits under the lock
 * and updates both views whenever mask 0x3 matches. No binding here touches the ImageFilterView
 * passed to the base class.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import flc.ast.bean.MyVideoFilterBean;

import hncs.tapta.play.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ItemVideoFilterBindingImpl extends ItemVideoFilterBinding  {
    
    /**
     * Only the ImageFilterView is found by id, into slot 3; slots 1 and 2 are the bound image and
     * text.
     */
    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();


    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    // bit 0x1: filterBean changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1L;

    public ItemVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 selection image, 2 name text, 3 ImageFilterView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndices));
    }

    private ItemVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageFilterView) bindings[3]);
        ((StkRelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIndices.put(R.id.ivVideoFilterItemImg, 3);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setFilterBean((MyVideoFilterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterBean(@Nullable MyVideoFilterBean filterBean) {
        this.mFilterBean = filterBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x2, which falls inside mask 0x3, so the first pass
            // fills both views even before a bean is set.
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
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFilterBeanFilterName = null;
        boolean filterBeanSelect = false;
        Drawable viewFilterBeanSelectXuanzhong1 = null;
        MyVideoFilterBean filterBean = mFilterBean;

        // Mask 0x3 is a bean change or full rebind. Example: a bean with select true puts
        // xuanzhong1 on the image and its name in the text, while select false gives a null
        // drawable.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves select false and the name null, so the selection image is
                // cleared and null is passed as the text.
                if (filterBean != null) {
                    // read filterBean.select
                    filterBeanSelect = filterBean.isSelect();
                    // read filterBean.filterName
                    androidxDatabindingViewDataBindingSafeUnboxFilterBeanFilterName = filterBean.getFilterName();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(filterBeanSelect) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read filterBean.select
                    viewFilterBeanSelectXuanzhong1 = filterBeanSelect ? AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.xuanzhong1) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewFilterBeanSelectXuanzhong1);
            // Text and drawable are written together, so toggling select also rewrites the name.
            TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxFilterBeanFilterName);
        }
    }
}
