/*
 * Shows a list of text strings, one per item_yulu row, by passing each string to the row binding's
 * text variable.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemYuluBinding;

import hncs.tapta.play.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class YuLuAdapter extends StkProviderMultiAdapter<String> {
    public YuLuAdapter() {
        addItemProvider(new YuLuItemProvider());
    }

    public class YuLuItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_yulu;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            String item = (String) o;
            // DataBindingUtil.bind gets the binding for the row view, and setText fills the layout
            // variable named text; an item that is not a String fails the cast above.
            ItemYuluBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setText(item);
        }

    }
}
