/*
 * Abstract binding base for a sticker item layout with no bindable variables; the constructor
 * forwards only the component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSticker2Binding extends ViewDataBinding {



    public ItemSticker2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
