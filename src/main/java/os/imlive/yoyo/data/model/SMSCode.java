package os.imlive.yoyo.data.model;

/**
 * Reply to an SMS code request.
 */
public class SMSCode {
}
