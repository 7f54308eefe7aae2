/*
 * Builds the HTML snippets shown for live-room events: a user entering, chat and text lines,
 * gifts, PK invites, PK results and PK tips. Each one wraps values from the payload objects in
 * fixed font tags, colors and Chinese phrases. Chat, text and gift lines all start with the prefix
 * from getNameLabelHtml, which holds label images and the colored sender name, and then add their
 * own body. User names and message text go through escapeHtml first, so markup characters in them
 * show as plain text. URLs, counts, gift names and units are appended unchanged. Every method is
 * static and builds into a new buffer, so no state is shared between calls.
 */
package os.imlive.yoyo.data.im.payload.live;

import java.util.List;

public class HtmlContentUtils {

    /**
     * Only the user's name is read from the car. A null name leaves the font tag empty. A name
     * longer than four chars is cut to its first four before escaping, so "abcdef" shows as
     * "abcd". The car and its user must not be null.
     */
    public static String getCarHtml(LiveCar liveCar) {
        LiveUser user = liveCar.getUser();
        StringBuffer html = new StringBuffer();
        html.append("贵族");
        html.append("&nbsp;");
        html.append("<font color='#bfffdb'>");
        if (user.getName() == null) {
            html.append("");
        } else if (user.getName().length() > 4) {
            html.append(escapeHtml(user.getName().substring(0,4)));
        } else {
            html.append(escapeHtml(user.getName()));
        }
        html.append("</font>");
        html.append("&nbsp;");
        html.append("进入直播间");
        return html.toString();
    }

    /**
     * Output has the same shape as getTextHtml: the label-and-name prefix, then the escaped
     * message, or nothing when the message is null. With no labels, getLiangNum not above zero and
     * noColon false, user "Tom" saying "hi" gives "<font color='#e6e6e6'>Tom:</font>&nbsp;hi".
     */
    public static String getChatActionHtml(LiveChat liveChat, boolean noColon) {
        LiveUser user = liveChat.getUser();
        List<String> labels = user.getLabels();
        StringBuffer html = new StringBuffer();
        html.append(getNameLabelHtml(user, labels, noColon));
        html.append(liveChat.getText() == null ? "" : escapeHtml(liveChat.getText()));
        return html.toString();
    }

    /**
     * The LiveGift getters turn a null gift name into "" and a null unit into "个", so neither one
     * prints as null. Count, unit and name run together inside one font; a count of 5 with a null
     * unit gives "5个" followed by the name. The sender prefix is built with noColon true, so no
     * colon follows the name.
     */
    public static String getGiftHtml(LiveGift liveGift) {
        LiveUser user = liveGift.getUser();
        LiveUser user2 = liveGift.getReceiveUser();
        List<String> labels = user.getLabels();
        StringBuffer html = new StringBuffer();
        html.append(getNameLabelHtml(user, labels, true));
        html.append("<font color='#f3d79f'>");
        html.append("送给");
        html.append("</font>");
        html.append("&nbsp;");
        html.append("<font color='#e6e6e6'>");
        html.append(escapeHtml(user2.getName()));
        html.append("</font>");
        html.append("<font color='#f3d79f'>");
        html.append("&nbsp;");
        html.append(liveGift.getGiftCount());
        html.append(liveGift.getGiftUnit());
        html.append(liveGift.getGiftName());
        html.append("</font>");
        html.append("&nbsp;");
        html.append("<img src='").append(liveGift.getIconUrl()).append("'");
        html.append("/>");
        return html.toString();
    }

    /**
     * Each label string becomes the src of an img tag followed by a non-breaking space, in list
     * order; a null or empty list adds no images. The name's color depends on whether getLiangNum
     * is above zero. When noColon is false, the colon is placed inside the font tag so it takes
     * the name's color.
     */
    public static String getNameLabelHtml(LiveUser user, List<String> labels, boolean noColon) {
        StringBuffer html = new StringBuffer();
        if (labels != null && !labels.isEmpty()) {
            for (String label : labels) {
                html.append("<img src='");
                html.append(label);
                html.append("'");
                html.append("/>");
                html.append("&nbsp;");
            }
        }
        if (user.getLiangNum() > 0) {
            html.append("<font color='#FF4E76'>");
        } else {
            html.append("<font color='#e6e6e6'>");
        }
        html.append(escapeHtml(user.getName()));
        if (noColon) {
            html.append("</font>");
            html.append("&nbsp;");
        } else {
            html.append(":");
            html.append("</font>");
            html.append("&nbsp;");
        }
        return html.toString();
    }

    /**
     * The opponent's escaped name sits between two white phrases and is set apart by its own
     * color.
     */
    public static String getPKBeginHtml(LivePKInvite liveInvite) {
        LiveUser user = liveInvite.getUser();
        StringBuffer html = new StringBuffer();
        html.append("<font color='#ffffff'>");
        html.append("我们的主播即将和");
        html.append("</font>");
        html.append("&nbsp;");
        html.append("<font color='#FFEEA3'>");
        html.append(escapeHtml(user.getName()));
        html.append("</font>");
        html.append("&nbsp;");
        html.append("&nbsp;");
        html.append("<font color='#ffffff'>");
        html.append("进行PK，为主播加油吧！");
        html.append("</font>");
        html.append("&nbsp;");
        return html.toString();
    }

    /**
     * The user's escaped name comes first, uncolored, followed by the colored refusal phrase.
     */
    public static String getPKRejectHtml(LivePKInvite liveInvite) {
        LiveUser user = liveInvite.getUser();
        StringBuffer html = new StringBuffer();
        html.append(escapeHtml(user.getName()));
        html.append("&nbsp;");
        html.append("<font color='#FFC198'>");
        html.append("暂时没有空接受你的PK邀请哦~！");
        html.append("</font>");
        html.append("&nbsp;");
        return html.toString();
    }

    /**
     * Same layout as getPKBeginHtml, with a leading non-breaking space and three spaces after the
     * name.
     */
    public static String getPKSuccessHtml(LivePKInvite liveInvite) {
        LiveUser user = liveInvite.getUser();
        StringBuffer html = new StringBuffer();
        html.append("&nbsp;");
        html.append("<font color='#ffffff'>");
        html.append("恭喜我方主播");
        html.append("</font>");
        html.append("&nbsp;");
        html.append("<font color='#FFEEA3'>");
        html.append(escapeHtml(user.getName()));
        html.append("</font>");
        html.append("&nbsp;");
        html.append("&nbsp;");
        html.append("&nbsp;");
        html.append("<font color='#ffffff'>");
        html.append("获得PK胜利啦，欢呼庆祝起来！");
        html.append("</font>");
        html.append("&nbsp;");
        return html.toString();
    }

    /**
     * The invite text is appended without escaping, directly followed by an image whose src is
     * getPopoUrl.
     */
    public static String getPKTipsHtml(LivePKInvite liveInvite) {
        StringBuffer html = new StringBuffer();
        html.append(liveInvite.getText());
        html.append("<img src='").append(liveInvite.getPopoUrl()).append("'");
        html.append("/>");
        return html.toString();
    }

    public static String getTextHtml(LiveText liveText, boolean noColon) {
        LiveUser user = liveText.getUser();
        List<String> labels = user.getLabels();
        StringBuffer html = new StringBuffer();
        html.append(getNameLabelHtml(user, labels, noColon));
        html.append(liveText.getText() == null ? "" : escapeHtml(liveText.getText()));
        return html.toString();
    }

    /**
     * Replaces the five HTML-significant characters with entities and copies every other char
     * unchanged; null comes back as null. Example: "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;".
     * The builder starts at the input's length and grows as entities make the output longer.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
