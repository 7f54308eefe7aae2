/*
 * Shows a live room's public message feed in a RecyclerView, drawing each PayloadWrapper with a
 * layout picked by its payload type. getItemViewType maps the type to a PubViewType ordinal,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder dispatches on
 * the holder class to a bind method. Each bind method applies fontSize, renders the wrapper's HTML
 * content, loads avatar and headwear images, picks a background, and sets click handlers. Those
 * handlers forward to the user, operation or text listeners. Adapter fields such as fontSize,
 * isFollow, isAnchor and the listeners are read at bind or click time, so changes reach only rows
 * bound or clicked afterwards.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveChat;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.im.payload.live.LivePKInvite;
import os.imlive.yoyo.data.im.payload.live.LiveText;
import os.imlive.yoyo.data.model.LiveGuard;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.HtmlImageGetter;
import os.imlive.yoyo.util.StickerSpan;
import os.imlive.yoyo.util.VipResourceUtils;

/**
 * Keeps one mutable list of wrappers, appended at the end by the add methods, and several public
 * fields that callers may set directly instead of through the setters.
 */
public class PubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every position; getDatas returns this same list, so changes made through it
     * skip the notify calls that the add methods make.
     */
    public List<PayloadWrapper> mWrappers;
    public Context mContext;
    /**
     * Together with isAnchor, decides whether follow rows show their follow button; it shows only
     * when both are false.
     */
    public boolean isFollow = true;
    //是否是直播间房主
    public boolean isAnchor = true;
    /**
     * Called with no null check from the follow-row and text-row click handlers, so setListener
     * must run before such a row can be clicked.
     */
    public OnUserClickListener mListener;
    public boolean winMVP = false;
    public ListOperationListener listOperationListener;
    /**
     * Passed to TextView.setTextSize(float), which reads the value as scaled pixels (sp), so the
     * default draws at 14sp.
     */
    public int fontSize = 14;
    // Text margins and background padding of a freshly inflated styled row, taken at its first bind.
    private int[] mStyleDefaults;

    /**
     * May stay null; the styled-row click handler checks it before use and then does nothing.
     */
    public OnTextClickListener mTextClickListener;

    public PubAdapter(Context context) {
        mContext = context;
        mWrappers = new ArrayList<>();
    }

    /**
     * Appends the whole batch and redraws every row, not only the new ones.
     */
    public void addAll(List<PayloadWrapper> wrappers) {
        mWrappers.addAll(wrappers);
        notifyDataSetChanged();
    }

    /**
     * The new item always lands at the end, so its position is the new size minus one; a list of 3
     * becomes 4 and position 3 is reported as inserted.
     */
    public void addData(PayloadWrapper wrapper) {
        mWrappers.add(wrapper);
        notifyItemInserted(mWrappers.size() - 1);
    }

    /**
     * Stores the flag on the adapter before appending, so it applies adapter-wide rather than to
     * this one item.
     */
    public void addData(PayloadWrapper wrapper, boolean winMVP) {
        this.winMVP = winMVP;
        mWrappers.add(wrapper);
        notifyItemInserted(mWrappers.size() - 1);
    }

    public List<PayloadWrapper> getDatas() {
        return mWrappers;
    }

    @Override
    public int getItemCount() {
        return mWrappers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Several payload types share one view type; any type not named below, such as LIVE_SYS or
        // LIVE_CHAT, falls into TEXT.
        PubViewType viewType;
        PayloadWrapper message = mWrappers.get(position);
        switch (message.getPayloadType()) {
            case LIVE_TIPS:
                viewType = PubViewType.GIFT_TIP;
                break;
            case LIVE_FOLLOW:
                //关注
                viewType = PubViewType.FOLLOW;
                break;
            case LIVE_TITLE:
                viewType = PubViewType.TITLE;
                break;
            case LIVE_PK_INVITED:
                viewType = PubViewType.PK_TIP;
                break;
            // These six types share the STYLE layout, and onBindVipViewHolder then gives each its
            // own background and extras. For example, LIVE_LUCK_GIFT_BULLETIN maps to STYLE,
            // inflates item_pub_text_background and is drawn by onBindVipViewHolder.
            case LIVE_CLICK_SYS:
            case LIVE_GIFT_LUXE:
            case LIVE_LUCKY_REDPACK_SYS:
            case LIVE_WINNING_BULLETIN:
            case LIVE_LUCK_GIFT_BULLETIN:
            case LIVE_FANS_GROUP_BULLETIN:
                viewType = PubViewType.STYLE;
                break;
            case LIVE_PK_BEGIN:
            case LIVE_PK_RUSH:
            case LIVE_PK_PROCESS_COMING_TO_END:
                viewType = PubViewType.PK_BEGIN_END;
                break;
            case LIVE_PK_WIN:
            case LIVE_PK_MVP:
                viewType = PubViewType.PK_WIN_MVP;
                break;
            default:
                viewType = PubViewType.TEXT;
        }
        // The ordinal is the int RecyclerView passes back to onCreateViewHolder, so the enum order
        // must stay the same between these two methods.
        return viewType.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == PubViewType.GIFT_TIP.ordinal()) {
            view = inflater.inflate(R.layout.item_pub_gift_tip, parent, false);
            return new PubGiftTipViewHolder(view);
        } else if (viewType == PubViewType.FOLLOW.ordinal()) {
            view = inflater.inflate(R.layout.item_pub_follow, parent, false);
            return new PubFollowViewHolder(view);
        } else if (viewType == PubViewType.TITLE.ordinal() || viewType == PubViewType.PK_BEGIN_END.ordinal()) {
            view = inflater.inflate(R.layout.item_pub_title, parent, false);
            return new PubTitleViewHolder(view, viewType);
        } else if (viewType == PubViewType.PK_WIN_MVP.ordinal()) {
            view = inflater.inflate(R.layout.item_pub_title, parent, false);
            return new PubTitleViewMVPHolder(view, viewType);
        } else if (viewType == PubViewType.STYLE.ordinal()) {
            //直播间相关文本栏目包括 背景如下 进入直播间 等类型其它默认使用文本ui
            view = inflater.inflate(R.layout.item_pub_text_background, parent, false);
            return new PubTextBackgroundViewHolder(view);
        } else if (viewType == PubViewType.PK_TIP.ordinal()) {
            view = inflater.inflate(R.layout.item_pub_pk_tip, parent, false);
            return new PubPKTipViewHolder(view);
        } else {
            //默认显示文本
            view = inflater.inflate(R.layout.item_pub_message, parent, false);
            return new PubTextViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // Dispatch goes by holder class, not view type; any holder not matched earlier is cast to
        // PubTextViewHolder, which only TEXT rows create.
        PayloadWrapper wrapper = mWrappers.get(position);
        if (holder instanceof PubFollowViewHolder) {
            onBindFollowViewHolder((PubFollowViewHolder) holder, wrapper);
        } else if (holder instanceof PubGiftTipViewHolder) {
            onBindGiftTipViewHolder((PubGiftTipViewHolder) holder, wrapper);
        } else if (holder instanceof PubTitleViewHolder) {
            onBindTitleViewHolder((PubTitleViewHolder) holder, wrapper);
        } else if (holder instanceof PubTitleViewMVPHolder) {
            onBindTitleMVPViewHolder((PubTitleViewMVPHolder) holder, wrapper);
        } else if (holder instanceof PubTextBackgroundViewHolder) {
            onBindVipViewHolder((PubTextBackgroundViewHolder) holder, wrapper);
        } else if (holder instanceof PubPKTipViewHolder) {
            onBindPKTipViewHolder((PubPKTipViewHolder) holder, wrapper);
        } else {
            onBindTextViewHolder((PubTextViewHolder) holder, wrapper);
        }
    }

    //关注消息
    private void onBindFollowViewHolder(@NonNull PubFollowViewHolder followViewHolder,
                                        PayloadWrapper wrapper) {
        // Follow rows come only from LIVE_FOLLOW payloads, which this cast takes to be LiveChat
        // objects with a non-null user.
        LiveChat liveChat = (LiveChat) wrapper.getPayload();
        followViewHolder.followTv.setTextSize(fontSize);
        followViewHolder.pubTextView.setTextSize(fontSize);
        // An empty headwear URL hides the headwear view, and a present URL shows it again. An empty
        // avatar URL leaves the previous avatar image in place.
        if (!TextUtils.isEmpty(liveChat.getUser().getHeadwearUrl())) {
            ImageLoader.load(mContext, liveChat.getUser().getHeadwearUrl(), followViewHolder.headwear);
            followViewHolder.headwear.setVisibility(View.VISIBLE);
        } else {
            followViewHolder.headwear.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(liveChat.getUser().getAvatar())) {
            ImageLoader.loadCircle(mContext, liveChat.getUser().getAvatar(), followViewHolder.userPortrait);
        }
        setHtmlContent(followViewHolder.pubTextView, wrapper.getContentShow());
        // The whole row opens the sender's profile by uid through mListener.
        followViewHolder.contentLl.setOnClickListener(v -> mListener.onUserClick(liveChat.getUser().getUid()));
        // When the button is hidden its old click listener stays attached, but a GONE view
        // receives no clicks.
        if (isFollow || isAnchor) {
            followViewHolder.followTv.setVisibility(View.GONE);
        } else {
            followViewHolder.followTv.setVisibility(View.VISIBLE);
            //点击弹出关注的弹窗
            followViewHolder.followTv.setOnClickListener(v -> {
                if (listOperationListener != null) {
                    listOperationListener.follow();
                }

            });
        }
    }

    //礼物tip消息
    private void onBindGiftTipViewHolder(@NonNull PubGiftTipViewHolder giftTipViewHolder,
                                         PayloadWrapper wrapper) {
        giftTipViewHolder.textTv.setTextSize(fontSize);
        // Parsed with plain Html.fromHtml and no image getter, so images are not turned into
        // stickers and the line spacing and gravity from setHtmlContent are not applied.
        giftTipViewHolder.textTv.setText(Html.fromHtml(wrapper.getContentShow()));
        // A tap anywhere in the tip opens the gift panel through the operation listener, when one
        // is set.
        giftTipViewHolder.contentLl.setOnClickListener(v -> {
            if (listOperationListener != null) {
                listOperationListener.showGift();
            }
        });
    }

    //pk tip消息
    private void onBindPKTipViewHolder(@NonNull PubPKTipViewHolder pkTipViewHolder,
                                       PayloadWrapper wrapper) {
        pkTipViewHolder.textTv.setTextSize(fontSize);
        setHtmlContent(pkTipViewHolder.textTv, wrapper.getContentShow());
        // The payload is cast to LivePKInvite only when tapped, and the whole invite object is
        // handed to showPKDialog.
        pkTipViewHolder.contentLl.setOnClickListener(v -> {
            LivePKInvite livePKInvite = (LivePKInvite) wrapper.getPayload();
            long currentUid = livePKInvite.getUser().getUid();
            if (listOperationListener != null) {
                listOperationListener.showPKDialog(livePKInvite);
            }
        });
    }

    //系统消息
    private void onBindTitleViewHolder(@NonNull PubTitleViewHolder titleViewHolder,
                                       PayloadWrapper wrapper) {
        titleViewHolder.textTv.setTextSize(fontSize);
        setHtmlContent(titleViewHolder.textTv, wrapper.getContentShow());
    }

    //系统消息
    private void onBindTitleMVPViewHolder(@NonNull PubTitleViewMVPHolder titleViewMVPHolder,
                                          PayloadWrapper wrapper) {
        // Like the gift tip, this uses plain Html.fromHtml, so embedded images do not become
        // stickers.
        titleViewMVPHolder.textTv.setTextSize(fontSize);
        titleViewMVPHolder.textTv.setText(Html.fromHtml(wrapper.getContentShow()));
    }

    /**
     * Holders are recycled across STYLE payload types, so each bind must reset background,
     * red-packet icon and visibility before applying type-specific state. Padding and text margins
     * are restored to their inflated values, and headwear is shown whenever a URL is present.
     */
    private void onBindVipViewHolder(PubTextBackgroundViewHolder listViewHolder, PayloadWrapper wrapper) {
        PayloadType payloadType = wrapper.getPayloadType();
        listViewHolder.textTv.setTextSize(fontSize);
        listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_live_msg));
        listViewHolder.ivRedPacketTop.setVisibility(View.GONE);
        LinearLayoutCompat.LayoutParams textParams = (LinearLayoutCompat.LayoutParams) listViewHolder.textTv.getLayoutParams();
        // The first styled row bound captures these eight values once for the whole adapter:
        // indices 0 to 3 are the text margins (left, top, right, bottom) and 4 to 7 are the
        // background padding in the same order. Every later styled row is reset to them.
        if (mStyleDefaults == null) {
            mStyleDefaults = new int[]{textParams.leftMargin, textParams.topMargin, textParams.rightMargin, textParams.bottomMargin,
                    listViewHolder.textBackgroundLayout.getPaddingLeft(), listViewHolder.textBackgroundLayout.getPaddingTop(),
                    listViewHolder.textBackgroundLayout.getPaddingRight(), listViewHolder.textBackgroundLayout.getPaddingBottom()};
        }
        // Restoring these before the branches undoes the 10-pixel left padding and the fan-group
        // margins that an earlier bind may have left on a recycled holder.
        textParams.setMargins(mStyleDefaults[0], mStyleDefaults[1], mStyleDefaults[2], mStyleDefaults[3]);
        listViewHolder.textTv.setLayoutParams(textParams);
        listViewHolder.textBackgroundLayout.setPadding(mStyleDefaults[4], mStyleDefaults[5], mStyleDefaults[6], mStyleDefaults[7]);
        // Click and luxury-gift messages use the sender's VIP background when a VIP level exists,
        // and the plain message background otherwise.
        if (payloadType == PayloadType.LIVE_CLICK_SYS || payloadType == PayloadType.LIVE_GIFT_LUXE) {
            LiveText liveText = (LiveText) wrapper.getPayload();
            // A payload with a user is drawn as a user message with avatar and headwear; one
            // without a user is drawn as a system line, and its style field picks the look.
            if (liveText.getUser() != null) {
                listViewHolder.userPortraitLayout.setVisibility(View.VISIBLE);
                listViewHolder.prizeImage.setVisibility(View.GONE);
                if (TextUtils.isEmpty(liveText.getUser().getVipLevel())) {
                    listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_live_msg));
                } else {
                    VipResourceUtils.setVipLiveBg(liveText.getUser().getVipLevel(), listViewHolder.contentLl);
                }
                if (!TextUtils.isEmpty(liveText.getUser().getHeadwearUrl())) {
                    ImageLoader.load(mContext, liveText.getUser().getHeadwearUrl(), listViewHolder.headwear);
                    listViewHolder.headwear.setVisibility(View.VISIBLE);
                } else {
                    listViewHolder.headwear.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(liveText.getUser().getAvatar())) {
                    ImageLoader.loadCircle(mContext, liveText.getUser().getAvatar(), listViewHolder.userPortrait);
                }
            } else {
                listViewHolder.userPortraitLayout.setVisibility(View.GONE);
                // Style 1 hides the prize image, sets a 10-pixel left padding (setPadding takes
                // raw pixels) and an orange background. Any other style keeps the default
                // background and shows the prize image instead.
                if (liveText.getStyle() == 1) {
                    listViewHolder.prizeImage.setVisibility(View.GONE);
                    listViewHolder.textBackgroundLayout.setPadding(10, 0, 0, 0);
                    listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ff7909_b3_8));
                } else {
                    listViewHolder.prizeImage.setVisibility(View.VISIBLE);
                }
            }
        } else if (payloadType == PayloadType.LIVE_LUCKY_REDPACK_SYS) {
            LiveText liveText = (LiveText) wrapper.getPayload();
            if (liveText.getUser() != null) {
                listViewHolder.userPortraitLayout.setVisibility(View.VISIBLE);
                listViewHolder.prizeImage.setVisibility(View.GONE);
                listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ff710c_to_fe161e_b3_8));
                if (!TextUtils.isEmpty(liveText.getUser().getHeadwearUrl())) {
                    ImageLoader.load(mContext, liveText.getUser().getHeadwearUrl(), listViewHolder.headwear);
                    listViewHolder.headwear.setVisibility(View.VISIBLE);
                } else {
                    listViewHolder.headwear.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(liveText.getUser().getAvatar())) {
                    ImageLoader.loadCircle(mContext, liveText.getUser().getAvatar(), listViewHolder.userPortrait);
                }
            } else {
                listViewHolder.userPortraitLayout.setVisibility(View.GONE);
                // Both style branches give the same background and hide the prize image, but only
                // style 1 adds the 10-pixel left padding.
                if (liveText.getStyle() == 1) {
                    listViewHolder.prizeImage.setVisibility(View.GONE);
                    listViewHolder.textBackgroundLayout.setPadding(10, 0, 0, 0);
                    listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ff710c_to_fe161e_b3_8));
                } else {
                    listViewHolder.prizeImage.setVisibility(View.GONE);
                    listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ff710c_to_fe161e_b3_8));
                }
            }
        } else if (payloadType == PayloadType.LIVE_WINNING_BULLETIN) {
            //luke中奖广播
            LiveText liveText = (LiveText) wrapper.getPayload();
            if (liveText.getUser() != null) {
                listViewHolder.userPortraitLayout.setVisibility(View.VISIBLE);
                listViewHolder.prizeImage.setVisibility(View.GONE);
                listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_75_7419e6_to_f91018_8));
                if (!TextUtils.isEmpty(liveText.getUser().getHeadwearUrl())) {
                    ImageLoader.load(mContext, liveText.getUser().getHeadwearUrl(), listViewHolder.headwear);
                    listViewHolder.headwear.setVisibility(View.VISIBLE);
                } else {
                    listViewHolder.headwear.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(liveText.getUser().getAvatar())) {
                    ImageLoader.loadCircle(mContext, liveText.getUser().getAvatar(), listViewHolder.userPortrait);
                }
            } else {
                listViewHolder.userPortraitLayout.setVisibility(View.GONE);
                // Both style branches here produce the same result: prize image hidden, 10-pixel
                // left padding and the purple-to-red background.
                if (liveText.getStyle() == 1) {
                    listViewHolder.prizeImage.setVisibility(View.GONE);
                    listViewHolder.textBackgroundLayout.setPadding(10, 0, 0, 0);
                    listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_75_7419e6_to_f91018_8));
                } else {
                    listViewHolder.prizeImage.setVisibility(View.GONE);
                    listViewHolder.textBackgroundLayout.setPadding(10, 0, 0, 0);
                    listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_75_7419e6_to_f91018_8));
                }
            }
        } else if (payloadType == PayloadType.LIVE_LUCK_GIFT_BULLETIN) {
            //礼物中奖广播
            LiveText liveText = (LiveText) wrapper.getPayload();
            if (liveText.getUser() != null) {
                listViewHolder.userPortraitLayout.setVisibility(View.VISIBLE);
                listViewHolder.prizeImage.setVisibility(View.GONE);
                // Luck-gift bulletins are the only type that shows the red-packet icon, which the
                // reset above hides for every other styled row, in both the user and no-user
                // cases.
                listViewHolder.ivRedPacketTop.setVisibility(View.VISIBLE);
                listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ee0c0c_ffcdb20_8));
                if (!TextUtils.isEmpty(liveText.getUser().getHeadwearUrl())) {
                    ImageLoader.load(mContext, liveText.getUser().getHeadwearUrl(), listViewHolder.headwear);
                    listViewHolder.headwear.setVisibility(View.VISIBLE);
                } else {
                    listViewHolder.headwear.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(liveText.getUser().getAvatar())) {
                    ImageLoader.loadCircle(mContext, liveText.getUser().getAvatar(), listViewHolder.userPortrait);
                }
            } else {
                listViewHolder.userPortraitLayout.setVisibility(View.GONE);
                listViewHolder.ivRedPacketTop.setVisibility(View.VISIBLE);
                if (liveText.getStyle() == 1) {
                    listViewHolder.prizeImage.setVisibility(View.GONE);
                    listViewHolder.textBackgroundLayout.setPadding(10, 0, 0, 0);
                    listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ee0c0c_ffcdb20_8));
                } else {
                    listViewHolder.prizeImage.setVisibility(View.GONE);
                    listViewHolder.textBackgroundLayout.setPadding(10, 0, 0, 0);
                    listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_ee0c0c_ffcdb20_8));
                }

            }
        } else if (payloadType == PayloadType.LIVE_FANS_GROUP_BULLETIN) {

            listViewHolder.userPortraitLayout.setVisibility(View.GONE);
            listViewHolder.prizeImage.setVisibility(View.GONE);
            listViewHolder
                    .textBackgroundLayout
                    .setPadding(10, 0, 0, 0);
            textParams.setMargins(5, 5, 5, 10);
            listViewHolder.textTv.setLayoutParams(textParams);
            listViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext,
                    R.drawable.true_love_group_text_bg));

        }
        // Content is set after all layout changes, so every styled row goes through the same
        // sticker and line-spacing handling.
        setHtmlContent(listViewHolder.textTv, wrapper.getContentShow());

        // The lambda keeps payloadType and wrapper from this bind, so a tap acts on the message
        // the row shows at that moment.
        listViewHolder.contentLl.setOnClickListener(v -> {
            if (payloadType == PayloadType.LIVE_CLICK_SYS || payloadType == PayloadType.LIVE_GIFT_LUXE) {
                if (listOperationListener != null) {
                    listOperationListener.showGift();
                }
            } else if (payloadType == PayloadType.LIVE_LUCKY_REDPACK_SYS || payloadType == PayloadType.LIVE_WINNING_BULLETIN || payloadType == PayloadType.LIVE_LUCK_GIFT_BULLETIN) {
                if (mTextClickListener != null) {
                    LiveText liveText = (LiveText) wrapper.getPayload();
                    if (liveText != null) {
                        mTextClickListener.onTextClick(liveText.getPopoUrl(), payloadType);
                    }
                }
            } else if (payloadType == PayloadType.LIVE_FANS_GROUP_BULLETIN) {

                if (mTextClickListener != null) {
                    LiveGuard liveGuard = (LiveGuard) wrapper.getPayload();
                    if (liveGuard != null) {
                        mTextClickListener.onTextClick(liveGuard.getPopoUrl(), payloadType);
                    }
                }
            }
        });
    }

    //普通消息
    private void onBindTextViewHolder(@NonNull PubTextViewHolder pubTextViewHolder,
                                      PayloadWrapper wrapper) {
        PayloadType payloadType = wrapper.getPayloadType();
        pubTextViewHolder.textTv.setTextSize(fontSize);
        // The background is reset first so that a recycled holder never keeps a previous sender's
        // VIP background; the branches below override it only when a VIP level is present.
        pubTextViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_live_msg));
        // Only system, chat, action, like and gift types change the portrait and drawables here;
        // other TEXT-layout types keep the base background and go straight to content.
        switch (payloadType) {
            case LIVE_SYS:
            case LIVE_PK_INVITE_REJECT:
            case LIVE_PK_END:
                //系统消息
                pubTextViewHolder.userPortraitLayout.setVisibility(View.GONE);
                // Passing 0 for every side clears any compound drawable the TextView got from an
                // earlier bind.
                pubTextViewHolder.textTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                pubTextViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_live_msg));
                break;
            case LIVE_CHAT: //普通聊天
            case LIVE_ACTION: {
                LiveChat liveChat = (LiveChat) wrapper.getPayload();
                pubTextViewHolder.userPortraitLayout.setVisibility(View.VISIBLE);
                // An empty headwear URL makes the view INVISIBLE rather than GONE, so its layout
                // space is kept.
                if (!TextUtils.isEmpty(liveChat.getUser().getHeadwearUrl())) {
                    ImageLoader.load(mContext, liveChat.getUser().getHeadwearUrl(), pubTextViewHolder.headwear);
                    pubTextViewHolder.headwear.setVisibility(View.VISIBLE);
                } else {
                    pubTextViewHolder.headwear.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(liveChat.getUser().getAvatar())) {
                    ImageLoader.loadCircle(mContext, liveChat.getUser().getAvatar(), pubTextViewHolder.userPortrait);
                }
                if (TextUtils.isEmpty(liveChat.getUser().getVipLevel())) {
                    pubTextViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_live_msg));
                } else {
                    VipResourceUtils.setVipLiveBg(liveChat.getUser().getVipLevel(), pubTextViewHolder.contentLl);
                }
                pubTextViewHolder.textTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                break;
            }
            case LIVE_LIKE: {
                LiveChat liveChat = (LiveChat) wrapper.getPayload();
                pubTextViewHolder.userPortraitLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(liveChat.getUser().getHeadwearUrl())) {
                    ImageLoader.load(mContext, liveChat.getUser().getHeadwearUrl(), pubTextViewHolder.headwear);
                    pubTextViewHolder.headwear.setVisibility(View.VISIBLE);
                } else {
                    pubTextViewHolder.headwear.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(liveChat.getUser().getAvatar())) {
                    ImageLoader.loadCircle(mContext, liveChat.getUser().getAvatar(), pubTextViewHolder.userPortrait);
                }
                if (TextUtils.isEmpty(liveChat.getUser().getVipLevel())) {
                    pubTextViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_live_msg));
                } else {
                    VipResourceUtils.setVipLiveBg(liveChat.getUser().getVipLevel(), pubTextViewHolder.contentLl);
                }
                break;
            }
            case LIVE_GIFT:
                // Gift messages carry a LiveGift payload whose user fields are read the same way
                // as LiveChat users.
                LiveGift liveGift = (LiveGift) wrapper.getPayload();
                pubTextViewHolder.userPortraitLayout.setVisibility(View.VISIBLE);
                pubTextViewHolder.textTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (!TextUtils.isEmpty(liveGift.getUser().getHeadwearUrl())) {
                    ImageLoader.load(mContext, liveGift.getUser().getHeadwearUrl(), pubTextViewHolder.headwear);
                    pubTextViewHolder.headwear.setVisibility(View.VISIBLE);
                } else {
                    pubTextViewHolder.headwear.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(liveGift.getUser().getAvatar())) {
                    ImageLoader.loadCircle(mContext, liveGift.getUser().getAvatar(), pubTextViewHolder.userPortrait);
                }
                if (TextUtils.isEmpty(liveGift.getUser().getVipLevel())) {
                    pubTextViewHolder.contentLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_live_msg));
                } else {
                    VipResourceUtils.setVipLiveBg(liveGift.getUser().getVipLevel(), pubTextViewHolder.contentLl);
                }
                break;
        }
        setHtmlContent(pubTextViewHolder.textTv, wrapper.getContentShow());
        pubTextViewHolder.liveMeassageLayout.setOnClickListener(v -> {
            // The uid is found again from the payload at tap time. Types outside gift, chat,
            // action and like get 0, so for example a LIVE_SYS tap resolves to 0 and mListener is
            // never called.
            long uid;
            switch (payloadType) {
                case LIVE_GIFT: //礼物
                    uid = ((LiveGift) wrapper.getPayload()).getUser().getUid();
                    break;
                case LIVE_CHAT: //聊天
                case LIVE_ACTION:
                case LIVE_LIKE:
                    uid = ((LiveChat) wrapper.getPayload()).getUser().getUid();
                    break;
                default:
                    uid = 0;
                    break;
            }

            //系统消息
            if (uid > 0) {
                mListener.onUserClick(uid);
            }
        });
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        mTextClickListener = listener;
    }

    /**
     * Does not notify the adapter; the new size applies as rows are bound again.
     */
    public void setFontSize(int size) {
        fontSize = size;
    }

    /**
     * Replaces the list reference itself, so later add calls change the caller's list, and all
     * rows are redrawn.
     */
    public void setWrappers(List<PayloadWrapper> wrappers) {
        mWrappers = wrappers;
        notifyDataSetChanged();
    }

    public void setListener(OnUserClickListener listener) {
        this.mListener = listener;
    }

    /**
     * jump receives the payload's popo URL, and type lets the receiver tell the bulletin kinds
     * apart.
     */
    public interface OnTextClickListener {
        void onTextClick(String jump, PayloadType type);
    }

    public interface ListOperationListener {
        //点击关注
        void follow();

        //点击背包里面礼物
        void showGift();

        void showPKDialog(LivePKInvite livePKInvite);
    }

    public void setListOperationListener(ListOperationListener listOperationListener) {
        this.listOperationListener = listOperationListener;
    }

    /**
     * Follow state decides whether the follow button shows on every follow row, so the whole list
     * is redrawn.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
        notifyDataSetChanged();
    }

    /**
     * Unlike setFollow, this does not notify, so follow rows already on screen keep their button
     * state until they are bound again.
     */
    public void setAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    private void setHtmlContent(TextView textView, String content) {
        // Images found in the HTML are loaded through HtmlImageGetter and sized from 14dp
        // converted to pixels by DensityUtil.
        Html.ImageGetter imageGetter = new HtmlImageGetter(textView, DensityUtil.dp2px(14));
        try {
            // A null content is parsed as an empty string, so the row shows no text instead of
            // throwing.
            Spanned spanned = Html.fromHtml(content == null ? "" : content, imageGetter, null);
            // Each ImageSpan is swapped for a StickerSpan with the same drawable and range,
            // aligned to the baseline. getSpans returns an array that is filled in before the
            // loop, so removing spans while iterating is allowed.
            if (spanned instanceof SpannableStringBuilder) {
                int length = spanned.length();
                ImageSpan[] spans = spanned.getSpans(0, length, ImageSpan.class);
                for (ImageSpan span : spans) {
                    int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    Drawable drawable = span.getDrawable();
                    StickerSpan stickerSpan = new StickerSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    ((SpannableStringBuilder) spanned).setSpan(stickerSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((SpannableStringBuilder) spanned).removeSpan(span);
                }
            }
            // Adds 4 pixels between lines with a multiplier of 1, and centers the text vertically
            // in the view.
            textView.setText(spanned);
            textView.setLineSpacing(4, 1);
            textView.setGravity(Gravity.CENTER_VERTICAL);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
