/*
 * Gson target for gift panel data: an Account, three separate Gift lists under normalList, vipList
 * and luckList, and an int vip. Only the account has a setter. The lists and vip are filled by
 * Gson or by writing the public fields directly, and any list is null when its key is absent.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

    public class GiftList {

        // 用户账号信息
        @SerializedName(value = "account")
        public Account mAccount;

        @SerializedName(value = "normalList")
        public List<Gift> normalList;

        @SerializedName(value = "vipList")
        public List<Gift> vipList;

        @SerializedName(value = "luckList")
        public List<Gift> luckList;

        @SerializedName(value = "vip")
        public int vip;

        public Account getAccount() {
            return mAccount;
        }

        public List<Gift> getLuckList() {
            return luckList;
        }

        public List<Gift> getNormalList() {
            return normalList;
        }

        public int getVip() {
            return vip;
        }

        public List<Gift> getVipList() {
            return vipList;
        }

        public void setAccount(Account mAccount) {
            this.mAccount = mAccount;
        }
}
