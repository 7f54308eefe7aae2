/*
 * Fills a grid of gift cells, one per Gift, and keeps one selected position plus a quantity step
 * for it. getView reuses cells through a GiftHolder stored in the view tag. Empty gifts become
 * placeholders; real gifts get icon, price and name, and then setExtraInfo adds the selection
 * frame, quantity image, labels and count. A tap changes current and giftNumIndex, redraws every
 * cell, reports to GiftSelectedListener and plays a short scale pulse. setCurrent lets the caller
 * move or clear the selection from outside.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Gift;
import os.imlive.yoyo.util.LogUtil;

public class GiftAdapter extends BaseAdapter {

    public GiftSelectedListener giftSelectedListener;

    /**
     * Not used for lookup here; it is passed back unchanged as the position argument of
     * giftSelect.
     */
    public int index;
    /**
     * Position of the selected cell, or -1 when none is selected.
     */
    public int current = -1;
    /**
     * Index into giftNumImageList; reset to 0 when another gift is chosen and set to -1 by
     * setCurrent(-1).
     */
    public int giftNumIndex = 0;
    public List<Gift> giftList;
    public boolean fromLive;
    public LayoutInflater layoutInflater;
    public Drawable iconGold10;
    public Resources resources;
    public Context context;
    /**
     * Nine quantity images; the last is the "all" image, which only the tabIndex 3 cycle can
     * reach.
     */
    public int[] giftNumImageList = new int[]{R.mipmap.gift_num_x1, R.mipmap.gift_num_x9, R.mipmap.gift_num_x19, R.mipmap.gift_num_x99,
            R.mipmap.gift_num_x199, R.mipmap.gift_num_x520, R.mipmap.gift_num_x1314, R.mipmap.gift_num_x3344, R.mipmap.gift_num_all};
    public int giftNumSize = 0;

    public GiftAdapter(Context context, List<Gift> giftList, int index, int type, boolean fromLive, GiftSelectedListener giftItemSelected) {
        layoutInflater = LayoutInflater.from(context);
        this.giftList = giftList;
        this.fromLive = fromLive;
        this.index = index;
        this.tabIndex = type;
        this.context = context;
        resources = context.getResources();
        iconGold10 = resources.getDrawable(R.drawable.icon_gold_10);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        iconGold10.setBounds(0, 0, iconGold10.getMinimumWidth(), iconGold10.getMinimumHeight());
        giftNumSize = giftNumImageList.length;

        this.giftSelectedListener = giftItemSelected;
    }

    @Override
    public int getCount() {
        return giftList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Gift; callers must read giftList to get the gift.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * A value of 3 makes taps cycle quantities against the gift's own count and shows that count
     * in each cell.
     */
    public int tabIndex;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final GiftHolder giftHolder;
        // Only a new view is inflated and given a holder; recycled views reuse the holder from
        // their tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_item_gift, null);
            giftHolder = new GiftHolder(view);
            view.setTag(giftHolder);
        } else {
            giftHolder = (GiftHolder) view.getTag();
        }

        final Gift gift = giftList.get(position);
        // Placeholder slot: the wait frame is shown, and the click listener and selection
        // background are cleared so a recycled view keeps neither.
        if(gift.isEmpty()){
            giftHolder.giftLl.setBackgroundColor(resources.getColor(R.color.transparent));
            giftHolder.giftLl.setOnClickListener(null);
            giftHolder.giftContentLl.setVisibility(View.GONE);
            giftHolder.giftWaitFl.setVisibility(View.VISIBLE);
        }else {
            ImageLoader.load(FloatingApplication.getInstance(), gift.getIconUrl(), giftHolder.giftImg);
            // The listener is set only on non-empty gifts; empty gifts clear it, so a recycled
            // view that last showed a real gift does not keep its old listener.
            giftHolder.giftLl.setOnClickListener(v -> {
                if(!gift.isEmpty()){
                    // A tap on another gift only selects it at the first quantity; only a repeated
                    // tap on the selected gift steps the quantity.
                    if (current != position) {
                        giftNumIndex = 0;
                        current = position;
                    } else {
                        // Quantity stepping applies only to gifts with bursts inside a live room.
                        if (gift.getBursts() > 0 && fromLive) {
                            if (tabIndex == 3) {
                                // Steps 0 to 8, wrapping to 0 after the "all" image. Example:
                                // count 50 at step 2 (x19), a tap moves to 3 (x99); 50 is below
                                // 99, so the step jumps to 8 ("all"), and the next tap wraps to 0.
                                if (giftNumIndex >= giftNumSize - 1) {
                                    giftNumIndex = 0;
                                    LogUtil.e("giftadapter4", "giftNumIndex" + giftNumIndex);
                                } else {
                                    giftNumIndex++;
                                    boolean isAll = isAllGift(giftNumIndex, gift.getCount());
                                    if(isAll){
                                        giftNumIndex = giftNumSize - 1;
                                    }
                                    LogUtil.e("giftadapter1", "isAll"+isAll+ "giftNumIndex" + giftNumIndex);
                                }
                            } else {
                                // Outside tab 3 the cycle runs 0 to 7 and wraps, so the "all"
                                // image at 8 is never used.
                                if (giftNumIndex >= giftNumSize - 2) {
                                    giftNumIndex = 0;
                                } else {
                                    giftNumIndex++;
                                }
                                LogUtil.e("giftadapter2", "giftNumIndex" + giftNumIndex);
                            }
                            LogUtil.e("giftadapter3", "giftNumIndex" + giftNumIndex);
                        }
                    }
                    // All cells are redrawn before the listener runs, so the frame moves off the
                    // previously selected cell.
                    notifyDataSetChanged();
                    giftSelectedListener.giftSelect(gift, index, giftNumIndex, current);

                    // Three 30 ms phases scale the cell 0.9→1.1, 1.1→0.95 and 0.95→1.0, each phase
                    // chained after the previous one's Y animator.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(giftHolder.animationFl, "scaleX", 0.9f, 1.1f).setDuration(30);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(giftHolder.animationFl, "scaleY", 0.9f, 1.1f).setDuration(30);
                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(giftHolder.animationFl, "scaleX", 1.1f, 0.95f).setDuration(30);
                    ObjectAnimator animator4 = ObjectAnimator.ofFloat(giftHolder.animationFl, "scaleY", 1.1f, 0.95f).setDuration(30);
                    ObjectAnimator animator5 = ObjectAnimator.ofFloat(giftHolder.animationFl, "scaleX", 0.95f, 1.0f).setDuration(30);
                    ObjectAnimator animator6 = ObjectAnimator.ofFloat(giftHolder.animationFl, "scaleY", 0.95f, 1.0f).setDuration(30);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(animator1).with(animator2);
                    animatorSet.play(animator3).with(animator4).after(animator2);
                    animatorSet.play(animator5).with(animator6).after(animator4);
                    // The set's duration overrides each child's, keeping every phase at 30 ms,
                    // about 90 ms in total.
                    animatorSet.setDuration(30);
                    animatorSet.start();
                }
            });
            giftHolder.giftContentLl.setVisibility(View.VISIBLE);
            giftHolder.giftWaitFl.setVisibility(View.GONE);

            int price = gift.getPrice();
            // A price of 0 shows the free text and removes the coin icon a recycled view may still
            // carry.
            if(price == 0){
                giftHolder.giftPriceTv.setText("免费");
                giftHolder.giftPriceTv.setCompoundDrawables(null, null, null, null);
            }else {
                giftHolder.giftPriceTv.setText(gift.getPrice() + "");
                giftHolder.giftPriceTv.setCompoundDrawables(iconGold10, null, null, null);
            }
            giftHolder.giftNameTv.setText(gift.getName() != null ? gift.getName() : "");
                // Runs only for real gifts, after the content area has been made visible.
                setExtraInfo(giftHolder, position, gift);
        }
        return view;
    }

    /**
     * Returns true when count is below the amount of the given step (1, 9, 19, 99, 199, 520, 1314,
     * 3344 for steps 0 to 7), meaning the user cannot send that many. Any other step returns
     * false, so step 8 itself never triggers the jump.
     */
    private boolean isAllGift(int giftNumIndex, long count) {
        boolean isAll = true;
        switch (giftNumIndex) {
            case 0:
                if(count >= 1){
                    isAll = false;
                }
                break;
            case 1:
                if(count >= 9){
                    isAll = false;
                }
                break;
            case 2:
                if(count >= 19){
                    isAll = false;
                }
                break;
            case 3:
                if(count >= 99){
                    isAll = false;
                }
                break;
            case 4:
                if(count >= 199){
                    isAll = false;
                }
                break;
            case 5:
                if(count >= 520){
                    isAll = false;
                }
                break;
            case 6:
                if(count >= 1314){
                    isAll = false;
                }
                break;
            case 7:
                if(count >= 3344){
                    isAll = false;
                }
                break;
            default:
                isAll = false;
                break;
        }
        return isAll;
    }

    /**
     * 礼物卡片下部显示信息，背包特殊显示
     */
    private void setExtraInfo(final GiftHolder giftHolder, int position, final Gift gift) {
            // For burst gifts in a live room, the selected cell shows its quantity image and the
            // others show lianImg; all other gifts show neither.
            if (gift.getBursts() > 0 && fromLive) {
                if (position == current) {
                    giftHolder.lianImg.setVisibility(View.GONE);
                    giftHolder.giftNumImg.setVisibility(View.VISIBLE);
                    // After setCurrent(-1) the step is -1, which this check maps to the first
                    // image instead of reading outside the array.
                    giftHolder.giftNumImg.setImageResource(giftNumIndex > -1 && giftNumIndex < giftNumSize ? giftNumImageList[giftNumIndex] : giftNumImageList[0]);
                } else {
                    giftHolder.lianImg.setVisibility(View.VISIBLE);
                    giftHolder.giftNumImg.setVisibility(View.GONE);
                }
            } else {
                giftHolder.giftNumImg.setVisibility(View.GONE);
                giftHolder.lianImg.setVisibility(View.GONE);
            }


        // Both labels are hidden first because views are reused; a VIP label takes precedence over
        // a normal label.
        giftHolder.giftTagTv.setVisibility(View.GONE);
        giftHolder.giftTagVipTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(gift.getVipLabel())) {
            //vip标签
            giftHolder.giftTagVipTv.setVisibility(View.VISIBLE);
            giftHolder.giftTagVipTv.setText(gift.getVipLabel());
        } else if (!TextUtils.isEmpty(gift.getLabel())) {//普通标签
            giftHolder.giftTagTv.setVisibility(View.VISIBLE);
            giftHolder.giftTagTv.setText(gift.getLabel());
        }
        if (position == current) {
            //当前选中的礼物，边框
            giftHolder.giftLl.setBackgroundResource(R.mipmap.gift_select_frame_bg);
            // Hides lianImg again for the selected cell, whichever branch above ran.
            giftHolder.lianImg.setVisibility(View.GONE);
        } else {
            giftHolder.giftLl.setBackgroundColor(resources.getColor(R.color.transparent));
        }
        // In tab 3 the gift's count is shown as plain text.
        if(tabIndex == 3){
            giftHolder.tvGiftNum.setVisibility(View.VISIBLE);
            giftHolder.tvGiftNum.setText(""+gift.getCount());
        }else {
            giftHolder.tvGiftNum.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws every cell; passing -1 also sets the step to -1, so the next tap on any gift starts
     * from step 0.
     */
    public void setCurrent(int current) {
        this.current = current;
        if(current == -1){
            this.giftNumIndex = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; the new step shows only on the next rebind, such as a tap or setCurrent.
     */
    public void setGiftNumIndex(int number) {
        this.giftNumIndex = number;
    }

    /**
     * Fields are filled once by ButterKnife.bind in the constructor and stay bound to that one
     * cell view.
     */
    public static class GiftHolder {
        @BindView(R.id.gift_img)
        public AppCompatImageView giftImg;
        @BindView(R.id.gift_num_img)
        public AppCompatImageView giftNumImg;
        @BindView(R.id.animation_fl)
        public RelativeLayout animationFl;
        @BindView(R.id.lian_img)
        public ImageView lianImg;
        @BindView(R.id.gift_tag_tv)
        public TextView giftTagTv;
        @BindView(R.id.gift_tag_vip_tv)
        public TextView giftTagVipTv;
        @BindView(R.id.gift_name_tv)
        public TextView giftNameTv;
        @BindView(R.id.gift_price_tv)
        public TextView giftPriceTv;
        @BindView(R.id.gift_content_ll)
        public LinearLayout giftContentLl;
        @BindView(R.id.gift_wait_img)
        public AppCompatImageView giftWaitImg;
        @BindView(R.id.gift_ll)
        public RelativeLayout giftLl;
        @BindView(R.id.gift_wait_fl)
        public FrameLayout giftWaitFl;
        @BindView(R.id.tv_gift_num)
        public TextView tvGiftNum;


        public GiftHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after each tap on a real gift with the gift, this adapter's index, the current step
     * and the selected position.
     */
    public interface GiftSelectedListener {
        /**
         * 礼物点选
         *
         * @param current 当前选中的位置
         */
        void giftSelect(Gift gift, int position, int currentNumIndex, int current);
    }
}
