/*
 * Abstract binding base for a collection item layout, holding the bindable resource bean that its
 * subclass reads once setResBean schedules a rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

public abstract class ItemCollectionBinding extends ViewDataBinding {
    @Bindable
    public StkResBean mResBean;

    public ItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setResBean(@Nullable StkResBean resBean);

}
