// Stand-in for the maker's unserved base library (stark.common.basic): a single-layout adapter
// whose holders carry the data binding of their row.
package stark.common.basic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseViewHolder> {

    /** variableId is the row layout's binding variable for the item. */
    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
    }

    /** Rows carry their binding; other views (the empty view) keep BRVAH's plain holder. */
    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        return new BaseDataBindingHolder<DB>(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        convert((BaseDataBindingHolder<DB>) holder, item);
    }

    protected abstract void convert(@NonNull BaseDataBindingHolder<DB> holder, T item);
}
