/*
 * Lists crop aspect ratios as tappable icons with labels and keeps one of them highlighted.
 * onBindViewHolder stores each row's position and RatioItem in its ViewHolder. A tap on a
 * different row moves selectedPosition and rebinds every row so the highlight follows. It then
 * sends the tapped ratio to the crop screen, but only when the listener field has been assigned.
 */
package flc.ast.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hncs.tapta.play.R;
import com.stark.imgedit.model.RatioItem;

import flc.ast.activity.PhotoClipsActivity;
import flc.ast.activity.PhotoClipsCropListener;

import java.util.List;

public class CropAdapter extends RecyclerView.Adapter<CropAdapter.ViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first ratio is highlighted before any
     * tap.
     */
    public int selectedPosition;
    public List<RatioItem> ratios;

    public CropAdapter(List<RatioItem> list) {
        this.ratios = list;
    }

    @Override
    public int getItemCount() {
        if (ratios != null) {
            return this.ratios.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Position and ratio are overwritten on every bind, so a recycled holder reports the row
         * it currently shows.
         */
        public int position;
        public TextView name;
        public ImageView icon;
        public RatioItem ratio;


        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.filter_icon);
            this.name = view.findViewById(R.id.filter_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap on the row that is already selected is ignored, so there is no rebind and no
            // crop update.
            if (CropAdapter.this.selectedPosition != this.position) {
                CropAdapter.this.selectedPosition = this.position;
                // A full refresh is needed because both the old row and the new row must redraw
                // their colors.
                CropAdapter.this.notifyDataSetChanged();
                if (CropAdapter.this.listener != null) {
                    // The listener is the crop screen's PhotoClipsCropListener, which carries the
                    // activity.
                    PhotoClipsActivity clipsActivity =
                            ((PhotoClipsCropListener) CropAdapter.this.listener).activity;
                    // Passes the image view's bitmap rectangle and the tapped item's ratio to the
                    // crop view's b method.
                    clipsActivity.mCropView.b(clipsActivity.mDataBinding.imageView.getBitmapRect(), ratio.getRatio());
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        RatioItem ratio = this.ratios.get(position);
        viewHolder.position = position;
        viewHolder.ratio = ratio;
        viewHolder.name.setText(ratio.getText());
        viewHolder.icon.setBackgroundResource(ratio.getIcon());
        // The selected row gets the first tint and black text, then returns early. Every other row
        // falls through to the second tint and txt_color, which also resets recycled rows that
        // were highlighted.
        if (this.selectedPosition == position) {
            viewHolder.icon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#03060E")));
            viewHolder.name.setTextColor(viewHolder.name.getContext().getResources().getColor(R.color.black));
            return;
        }
        viewHolder.icon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#B5B6B8")));
        viewHolder.name.setTextColor(viewHolder.name.getContext().getResources().getColor(R.color.txt_color));
    }

    @Override
    public CropAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CropAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crop_item, viewGroup, false));
    }

    /**
     * Stays null unless assigned; while it is null, a tap only moves the highlight.
     */
    public CropRatioListener listener;

    public interface CropRatioListener {
    }
}
