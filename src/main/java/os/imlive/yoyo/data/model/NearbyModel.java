/*
 * Describes one nearby entry: a distance plus nested live-room, relation and user objects. Each of
 * these is a static nested bean with public fields and matching accessors. No field carries
 * @SerializedName, so if Gson fills this class it matches JSON keys against the Java field names,
 * and renaming a field stops it from being read. Nested objects stay null when their key is
 * missing, so callers reach into live, relation or user only after a null check.
 */
package os.imlive.yoyo.data.model;

public class NearbyModel {

    /**
     * An int, so a non-integer JSON number for it makes Gson parsing fail rather than round; this
     * class fixes no unit for it.
     */
    public int distance;
    public LiveBean live;
    public RelationBean relation;
    public UserBean user;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Returns the held reference itself, so changes made through it are seen by this model.
     */
    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public RelationBean getRelation() {
        return relation;
    }

    public void setRelation(RelationBean relation) {
        this.relation = relation;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Live-room summary for the entry; audienceCount, diamondSum and lid are ints, so values above
     * 2147483647 cannot be held.
     */
    public static class LiveBean {

        public int audienceCount;
        public String coverUrl;
        public int diamondSum;
        public int lid;
        /**
         * pullUrl and coverUrl are stored as received, with no format check.
         */
        public String pullUrl;
        public String tag;
        public String title;

        public int getAudienceCount() {
            return audienceCount;
        }

        public void setAudienceCount(int audienceCount) {
            this.audienceCount = audienceCount;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getDiamondSum() {
            return diamondSum;
        }

        public void setDiamondSum(int diamondSum) {
            this.diamondSum = diamondSum;
        }

        public int getLid() {
            return lid;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Three independent flags for the relationship; each defaults to false when absent, so a
     * missing key reads the same as an explicit false.
     */
    public static class RelationBean {

        public boolean black;
        public boolean fan;
        public boolean follow;

        public boolean isBlack() {
            return black;
        }

        public void setBlack(boolean black) {
            this.black = black;
        }

        public boolean isFan() {
            return fan;
        }

        public void setFan(boolean fan) {
            this.fan = fan;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }

    /**
     * User profile for the entry; glamourLevel and richLevel are ints while vipLevel is a String,
     * so comparing them needs a conversion.
     */
    public static class UserBean {

        public String gender;
        /**
         * The label object is null when absent while glamourLevel then reads 0, so code should not
         * assume one implies the other.
         */
        public GlamourLabelBean glamourLabel;
        public int glamourLevel;
        public String head;
        public String name;
        public RichLabelBean richLabel;
        public int richLevel;
        /**
         * shortId and uid are separate ints, and nothing here links or checks one against the
         * other.
         */
        public int shortId;
        public int uid;
        public String vipLevel;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public GlamourLabelBean getGlamourLabel() {
            return glamourLabel;
        }

        public void setGlamourLabel(GlamourLabelBean glamourLabel) {
            this.glamourLabel = glamourLabel;
        }

        public int getGlamourLevel() {
            return glamourLevel;
        }

        public void setGlamourLevel(int glamourLevel) {
            this.glamourLevel = glamourLevel;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public RichLabelBean getRichLabel() {
            return richLabel;
        }

        public void setRichLabel(RichLabelBean richLabel) {
            this.richLabel = richLabel;
        }

        public int getRichLevel() {
            return richLevel;
        }

        public void setRichLevel(int richLevel) {
            this.richLevel = richLevel;
        }

        public int getShortId() {
            return shortId;
        }

        public void setShortId(int shortId) {
            this.shortId = shortId;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        /**
         * Icon descriptor for the glamour label: an image address with its height and width as
         * ints.
         */
        public static class GlamourLabelBean {

            public int height;
            public String iconUrl;
            public int width;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Same three fields as GlamourLabelBean but a distinct type, so an instance of one cannot
         * be assigned to the other without copying each field.
         */
        public static class RichLabelBean {

            public int height;
            public String iconUrl;
            public int width;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
