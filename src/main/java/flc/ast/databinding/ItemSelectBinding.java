/*
 * Abstract binding base for a selectable media item. It holds the rounded thumbnail and rounded
 * duration text view from the subclass, plus the bindable media entity that setMediaEntity stores
 * before scheduling a rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.RoundTextView;

public abstract class ItemSelectBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView imageView;

    @NonNull
    public final RoundTextView durationView;


    /**
     * Read by executeBindings for its path and checked state; null is allowed.
     */
    @Bindable
    public SelectMediaEntity mMediaEntity;

    public ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView imageView
        , RoundTextView durationView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.durationView = durationView;
    }
    public abstract void setMediaEntity(@Nullable SelectMediaEntity mediaEntity);

}
