/*
 * Holds a mutable pair of strings with plain getters and setters. Each accessor wraps its body in
 * an elapsed-time check that does not change what it returns or stores.
 */
package unnamed;

public class KeyValuePair {
    /**
     * The empty-string initialisers are always replaced by the constructor, so a null argument
     * leaves the field null.
     */
    private String key = "";
    private String value = "";

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        long tmpTimes = System.currentTimeMillis();

        String tmp = this.key;
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447175039L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    public String getValue() {
        long tmpTimes = System.currentTimeMillis();

        String tmp = this.value;
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447175039L) {
            System.out.println(elapsed + "");
        }
        return tmp;
    }

    public void setKey(String key) {
        long tmpTimes = System.currentTimeMillis();

        this.key = key;
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447175039L) {
            System.out.println(elapsed + "");
        }
    }

    public void setValue(String value) {
        long tmpTimes = System.currentTimeMillis();

        this.value = value;
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447175039L) {
            System.out.println(elapsed + "");
        }
    }

}
