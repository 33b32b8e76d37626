/*
 * One adapter class serves two lists, and the constructor fixes which one for the life of the
 * instance. Camera mode (viewType 0) shows every CameraModel with its icon and label, and VIP mode
 * (viewType 1) shows one purchase row per VipDuration. The viewType field, not RecyclerView's
 * viewType argument, steers item counting, holder creation and binding, so one instance never
 * mixes row kinds. The selected field holds a position, and binding calls setSelected(true) only
 * on the row at that position.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetix.pkdzzfgjpxj.R;

import databinding.ItemBinding;

import app.holder.ItemViewHolder;

import app.state.ViewStateHolder;

import androidx.viewbinding.ViewBindings;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final int viewType;
    /**
     * In camera mode this is the array of all CameraModel values; the VIP-mode constructor leaves
     * it unset.
     */
    public Object models;
    /**
     * The Context in camera mode, and the VipDuration array in VIP mode.
     */
    public final Object data;
    /**
     * Position of the highlighted row; it starts at the constructor argument in camera mode and at
     * 2 in VIP mode.
     */
    public int selected;

    public ItemAdapter(Context context, int selected) {
        this.viewType = 0;
        this.data = context;
        this.selected = selected;
        this.models = CameraModel.values();
    }

    /**
     * VIP mode: data holds the durations; models holds the selection callback VipActivity sets.
     */
    public ItemAdapter() {
        this.viewType = 1;
        this.data = VipDuration.values();
        this.selected = 2;
    }

    @Override
    public int getItemCount() {
        int viewType = this.viewType;
        Object data = this.data;
        // Camera mode counts models, so all ten cameras are listed; VIP mode counts the duration
        // array held in data.
        switch (viewType) {
            case 0:
                return ((CameraModel[]) this.models).length;
            default:
                return ((VipDuration[]) data).length;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.viewType;
        // Starts true and is cleared when position differs from the selected field, so only the
        // row at that index is marked. For example, with selected 3, only the fourth row, MINI7C,
        // gets setSelected(true).
        boolean selected = true;
        Object models = this.models;
        switch (viewType) {
            case 0:
                ModelViewHolder viewHolder = (ModelViewHolder) holder;
                ViewStateHolder viewStateHolder = viewHolder.binding;
                ((ImageView) viewStateHolder.extra).setImageResource(((CameraModel[]) models)[position].iconRes);
                TextView textView = (TextView) viewStateHolder.target;
                textView.setText(((CameraModel[]) models)[position].label);
                if (position != this.selected) {
                    selected = false;
                }
                textView.setSelected(selected);
                return;
            default:
                ItemViewHolder viewHolder2 = (ItemViewHolder) holder;
                // These texts are fixed and do not depend on position, so every VIP row shows the
                // same duration, price and note. The strikethrough runs from 0 to 5, the whole
                // five-character old price, with flag 33, which is SPAN_EXCLUSIVE_EXCLUSIVE.
                SpannableString spannableString = new SpannableString("￥68.8");
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, 5, 33);
                ItemBinding itemBinding = viewHolder2.binding;
                TextView textView2 = (TextView) itemBinding.duration;
                textView2.setText("永久VIP");
                TextView textView3 = (TextView) itemBinding.price;
                // String.valueOf on the float prints 8.8.
                textView3.setText(String.valueOf(8.8f));
                ((TextView) itemBinding.originalPrice).setText(spannableString);
                TextView textView4 = (TextView) itemBinding.desc;
                textView4.setText("限时特惠");
                if (position != this.selected) {
                    selected = false;
                }
                ((LinearLayoutCompat) itemBinding.root).setSelected(selected);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not on the viewType parameter; getItemViewType is not overridden,
        // so that parameter is always 0.
        int type = this.viewType;
        switch (type) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_model, parent, false);
                // missingId is set before each lookup, so the thrown message names the first view
                // missing from the layout.
                int missingId = R.id.img_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_iv);
                if (imageView != null) {
                    missingId = R.id.name_tv;
                    TextView nameTv = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
                    if (nameTv != null) {
                        return new ModelViewHolder(this, new ViewStateHolder((FrameLayout) view, imageView, nameTv, 8));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            default:
                final View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_type, parent, false);
                // Checks four views in order: desc, duration, original price, then price. A layout
                // missing both duration_tv and price_tv reports only duration_tv.
                int missingId2 = R.id.desc_tv;
                TextView descTv = (TextView) ViewBindings.findChildViewById(view2, R.id.desc_tv);
                if (descTv != null) {
                    missingId2 = R.id.duration_tv;
                    TextView durationTv = (TextView) ViewBindings.findChildViewById(view2, R.id.duration_tv);
                    if (durationTv != null) {
                        missingId2 = R.id.original_price_tv;
                        TextView originalPriceTv = (TextView) ViewBindings.findChildViewById(view2, R.id.original_price_tv);
                        if (originalPriceTv != null) {
                            missingId2 = R.id.price_tv;
                            TextView priceTv = (TextView) ViewBindings.findChildViewById(view2, R.id.price_tv);
                            if (priceTv != null) {
                                return new ItemViewHolder(this, new ItemBinding((LinearLayoutCompat) view2, descTv, durationTv, originalPriceTv, priceTv));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId2)));
        }
    }


}
