/*
 * Abstract binding base for an item layout that shows a string on an underline text view. It keeps
 * that view as a public field and holds the bindable text that the subclass's setText stores.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.UnderlineTextView;

public abstract class ItemYuluBinding extends ViewDataBinding {
    @NonNull
    public final UnderlineTextView underlineView;


    @Bindable
    public String mText;

    public ItemYuluBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UnderlineTextView underlineView
        , AppCompatImageView firstIcon
        , AppCompatImageView secondIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.underlineView = underlineView;
    }
    public abstract void setText(@Nullable String text);

}
