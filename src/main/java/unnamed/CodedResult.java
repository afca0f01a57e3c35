package unnamed;

/**
 * A result that carries a code.
 */
public class CodedResult {
    final int code;

    public CodedResult(int code) {
        this.code = code;
    }
}
