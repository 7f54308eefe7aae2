/*
 * Mutable pair of two strings, key and value, held in public fields.
 */
package app.gl.probe;

public class KeyValuePair {
    public String key;

    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
