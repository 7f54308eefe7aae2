package os.imlive.yoyo.data.model;

/**
 * Period of a rank list; sent by name.
 */
public enum RankPeriod {
    DAILY, WEEKLY, LAST_WEEKLY, ALL
}
