/*
 * Binds reward records into item_reward rows with the same sender name, two-color message and icon
 * as RewardAdapter. It uses the library BaseQuickAdapter and does not cap the row count. The
 * message is split at character four: the first part is applied plain, then the builder's text and
 * color are switched and applied again for the rest.
 */
package os.imlive.yoyo.ui.home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import common.app.base.util.SpanHelper;

import os.imlive.framework.adapter.RxViewHolder;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.WonderfulDynamicModel;

public class RewardRecordAdapter extends BaseQuickAdapter<WonderfulDynamicModel.RewardRecordListBean, RxViewHolder> {

    public RewardRecordAdapter(@Nullable List<WonderfulDynamicModel.RewardRecordListBean> data) {
        // Every record is bound, and the layout is fixed to item_reward.
        super(R.layout.item_reward, data);
    }

    @Override
    public void convert(@NonNull RxViewHolder holder, WonderfulDynamicModel.RewardRecordListBean bean) {
        if (bean != null) {
            holder.setVisible(R.id.reward_layout, true);
            holder.bindText(R.id.tv_reward_nick_name, bean.getSendUserName());
            // A local variable is used instead of a field, so no view reference outlives this
            // bind.
            AppCompatTextView rewardMessage = holder.getView(R.id.tv_reward_message);
            // Shorter or missing text is shown plain as far as it goes.
            String text = bean.getTextX() == null ? "" : bean.getTextX();
            // For example, "abc" gives split 3, so all of it is plain and the highlighted part is
            // empty. Without Math.min, substring would throw for text shorter than four
            // characters.
            int split = Math.min(4, text.length());
            String plainPart = text.substring(0, split);
            SpanHelper builder = new SpanHelper(plainPart, null);
            String highlightPart = text.substring(split);
            // The plain part must be applied before text and foregroundColor are changed, or it
            // would be applied with the dark yellow color.
            builder.apply();
            builder.text = highlightPart;
            builder.foregroundColor = ContextCompat.getColor(mContext, R.color.dark_yellow);
            builder.apply();
            if (rewardMessage != null) {
                rewardMessage.setText(builder.spannable);
            }
            // An empty icon URL skips loading and clears any icon left on a recycled row.
            if (!TextUtils.isEmpty(bean.getIconUrl())) {
                holder.bindImage(mContext, R.id.iv_reward_image, bean.getIconUrl());
            } else {
                holder.setImageDrawable(R.id.iv_reward_image, null);
            }
        } else {
            holder.setGone(R.id.reward_layout,false);
        }
    }
}
