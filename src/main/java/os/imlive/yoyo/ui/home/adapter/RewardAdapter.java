/*
 * Shows a post's reward records in a nested list of item_reward rows, each with the sender name, a
 * gift icon and a two-color message. The row count is capped at five, so larger lists show only
 * their first five records. mRewardMessage always holds the message view of the row bound most
 * recently.
 */
package os.imlive.yoyo.ui.home.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.List;

import common.app.base.util.SpanHelper;

import os.imlive.framework.adapter.BaseQuickAdapter;
import os.imlive.framework.adapter.RxViewHolder;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.WonderfulDynamicModel;

public class RewardAdapter extends BaseQuickAdapter<WonderfulDynamicModel.RewardRecordListBean> {

    /**
     * It is overwritten on every bind, so it refers to one row only, the last one bound.
     */
    public AppCompatTextView mRewardMessage;

    public RewardAdapter(@Nullable List<WonderfulDynamicModel.RewardRecordListBean> data) {
        super(data);
    }

    @Override
    public int getItemCount() {
        // With eight records, five rows are created and records six to eight are never bound here.
        // WonderfulDynamicAdapter shows those through its more dialog.
        if (mDatas.size() > 5) {
            return 5;
        } else {
            return mDatas.size();
        }
    }

    @Override
    public Object getLayoutId(int position) {
        return R.layout.item_reward;
    }

    @Override
    public void convert(WonderfulDynamicModel.RewardRecordListBean bean, RxViewHolder holder, int position, int payloads) {
        if (bean != null) {
            holder.setVisible(R.id.reward_layout, true);
            holder.bindText(R.id.tv_reward_nick_name, bean.getSendUserName());

            // An empty icon URL skips loading and clears any icon left on a recycled row.
            if (!TextUtils.isEmpty(bean.getIconUrl())) {
                holder.bindImage(mContext, R.id.iv_reward_image, bean.getIconUrl());
            } else {
                holder.setImageDrawable(R.id.iv_reward_image, null);
            }

            mRewardMessage = holder.getView(R.id.tv_reward_message);
            // The first four characters are plain and the rest is dark yellow; shorter or missing
            // text is shown plain as far as it goes.
            String text = bean.getTextX() == null ? "" : bean.getTextX();
            // For example, "abcdefg" gives split 4, a plain part "abcd" and a highlighted part
            // "efg". "ab" gives split 2 and an empty highlighted part.
            int split = Math.min(4, text.length());
            String plainPart = text.substring(0, split);
            SpanHelper builder = new SpanHelper(plainPart, null);
            String highlightPart = text.substring(split);
            // The builder is reused for the second part. The plain part is applied first with no
            // color, then the text and color are changed and applied again, so the color is set
            // only after the plain part is done.
            builder.apply();
            builder.text = highlightPart;
            builder.foregroundColor = ContextCompat.getColor(mContext, R.color.dark_yellow);
            builder.apply();
            if (mRewardMessage != null) {
                mRewardMessage.setText(builder.spannable);
            }

        } else {
            holder.setGone(R.id.reward_layout,false);
        }
    }
}
