/*
 * Public-screen item styles; ordinals serve as row style numbers, so order matters.
 */
package os.imlive.yoyo.ui.live.adapter;

/**
 * 公屏样式
 *
 */

public enum PubViewType {
    TEXT, GIFT_TIP, FOLLOW, TITLE, STYLE, CHAT, PK_TIP,PK_BEGIN_END,PK_WIN_MVP
}
