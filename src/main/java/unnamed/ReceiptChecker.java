package unnamed;

import android.content.Context;

/**
 * The chain's second link. No file tells what it claims, so it claims nothing and the data goes on to the next handler.
 */
class ReceiptChecker extends Checker {
    @Override
    public boolean handle(Context context, String data) {
        return false;
    }
}
