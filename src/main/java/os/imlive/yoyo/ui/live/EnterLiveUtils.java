/*
 * Checks and starts moves into the live player screen. Before launching, a check reads shared app
 * state (whether this device is pushing a stream, which anchor uid is being watched, and the
 * logged-in user), shows a toast and refuses when entry is not allowed. Entry points given a full
 * Anchor launch at once; those given only a uid fetch the anchor from the server and launch from
 * the reply callback observed through a LifecycleOwner. Each launch subscribes to the anchor's
 * live topic and then starts the player, and most of them first close the player screen the call
 * comes from.
 */
package os.imlive.yoyo.ui.live;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.AnchorParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.service.AnchorService;
import os.imlive.yoyo.data.im.topic.TopicSubscriber;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.GiftRank;
import os.imlive.yoyo.data.model.InviteRewardRecordInfo;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.vm.UserViewModel;

public class EnterLiveUtils {

    public UserViewModel userViewModel;

    /**
     * 判断当前是否自己直播及推流中
     *
     * @param uid uid
     */
    public static boolean anchorState(long uid) {
        // Unlike judgeState, this does not reject the anchor currently being watched; pushing is
        // tested first, so while pushing the push toast wins even for the user's own uid.
        if (FloatingApplication.getInstance().isLivePush) {
            FloatingApplication.getInstance().showToast(R.string.live_push_current);
            return false;
        } else if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getUid() == uid) {
            FloatingApplication.getInstance().showToast(R.string.enter_self_live);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Returns true only when this device is not pushing, uid differs from the app's anchorUid, and
     * uid is not the logged-in user's; the first failing test picks the toast. Example: watching
     * anchor 42 and asking for 42 again gives the in-live toast and false. With no logged-in user
     * the self test is skipped.
     */
    public static boolean judgeState(long uid) {
        if (FloatingApplication.getInstance().isLivePush) {
            FloatingApplication.getInstance().showToast(R.string.live_push_current);
            return false;
        } else if (uid == FloatingApplication.getInstance().anchorUid) {
            FloatingApplication.getInstance().showToast(R.string.in_live_current);
            return false;
        } else if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getUid() == uid) {
            FloatingApplication.getInstance().showToast(R.string.enter_self_live);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Launches from an Anchor already in hand with no network call; a null anchor or user base, or
     * a failed check, returns silently.
     */
    public static void enterLivePlay(Context context, Anchor anchor) {
        if (anchor == null || anchor.getUserBase() == null || !judgeState(anchor.getUserBase().getUid())) {
            return;
        }
        // A call made from a player screen finishes that screen first, so the old player does not
        // stay beneath the new one.
        if (context instanceof LivePlayActivity) {
            ((LivePlayActivity) context).finish();
        }
        TopicSubscriber.subLiveTopic(anchor.getUserBase().getUid());
        context.startActivity(LivePlayActivity.newIntent(context, anchor));
    }

    /**
     * Same flow as the Anchor overload but checked by enterState, which has no self-uid test, so
     * the logged-in user's own uid passes here.
     */
    public static void enterBlackLivePlay(Context context, Anchor anchor) {
        if (anchor == null || anchor.getUserBase() == null || !enterState(anchor.getUserBase().getUid())) {
            return;
        }
        if (context instanceof LivePlayActivity) {
            ((LivePlayActivity) context).finish();
        }
        TopicSubscriber.subLiveTopic(anchor.getUserBase().getUid());
        context.startActivity(LivePlayActivity.newIntent(context, anchor));
    }


    /**
     * The check runs before the request, so a refused uid costs no network call; the reply is
     * handled in the observer registered with owner.
     */
    public static void enterLivePlay(Context context, LifecycleOwner owner, long uid) {
        if (!judgeState(uid)) {
            return;
        }
        AnchorParam param = new AnchorParam(uid);
        ServiceFactory.create(AnchorService.class)
                .fetchAnchor(new BaseParam<>(param))
                .observe(owner, response -> {
                    if (response.succeed()) {
                        Anchor data = response.getData();
                        // A successful reply with no live info does nothing and shows no toast.
                        if (data.getLive() != null){
                            if (context instanceof LivePlayActivity) {
                                LivePlayActivity playActivity = (LivePlayActivity) context;
                                // finishLive runs before finish here, whereas the Anchor overloads
                                // only call finish.
                                playActivity.finishLive();
                                playActivity.finish();
                            }
                            TopicSubscriber.subLiveTopic(data.getUserBase().getUid());
                            context.startActivity(LivePlayActivity.newIntent(context, data));
                        }
                    } else {
                        // Failures show the server's own message text.
                        FloatingApplication.getInstance().showToast(response.getMsg());
                    }
                });
    }

    /**
     * Enters only when the fetched anchor has a user base and no live info, the opposite live
     * condition to enterLivePlay; it is checked by judgeState, not enterState, and the current
     * player is finished without finishLive.
     */
    public static void enterBlackLivePlay(Context context, LifecycleOwner owner, long uid) {
        if (!judgeState(uid)) {
            return;
        }
        AnchorParam param = new AnchorParam(uid);
        ServiceFactory.create(AnchorService.class)
                .fetchAnchor(new BaseParam<>(param))
                .observe(owner, response -> {
                    if (response.succeed()) {
                        Anchor data = response.getData();
                        if (data.getUserBase() != null && data.getLive() == null){
                            if (context instanceof LivePlayActivity) {
                                LivePlayActivity playActivity = (LivePlayActivity) context;
                                playActivity.finish();
                            }
                            TopicSubscriber.subLiveTopic(data.getUserBase().getUid());
                            context.startActivity(LivePlayActivity.newIntent(context, data));
                        }
                    } else {
                        FloatingApplication.getInstance().showToast(response.getMsg());
                    }
                });
    }

    /**
     * Same as the uid overload but passes isAdmin through to the player intent.
     */
    public static void enterLivePlay(Context context, LifecycleOwner owner, long uid, int isAdmin) {
        if (!judgeState(uid)) {
            return;
        }
        AnchorParam param = new AnchorParam(uid);
        ServiceFactory.create(AnchorService.class)
                .fetchAnchor(new BaseParam<>(param))
                .observe(owner, response -> {
                    if (response.succeed()) {
                        Anchor data = response.getData();
                        if (data.getLive() != null){
                            if (context instanceof LivePlayActivity) {
                                LivePlayActivity playActivity = (LivePlayActivity) context;
                                playActivity.finishLive();
                                playActivity.finish();
                            }
                            TopicSubscriber.subLiveTopic(data.getUserBase().getUid());
                            context.startActivity(LivePlayActivity.newIntent(context, data, isAdmin));
                        }
                    } else {
                        FloatingApplication.getInstance().showToast(response.getMsg());
                    }
                });
    }


    /**
     * 家族成员切换房间
     */
    public static void enterFamilyMembersLivePlay(Context context, Anchor anchor, int isAdmin, List<Anchor> records) {
        // Checks the target anchor, then stops the current player and hands the player a fresh
        // ArrayList copy of records together with isAdmin.
        if (anchor == null || anchor.getUserBase() == null || !judgeState(anchor.getUserBase().getUid())) {
            return;
        }

        if (context instanceof LivePlayActivity) {
            LivePlayActivity playActivity = (LivePlayActivity) context;
            playActivity.finishLive();
            playActivity.finish();
        }
        TopicSubscriber.subLiveTopic(anchor.getUserBase().getUid());
        context.startActivity(LivePlayActivity.newIntent(context, anchor, new ArrayList<>(records), isAdmin));
    }


    /**
     * 在列表中切换房间
     */
    public static void enterLivePlay(Context context, Anchor anchor, int index, List<Anchor> records) {
        // records must not be null; its size is read before anchor is checked, and with fewer than
        // two entries the plain Anchor overload takes over.
        if (records.size() < 2) { // 如果列表只有一个人直播 或者没有人直播,正常进入
            enterLivePlay(context, anchor);
            return;
        }
        if (anchor == null || anchor.getUserBase() == null || !judgeState(anchor.getUserBase().getUid())) {
            return;
        }

        // Unlike the other Anchor entries, the current player is not finished here; index travels
        // with the copied list into the player intent.
        TopicSubscriber.subLiveTopic(anchor.getUserBase().getUid());
        context.startActivity(LivePlayActivity.newIntent(context, anchor, new ArrayList<>(records), index));
    }

    /**
     * Three outcomes: no live info opens the user's profile, live info with a failed check does
     * nothing, and live info with a passed check opens the player.
     */
    public static void enterLivePlay(Context context, GiftRank giftRank) {
        if (giftRank == null || giftRank.getUser() == null) {
            return;
        }

        if (giftRank.getLive() != null){
            if (judgeState(giftRank.getUser().getUid())) {
                // A positive liveId attaches the live info to the built anchor; an id of zero or
                // below launches the player with only the user and relation.
                if (giftRank.getLive().getLiveId() > 0){
                    Anchor anchor = new Anchor();
                    anchor.setUserBase(giftRank.getUser());
                    anchor.setLive(giftRank.getLive());
                    anchor.setRelation(giftRank.getRelation());
                    TopicSubscriber.subLiveTopic(anchor.getUserBase().getUid());
                    context.startActivity(LivePlayActivity.newIntent(context, anchor));
                }else {
                    Anchor anchor = new Anchor();
                    anchor.setUserBase(giftRank.getUser());
                    anchor.setRelation(giftRank.getRelation());
                    TopicSubscriber.subLiveTopic(anchor.getUserBase().getUid());
                    context.startActivity(LivePlayActivity.newIntent(context, anchor));
                }
            }

        }else {
            // 没有直播信息时进入用户资料
            context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("uid", giftRank.getUser().getUid()));
        }

    }


    /**
     * Same routing as the GiftRank overload, but without the liveId test or copying a relation.
     */
    public static void enterLivePlay(Context context, InviteRewardRecordInfo inviteRewardRecordInfo) {
        if (inviteRewardRecordInfo == null || inviteRewardRecordInfo.getUser() == null) {
            return;
        }

        if (inviteRewardRecordInfo.getLive() != null){
            if (judgeState(inviteRewardRecordInfo.getUser().getUid())) {
                Anchor anchor = new Anchor();
                anchor.setUserBase(inviteRewardRecordInfo.getUser());
                anchor.setLive(inviteRewardRecordInfo.getLive());
                TopicSubscriber.subLiveTopic(anchor.getUserBase().getUid());
                context.startActivity(LivePlayActivity.newIntent(context, anchor));
            }
        }else {
            context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("uid", inviteRewardRecordInfo.getUser().getUid()));
        }

    }

    /**
     * Like judgeState minus the self-uid test: refuses only while pushing or when uid equals the
     * app's anchorUid.
     */
    public static boolean  enterState(long uid) {
        if (FloatingApplication.getInstance().isLivePush) {
            FloatingApplication.getInstance().showToast(R.string.live_push_current);
            return false;
        } else if (uid == FloatingApplication.getInstance().anchorUid) {
            FloatingApplication.getInstance().showToast(R.string.in_live_current);
            return false;
        }  else {
            return true;
        }
    }
}
