/*
 * Abstract binding base for an item card layout: it holds the rounded cover image and like-count
 * text view passed in by the subclass, plus two bindable values, a collected flag and a resource
 * bean, which the subclass's setters store before scheduling a rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.RoundTextView;
import stark.common.bean.StkResBean;

public abstract class ItemMoreBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView coverImage;

    @NonNull
    public final RoundTextView likeCountView;


    @Bindable
    public boolean mCollected;
    @Bindable
    public StkResBean mResBean;

    public ItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView coverImage
        , RoundTextView likeCountView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.likeCountView = likeCountView;
    }
    public abstract void setCollected(boolean collected);

    public abstract void setResBean(@Nullable StkResBean resBean);

}
