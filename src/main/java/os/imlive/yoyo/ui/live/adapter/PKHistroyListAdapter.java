/*
 * Fills one row of the PK history list with the PK time, the opponent's name and avatar, and an
 * outcome label coloured by result. The outcome comes from comparing the record's winner uid with
 * the signed-in user's uid from UserManager.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.PKHistroy;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;

public class PKHistroyListAdapter extends BaseQuickAdapter<PKHistroy, BaseViewHolder> {
    public Context mContext;

    public PKHistroyListAdapter(Context context) {
        super(R.layout.item_my_pk_history);
        this.mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PKHistroy bean) {
        // The PK time is shown as the model supplies it, with no formatting here.
        helper.setText(R.id.tv_time, bean.getPkTime());

        UserBase user = bean.getMatch();
        // With no opponent, the name is cleared and the avatar shows the default head.
        if (null != user) {
            helper.setText(R.id.tv_name, user.getName());
            ImageLoader.loadCircle(FloatingApplication.getInstance(), user.getAvatar(), (ImageView) helper.getView(R.id.iv_anchor_avatar), R.drawable.comm_head_round);
        } else {
            helper.setText(R.id.tv_name, "");
            helper.setImageResource(R.id.iv_anchor_avatar, R.drawable.comm_head_round);
        }

        // If no user is signed in, the status text and colour are left as they were.
        User self = UserManager.getInstance().getUser();
        if (null != self) {
            // The branch order decides the result: with an own uid of 1001, a winUid of 1001 gives
            // "胜利", 0 gives "平局", and 2002 gives "失败".
            if (self.getUid() == bean.getWinUid()) {
                helper.setText(R.id.tv_status, "胜利");
                helper.setTextColor(R.id.tv_status, FloatingApplication.getInstance().getResources().getColor(R.color.pk_victory));
            } else if (bean.getWinUid() == 0) {
                helper.setText(R.id.tv_status, "平局");
                helper.setTextColor(R.id.tv_status, FloatingApplication.getInstance().getResources().getColor(R.color.pk_draw));
            } else {
                // Any other winner uid means the opponent won.
                helper.setText(R.id.tv_status, "失败");
                helper.setTextColor(R.id.tv_status, FloatingApplication.getInstance().getResources().getColor(R.color.pk_defeat));
            }
        }
    }
}
