/*
 * Two enum constants; Gson reads and writes them by their lowercase names.
 */
package os.imlive.yoyo.data.model;

public enum Gender {
    male, female
}
