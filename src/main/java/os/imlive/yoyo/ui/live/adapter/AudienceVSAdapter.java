/*
 * Shows the top contributors of one side of a PK battle as circular avatars with ranked frames.
 * The type given at construction picks the side's drawables, 0 for blue and 1 for red. The MVP
 * setter lets later binds replace the rank frame with an MVP frame for the winning side's MVP
 * user.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;

public class AudienceVSAdapter extends BaseQuickAdapter<PKContribution, BaseViewHolder> {
    public FragmentActivity mFragmentActivity;

    /**
     * Side selector: 0 uses the blue placeholder and frames, 1 the red ones, and any other value
     * sets neither avatar nor rank frame.
     */
    public int type = 0;
    public boolean isWin = false;
    /**
     * Starts at -1 and is compared with each user's uid, so the MVP frame depends on setMvpUid
     * having been called with the MVP's uid.
     */
    public long mvpUid = -1L;
    public int size = 0;
    public int winPart = 0;
    public AudienceVSAdapter(FragmentActivity fragmentActivity, int type) {
        super(R.layout.item_audience_vs);
        mFragmentActivity = fragmentActivity;
        this.type = type;
    }
    /**
     * Stores the MVP's uid and the winning side; only rows bound afterwards use them, because
     * nothing here triggers a rebind.
     */
    public void setMvpUid(long mvpUid,int winPart) {
        this.mvpUid = mvpUid;
        this.winPart = winPart;
    }

    public void setSize() {
        this.size = size;
    }

    public void setWin(boolean win) {
        isWin = win;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, PKContribution item) {
        AppCompatImageView ivHead = helper.getView(R.id.item_audience_simple_iv_avatar);
        int pos = helper.getAdapterPosition();
        //目前就显示前三名
        int MAX = 3;
        // Positions 3 and beyond return before any view is touched.
        if(pos>=MAX) return;

        AppCompatImageView imgHead = helper.getView(R.id.head_box_img);
        UserBase user = item.getUser();

        if(type==0) {
            if(user != null) {
                // An empty avatar URL shows the side's placeholder directly; otherwise the same
                // placeholder is shown while the image loads.
                if (TextUtils.isEmpty(user.getAvatar())) {
                    ivHead.setImageResource(R.drawable.icon_vs_temp_blue);
                } else {
                    ImageLoader.loadCircle(mContext, user.getAvatar(), ivHead, R.drawable.icon_vs_temp_blue);
                }
            }
            // Rank frame by position: positions 0, 1 and 2 get the first, second and third frames.
            switch (pos) {
                case 0 :{
                    imgHead.setImageResource(R.drawable.bg_vs_audience_blue_1);
                }
                break;
                case 1:{
                    imgHead.setImageResource(R.drawable.bg_vs_audience_blue_2);
                }break;
                case 2:{
                    imgHead.setImageResource(R.drawable.bg_vs_audience_blue_3);
                }
                break;
                default: {}
            }
        }else if(type==1) {
            if(user != null) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                    ivHead.setImageResource(R.drawable.icon_vs_temp_red);
                } else {
                    ImageLoader.loadCircle(mContext, user.getAvatar(), ivHead, R.drawable.icon_vs_temp_red);
                }
            }
            switch (pos) {
                case 0 : imgHead.setImageResource(R.drawable.bg_vs_audience_red_1);
                break;
                case 1: imgHead.setImageResource(R.drawable.bg_vs_audience_red_2);
                break;
                case 2: imgHead.setImageResource(R.drawable.bg_vs_audience_red_3);
                break;
                default: {}
            }
        }
        // The MVP frame is set last so it overrides the rank frame, but only on the winning side;
        // for example, type 1 with winPart 0 keeps the red rank frame even when the uid matches.
        if(user != null && user.getUid() == mvpUid) {
            if(this.type == winPart ) {
                imgHead.setImageResource(R.drawable.bg_vs_audience_mvp);
            }
        }
    }
}
