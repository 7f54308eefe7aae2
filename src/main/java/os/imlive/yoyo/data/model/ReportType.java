package os.imlive.yoyo.data.model;

/**
 * What a report is about; sent by name.
 */
public enum ReportType {
    live, user
}
