package os.imlive.yoyo.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * The daily sign-in card: the anchor who hosts it, the sign-in id (lid) and the days of the week.
 */
public class SignListInfo implements Serializable {
    public int lid;
    public String name;
    public String avatar;
    public String content;
    public List<SignItemInfo> userSignTaskList;

    public int getLid() {
        return lid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public List<SignItemInfo> getUserSignTaskList() {
        return userSignTaskList;
    }

    /**
     * One day of the card; finishFlag 1 signed, 2 highlighted, other values plain.
     */
    public static class SignItemInfo implements Serializable {
        public String name;
        public String description;
        public String icon;
        public int finishFlag;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public int getFinishFlag() {
            return finishFlag;
        }
    }

    /**
     * The reward of a sign-in: the day's name, description and icon, as a day of the card carries
     * them; popoUrl, when set, is where the app goes to show it.
     */
    public static class SignResultInfo extends SignItemInfo {
        public String popoUrl;

        public String getPopoUrl() {
            return popoUrl;
        }
    }
}
