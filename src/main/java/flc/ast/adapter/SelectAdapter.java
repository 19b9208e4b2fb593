/*
 * Shows selectable media in item_select rows, binding each SelectMediaEntity to the layout. When
 * the adapter is built with showDuration, each row also gets a background color on its duration
 * view and its duration as text.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelectBinding;

import hncs.tapta.play.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.TimeUtil;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Set by the constructor; rows bound while it is false leave durationView as the layout
     * defines it.
     */
    public boolean showDuration = false;

    public SelectAdapter(boolean showDuration) {
        this.showDuration = showDuration;
        addItemProvider(new SelectItemProvider());
    }

    public class SelectItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            SelectMediaEntity item = (SelectMediaEntity) o;
            ItemSelectBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setMediaEntity(item);
            // Only this mode writes to durationView, and the text comes from passing the item's
            // duration to TimeUtil.getMmss.
            if (showDuration) {
                binding.durationView.setBgColor(Color.parseColor("#26000000"));
                binding.durationView.setText(TimeUtil.getMmss(item.getDuration()));
            }
        }


    }
}
