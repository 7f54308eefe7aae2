/*
 * Binds each post into a feed card with author avatar, headwear, gender icon, text, image,
 * creation time, label chips and a nested reward list that gets a fresh RewardAdapter on every
 * bind. Tapping the reward button notifies the OnRewardClickListener and opens a SendGiftDialog.
 * When a gift is sent, a reward record built from the current user and the gift goes to the head
 * of that card's reward list, and the more button is updated. The more button opens a RewardDialog
 * over all rewards once there are more than five, while the nested list shows at most five.
 */
package os.imlive.yoyo.ui.home.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import os.imlive.yoyo.util.DateUtil;

import os.imlive.framework.adapter.RxViewHolder;
import os.imlive.framework.view.DialogView;
import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.Gift;
import os.imlive.yoyo.data.model.LabelInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.WonderfulDynamicModel;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.home.dialog.RewardDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;
import os.imlive.yoyo.ui.msg.activity.PhotoPreviewActivity;
import os.imlive.yoyo.util.EmptyUtil;

public class WonderfulDynamicAdapter extends BaseQuickAdapter<WonderfulDynamicModel, RxViewHolder> {
    /**
     * Cast to FragmentActivity in showGiftDialog, so it must be a FragmentActivity before a reward
     * tap.
     */
    public Context mContext;
    /**
     * Optional. Both of its calls are null-checked.
     */
    public OnRewardClickListener onRewardClickListener;
    public DialogView rewardDialog;

    public WonderfulDynamicAdapter(@Nullable List<WonderfulDynamicModel> data, Context context) {
        super(R.layout.item_wonderful_dynamic, data);
        mContext = context;
    }

