package unnamed;

import android.content.Context;

class HandlerChain {
    private static Checker chain = new SeedChecker();

    // 依次串联各个检查器
    static {
        Checker receiptChecker = new ReceiptChecker();
        chain.setNext(receiptChecker);

        Checker webUrlHandler = new WebUrlHandler();
        receiptChecker.setNext(webUrlHandler);
        webUrlHandler.setNext(new LaunchActivityHandler());
    }

    public static boolean check(Context context, String input) {
        long startTime = System.currentTimeMillis();
        boolean ret = chain.check(context, input);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175002L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }
}
