/*
 * Abstract binding base for a video filter list item. It holds the bindable filter bean that the
 * subclass reads for its name and selected state once setFilterBean schedules a rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.MyVideoFilterBean;

public abstract class ItemVideoFilterBinding extends ViewDataBinding {



    @Bindable
    public MyVideoFilterBean mFilterBean;

    public ItemVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageFilterView ivVideoFilterItemImg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setFilterBean(@Nullable MyVideoFilterBean filterBean);

}