    /**
     * Passes the two flags straight to setGone for the text and the image. The publish-type switch
     * calls it after the earlier content and image checks, so its result overrides theirs.
     */
    private void initItemView(RxViewHolder helper, boolean visibleText, boolean visibleImage) {
        helper.setGone(R.id.tv_text, visibleText);
        helper.setGone(R.id.iv_image, visibleImage);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showGiftDialog(RxViewHolder helper, List<WonderfulDynamicModel.RewardRecordListBean> beanList, RewardAdapter mRewardAdapter, long uid, String name, long id) {
        User user = UserManager.getInstance().getUser();
        SendGiftDialog sendGiftDialog = new SendGiftDialog((FragmentActivity) mContext, false, user == null ? 0 : user.getUid(), 0, id, 1, false, false, false);
        // Runs only after a send succeeds. It notifies the listener first, then updates this
        // card's nested list.
        sendGiftDialog.setSendGiftSuccessToListener(new SendGiftDialog.SendGiftSuccessToListener() {
            @Override
            public void sendSuccess(Gift gift, int num) {
                if (onRewardClickListener != null) {
                    onRewardClickListener.onSendClick();
                }
                // show the new reward at the top of the list
                WonderfulDynamicModel.RewardRecordListBean bean = new WonderfulDynamicModel.RewardRecordListBean();
                bean.setSendUserName(user == null ? null : user.getName());
                // The message is a fixed prefix followed by the gift's name, so RewardAdapter's
                // four-character split falls at the end of the prefix.
                bean.setTextX("\u9001\u4e86\u4e00\u4e2a" + gift.getName());
                bean.setIconUrl(gift.getIconUrl());

                // Inserting at index 0 puts the new record first. Because only five rows are
                // shown, sending to a post with five rewards gives six records: the new one plus
                // the first four old ones are shown, and the more button appears.
                mRewardAdapter.getData().add(0, bean);
                mRewardAdapter.notifyDataSetChanged();
                int count = mRewardAdapter.getData().size();
                if (EmptyUtil.isNotEmpty(mRewardAdapter.getData())) {
                    // Past five rewards the more button appears and opens a dialog built from this
                    // post's list.
                    if (count > 5) {
                        helper.setVisible(R.id.iv_more, true);
                        // A new dialog over the updated list is built on each send past five
                        // rewards, and the more button's listener is replaced to open it.
                        DialogView rewardDialog = RewardDialog.getInstance().initView(mContext, mRewardAdapter.getData());
                        helper.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RewardDialog.getInstance().show(rewardDialog);
                            }
                        });
                    } else {
                        helper.setGone(R.id.iv_more, false);
                    }
                }
            }
        });
        // Opened with the post author's uid and name. The success callback is registered above
        // before this call, so it is in place for any send.
        sendGiftDialog.judgeShow(uid, name);

    }

    public void setOnRewardClickListener(OnRewardClickListener onRewardClickListener) {
        this.onRewardClickListener = onRewardClickListener;
    }

    @Override
    public void convert(@NonNull RxViewHolder helper, WonderfulDynamicModel item) {
        AppCompatImageView iv_headwear = helper.getView(R.id.iv_headwear);
        if (!TextUtils.isEmpty(item.getYoyoUser().getHead())) {
            ImageLoader.loadCircle(mContext, item.getYoyoUser().getHead(), (CircleImageView) helper.getView(R.id.civ_photo));
        }
        // Hiding the headwear when the URL is empty keeps a recycled card from showing a previous
        // author's headwear.
        if (!TextUtils.isEmpty(item.getYoyoUser().getHeadwearUrl())) {
            iv_headwear.setVisibility(View.VISIBLE);
            ImageLoader.load(FloatingApplication.getInstance(), item.getYoyoUser().getHeadwearUrl(), iv_headwear);
        } else {
            iv_headwear.setVisibility(View.GONE);
        }
        Gender female = Gender.female;
        // Only the exact string "female" selects the lady icon. Any other value selects the man
        // icon.
        boolean isWoman = "female".equals(item.getYoyoUser().getGender());
        helper.bindText(R.id.tv_nickname, item.getYoyoUser().getName());
        helper.setImageResource(R.id.iv_gender, isWoman ? R.mipmap.lady_icon : R.mipmap.man_icon);
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.bindText(R.id.tv_text, item.getContent());
        } else {
            helper.setGone(R.id.tv_text, false);
        }
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            helper.setVisible(R.id.iv_image, true);
            // default_live_bg is used as the placeholder. The tap opens a full-screen preview of
            // the same URL.
            ImageLoader.loadRect(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_image), 10, R.mipmap.default_live_bg);
            helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = item.getImgUrl();
                    PhotoPreviewActivity.start(mContext, item.getImgUrl());
                }
            });
        } else {
            helper.setGone(R.id.iv_image, false);
        }
        // The creation time is formatted with DateUtil's default date format.
        helper.bindText(R.id.tv_time, DateUtil.getDefaultFormatDate(item.getCreateTime()));

        List<WonderfulDynamicModel.RewardRecordListBean> beanList = item.getRewardRecordList();
        RecyclerView reward_ry = helper.getView(R.id.rv_reward);
        // A new layout manager and RewardAdapter are created on every bind, so a recycled card
        // never keeps the previous post's reward adapter.
        reward_ry.setLayoutManager(new LinearLayoutManager(mContext));
        RewardAdapter mRewardAdapter = new RewardAdapter(beanList);
        reward_ry.setAdapter(mRewardAdapter);

        // Visible count is capped at five, so the more button appears once the data holds more
        // than five rewards; the else-if is always true when reached.
        if (mRewardAdapter.getData().size() > 5) {
            helper.setVisible(R.id.iv_more, true);
            // the dialog lists all rewards
            DialogView rewardDialog = RewardDialog.getInstance().initView(mContext, beanList);
            helper.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RewardDialog.getInstance().show(rewardDialog);
                }
            });
        } else if (mRewardAdapter.getItemCount() < 6) {
            helper.setGone(R.id.iv_more, false);
        }

        // The handler captures this bind's holder, reward list and adapter. A gift sent from it
        // updates the rewards of the post the card showed at the time of the tap.
        helper.setOnClickListener(R.id.bt_reward, new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if (onRewardClickListener != null) {
                    onRewardClickListener.onRewardClick();
                }
                showGiftDialog(helper, beanList, mRewardAdapter, item.getYoyoUser().getUid(), item.getYoyoUser().getName(), item.getId());
            }
        });

        // layout depends on the publish type
        switch (item.getPublishType()) {
            // Type 0: content plus image gives (true, true), image only gives (false, true), and
            // no image gives (true, false) without loading anything.
            case 0:
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    if (!TextUtils.isEmpty(item.getContent())) {
                        initItemView(helper, true, true);
                    } else {
                        initItemView(helper, false, true);
                    }
                    // The image is loaded a second time here through bindImage, after loadRect
                    // above.
                    helper.bindImage(mContext, R.id.iv_image, item.getImgUrl());
                } else {
                    initItemView(helper, true, false);
                }
                break;
            case 1:
                // Type 1 always goes through bindImage, even when the image URL is empty.
                if (!TextUtils.isEmpty(item.getContent())) {
                    initItemView(helper, true, true);
                } else {
                    initItemView(helper, false, true);
                }
                helper.bindImage(mContext, R.id.iv_image, item.getImgUrl());
                break;
            // Other publish types keep the text and image visibility set earlier in convert.
            default:
        }

        // user labels
        WonderfulDynamicModel.YoyoUserBean userBean = item.getYoyoUser();
        // Label chips are set when the list is non-empty and cleared otherwise.
        if (userBean != null && userBean.getListLabel() != null && userBean.getListLabel().size() > 0) {
            RecyclerView mTableView = helper.getView(R.id.rv_table_list);
            // A new horizontal LabelInfoAdapter is built for each bind from the author's label
            // list.
            BaseQuickAdapter<LabelInfo, BaseViewHolder> mAdapter = new LabelInfoAdapter (mContext);
            mAdapter.addData(userBean.getListLabel());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mTableView.setLayoutManager(linearLayoutManager);
            mTableView.setAdapter(mAdapter);
        } else {
            ((RecyclerView) helper.getView(R.id.rv_table_list)).setAdapter(null);
        }
    }

    /**
     * onRewardClick fires before the gift dialog opens. onSendClick fires after a send succeeds,
     * before the reward list is updated.
     */
    public interface OnRewardClickListener {
        void onRewardClick();

        void onSendClick();
    }
}
