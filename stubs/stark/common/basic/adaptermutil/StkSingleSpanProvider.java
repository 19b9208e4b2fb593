// Stand-in for the maker's unserved base library (stark.common.basic): a provider for items that
// take a whole row of a grid. The adapters register it ahead of their own provider but give no
// item its type, so it never binds a row.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    private final int spanCount;

    public StkSingleSpanProvider(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getItemViewType() {
        return -spanCount;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
    }
}
