/*
 * Serializable record of four public strings describing a country code entry, so it can be put
 * into an Intent or Bundle extra. The getters and setters read and write the fields directly, with
 * no checks or defaults, so any of them may be null.
 */
package os.imlive.yoyo.data.model;

import java.io.Serializable;

public class CountryCodeInfo implements Serializable {

    public String firstName;
    public String pingYin;
    public String countryCode;
    public String totalName;

    public String getCountryCode() {
        return countryCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPingYin() {
        return pingYin;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPingYin(String pingYin) {
        this.pingYin = pingYin;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }
}
