/*
 * Pairs a result code, passed to CodedResult, with a string value.
 */
package unnamed;

public class NamedValue extends CodedResult {

    String value;

    public NamedValue(int code, String value) {

        super(code);
        this.value = value;
    }

    public String value() {

        return this.value;
    }
}
