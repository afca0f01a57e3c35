package unnamed;

import com.airbnb.lottie.LottieLogger;
import com.airbnb.lottie.utils.LogcatLogger;

public class AdLogger {

    private static LottieLogger logger = new LogcatLogger();

    public static void debug(String s, Throwable throwable) {
        logger.debug(s, throwable);
    }

    public static void debug(String s) {
        logger.debug(s);
    }

    public static void setLogger(LottieLogger logger) {
        AdLogger.logger = logger;
    }

    public static void info(String s) {
        logger.warning(s);
    }

    public static void error(String s, Throwable throwable) {
        logger.error(s, throwable);
    }

    public static void warn(String s, Throwable throwable) {
        logger.warning(s, throwable);
    }
}
