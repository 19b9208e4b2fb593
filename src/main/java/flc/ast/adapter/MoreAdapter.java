/*
 * Lists StkResBean resources in item_more rows, binding each bean along with whether
 * CollectManager records it as collected. The collected state is read from the shared
 * CollectManager instance at bind time, so a row shows a change only after it is rebound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import collect.CollectManager;

import flc.ast.databinding.ItemMoreBinding;

import hncs.tapta.play.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class MoreAdapter extends StkProviderMultiAdapter<StkResBean> {

    public CollectManager collectManager;

    public MoreAdapter() {
        // The span provider is registered ahead of the item provider, which uses view type 1.
        addItemProvider(new StkSingleSpanProvider<>(2));
        addItemProvider(new MoreItemProvider());
        collectManager = CollectManager.getInstance();
    }

    public class MoreItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_more;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            StkResBean stkResBean = (StkResBean) o;
            // DataBindingUtil.bind gets the binding for the row view, so the bean and the
            // collected flag go into the layout's variables.
            ItemMoreBinding itemMoreBinding = DataBindingUtil.bind(holder.itemView);
            itemMoreBinding.setResBean(stkResBean);
            itemMoreBinding.setCollected(collectManager.isCollect(stkResBean));
        }
    }
}
