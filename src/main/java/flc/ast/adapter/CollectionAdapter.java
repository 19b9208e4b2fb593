/*
 * Shows collected StkResBean items in a list by handing each item to the item_collection
 * data-binding layout, which renders it; the adapter keeps no state of its own.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemCollectionBinding;

import hncs.tapta.play.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class CollectionAdapter extends BaseDBRVAdapter {
    public CollectionAdapter() {
        super(R.layout.item_collection, 10);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, Object o) {
        StkResBean stkResBean = (StkResBean) o;
        ItemCollectionBinding itemCollectionBinding = (ItemCollectionBinding) holder.getDataBinding();
        itemCollectionBinding.setResBean(stkResBean);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) holder;
        StkResBean stkResBean = (StkResBean) o;
        ItemCollectionBinding itemCollectionBinding = (ItemCollectionBinding) baseDataBindingHolder.getDataBinding();
        itemCollectionBinding.setResBean(stkResBean);
    }
}
