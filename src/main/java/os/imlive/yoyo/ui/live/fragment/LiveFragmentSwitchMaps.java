/*
 * Builds four int tables, one per enum, each holding a positive case number at chosen slots so
 * LiveFragment's switches can branch on that number. All four are filled once, while the class is
 * being initialized. Every entry reads its enum constant inside its own try. If that constant
 * can't be resolved at run time, the NoSuchFieldError is caught and only that one slot is skipped.
 * Case numbers here start at 1, so a slot left at the default zero equals none of them.
 */
package os.imlive.yoyo.ui.live.fragment;

import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.model.IMState;
import os.imlive.yoyo.data.model.LivePlayerState;
import os.imlive.yoyo.data.model.LivePushState;

// Lookup tables mapping enum ordinals to the case labels used by LiveFragment's switches.
public class LiveFragmentSwitchMaps {
    /**
     * Created at its declaration, which runs before the static block below, so the block can write
     * into it straight away. The length comes from PayloadType.values(), and the highest slot
     * written is 68, so the enum needs at least 69 constants or the writes go out of range.
     */
    public static final int[] $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType = new int[PayloadType.values().length];
    /**
     * This and the next two tables are final with no initializer. Each gets its single assignment
     * inside the static block, just before its own entries are written.
     */
    public static final int[] $SwitchMap$os$imlive$yoyo$data$model$IMState;
    public static final int[] $SwitchMap$os$imlive$yoyo$data$model$LivePlayerState;
    public static final int[] $SwitchMap$os$imlive$yoyo$data$model$LivePushState;

    static {
        // Each try pairs one constant with one slot and one case number; for example, LIVE_FOLLOW
        // puts 1 into slot 13. The constant is read before the write, so a NoSuchFieldError skips
        // the write and execution moves on to the next try.
        try {
            PayloadType type = PayloadType.LIVE_FOLLOW;
            // Only NoSuchFieldError is caught. A slot at or past the table length throws
            // ArrayIndexOutOfBoundsException, which escapes the static block, so the class fails
            // to initialize and every later use of it throws NoClassDefFoundError.
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[13] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_SYS;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[10] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_ACTION;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_TIPS;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[22] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_TITLE;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[21] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_CHAT;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[8] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_CLICK_SYS;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[11] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_GIFT_LUXE;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[29] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_RUSH;
            // Case numbers follow the order of these entries, not slot order: LIVE_PK_RUSH in slot
            // 42 gets 9, while LIVE_PK_MVP in slot 39 gets 11. The PK entries take the unbroken
            // run 9 to 19.
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[42] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_PROCESS_COMING_TO_END;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[44] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_MVP;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[39] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_INVITE_REJECT;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[35] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_INVITED;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[33] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_INVITE_SUCCESS;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[36] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_INVITE_AND_ACCEPT;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[43] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_BEGIN;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[37] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_BOARD;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[32] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_WIN;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[38] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_PK_END;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[40] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_CHAT_WORLD;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[24] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_SLIDE;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[25] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_GIFT_500B;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[26] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_GIFT_WORLD;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[28] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_WINNING_SLIDE;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[52] = 24;
        } catch (NoSuchFieldError e) {}
        // LIVE_WINNING_SLIDE in slot 52 and LIVE_LUCK_GIFT_SLIDE in slot 56 get 24 and 25. The
        // slots between them, 53 to 55, are filled later with 36, 43 and 37.
        try {
            PayloadType type = PayloadType.LIVE_LUCK_GIFT_SLIDE;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[56] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_GIFT_VIP500B;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[27] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_WARN;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[30] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_LIKE;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[23] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_CAR;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[20] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_GIFT;
            // Slots are not filled in ascending order: LIVE_GIFT lands in slot 12 as case 30, long
            // after slot 13 received case 1.
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[12] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_DIAMOND;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[14] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_SELF_DIAMOND;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[31] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_AUDIENCE;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[15] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_LUCKY_REDPACK;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[45] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_LUCKY_REDPACK_SYS;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[46] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_WINNING_BULLETIN;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[53] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_LUCK_GIFT_BULLETIN;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[55] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_CHARGE_ACTIVITY;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[47] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_CHARGE_ACTIVITY_GUIDE;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[48] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_REGISTER_GIFT;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[49] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_SEND_GIFT_PROMPT;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[50] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_USER_GREET;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[51] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_HISTORY_CHAT;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[54] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_CAR_SPECIAL;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[58] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            PayloadType type = PayloadType.LIVE_FANS_GROUP_SLIDE;
            // The fans-group entries take the two highest slots, 67 and 68, with cases 45 and 46.
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[67] = 45;
        } catch (NoSuchFieldError e) {}
        // After this last entry, the PayloadType table holds 46 non-zero slots, numbered 1 to 46
        // with each number used once. Slots 0 to 7, 16 to 19, 34, 41, 57 and 59 to 66 are never
        // written, so they stay zero.
        try {
            PayloadType type = PayloadType.LIVE_FANS_GROUP_BULLETIN;
            $SwitchMap$os$imlive$yoyo$data$im$payload$PayloadType[68] = 46;
        } catch (NoSuchFieldError e) {}
        // Created just before its two writes: slot 0 gets 1 and slot 1 gets 2, so IMState needs at
        // least two constants for these writes to stay in range.
        $SwitchMap$os$imlive$yoyo$data$model$IMState = new int[IMState.values().length];
        try {
            IMState state = IMState.CONNECT_SUCCESS;
            $SwitchMap$os$imlive$yoyo$data$model$IMState[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            IMState state = IMState.CONNECT_FAIL;
            $SwitchMap$os$imlive$yoyo$data$model$IMState[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Labels run opposite to slots here: PLAY_FAIL writes 1 into slot 1 and PLAY_SUCCESS
        // writes 2 into slot 0, so case numbers cannot be read off slot positions.
        $SwitchMap$os$imlive$yoyo$data$model$LivePlayerState = new int[LivePlayerState.values().length];
        try {
            LivePlayerState state = LivePlayerState.PLAY_FAIL;
            $SwitchMap$os$imlive$yoyo$data$model$LivePlayerState[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LivePlayerState state = LivePlayerState.PLAY_SUCCESS;
            $SwitchMap$os$imlive$yoyo$data$model$LivePlayerState[0] = 2;
        } catch (NoSuchFieldError e) {}
        // Five entries fill slots 2 to 6 with cases 1 to 5, so LivePushState needs at least seven
        // constants. Slots 0 and 1 keep zero and match none of the five labels.
        $SwitchMap$os$imlive$yoyo$data$model$LivePushState = new int[LivePushState.values().length];
        try {
            LivePushState state = LivePushState.CONNECT_FAIL;
            $SwitchMap$os$imlive$yoyo$data$model$LivePushState[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LivePushState state = LivePushState.CONNECT_LOST;
            $SwitchMap$os$imlive$yoyo$data$model$LivePushState[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LivePushState state = LivePushState.RECONNECT_FAIL;
            $SwitchMap$os$imlive$yoyo$data$model$LivePushState[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // RECONNECT_START in slot 4 gets 4, while RECONNECT_FAIL in slot 5 gets 3, another
            // place where label order and slot order differ.
            LivePushState state = LivePushState.RECONNECT_START;
            $SwitchMap$os$imlive$yoyo$data$model$LivePushState[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LivePushState state = LivePushState.RECONNECT_SUCCESS;
            $SwitchMap$os$imlive$yoyo$data$model$LivePushState[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
