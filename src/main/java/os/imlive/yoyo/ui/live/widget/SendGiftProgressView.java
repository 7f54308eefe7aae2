/*
 * Shows the gift being sent with its combo-count image, the user's jewel balance and a circular
 * progress ring. init inflates the layout lazily, and show calls it first. Before init runs,
 * changeAccount and changeProgress do nothing, because the bound views do not exist yet. show
 * picks the combo image, loads the gift icon, and then writes the balance.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import os.imlive.yoyo.loader.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.grantland.widget.AutofitTextView;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.Gift;

public class SendGiftProgressView extends LinearLayout {

    public Context context;
    @BindView(R.id.circle_progress_view)
    public CircleProgressView circleProgressView;
    @BindView(R.id.gift_img)
    public AppCompatImageView giftImg;
    @BindView(R.id.gold_tv)
    public AutofitTextView goldTv;
    @BindView(R.id.gift_num_img)
    public AppCompatImageView giftNumImg;
    public boolean isInit;
    /**
     * Indexed by the combo number passed to show, from 0 through 7.
     */
    public int[] giftNumImageList = {
            R.mipmap.gift_num_x1,
            R.mipmap.gift_num_x9,
            R.mipmap.gift_num_x19,
            R.mipmap.gift_num_x99,
            R.mipmap.gift_num_x199,
            R.mipmap.gift_num_x520,
            R.mipmap.gift_num_x1314,
            R.mipmap.gift_num_x3344
    };

    public SendGiftProgressView(Context context) {
        super(context);
        this.context = context;
    }

    public SendGiftProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void init() {
        if (isInit) {
            return;
        }
        isInit = true;

        View view = LayoutInflater.from(context).inflate(R.layout.include_send_gift_progress, this);
        // inflate with this as root returns this view, so the binding fills this view's own
        // fields.
        ButterKnife.bind(view, view);

        // Loads the font from assets; the isInit guard means this happens only once per view.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-AlternateBold.ttf");
        goldTv.setTypeface(type);
    }

    public void show(Gift gift, Account account, int comboNum) {
        init();

        if (gift != null) {
            // A combo number outside 0 to 7 falls back to index 0; for example, comboNum 3 shows
            // gift_num_x99, while 8 or -1 shows gift_num_x1.
            int item = comboNum >= 0 && comboNum <= (giftNumImageList.length - 1) ? comboNum : 0;
            giftNumImg.setImageResource(giftNumImageList[item]);
            ImageLoader.load(FloatingApplication.getInstance(), gift.getIconUrl(), giftImg);
        }
        // Runs even when gift is null, so the balance still updates while the gift images stay
        // unchanged.
        changeAccount(account);
    }

    public void changeAccount(Account account) {
        if (isInit) {
            goldTv.setText("" + account.getJewel());
        }
    }

    public void changeAccount(long money) {
        if (isInit) {
            goldTv.setText("" + money);
        }
    }

    public void changeProgress(int progress) {
        if (isInit) {
            circleProgressView.setProgress(progress);
        }
    }
}
