/*
 * Shows FilterBean items in a list with a single view type. Each row inflates item_filter and
 * copies the bean's name, colour and selected flag straight from its public fields, so a changed
 * bean appears only after that row is rebound.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FilterBean;

import hncs.tapta.play.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Filter list of the photo filter screen: name, colour swatch and a mark on the selected item.
 */
public class FilterAdapter extends StkProviderMultiAdapter<FilterBean> {
    public FilterAdapter() {
        addItemProvider(new FilterItemProvider());
    }

    public class FilterItemProvider extends BaseItemProvider<FilterBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, FilterBean bean) {
            holder.setText(R.id.tvFilterName, bean.name);
            // parseColor throws IllegalArgumentException when colour is not a string it can parse,
            // such as "#RRGGBB".
            holder.setBackgroundColor(R.id.vFilterColor, Color.parseColor(bean.colour));
            // This runs on every bind, so a recycled row never keeps the previous bean's mark
            // visible.
            holder.setVisible(R.id.ivFilterSelected, bean.selected);
        }
    }
}
