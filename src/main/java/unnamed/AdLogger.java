package unnamed;

import com.airbnb.lottie.LottieLogger;
import com.airbnb.lottie.utils.LogcatLogger;

public class AdLogger {

    private static LottieLogger logger = new LogcatLogger();

    public static void debug(String message, Throwable throwable) {
        logger.debug(message, throwable);
    }

    public static void debug(String message) {
        logger.debug(message);
    }

    public static void setLogger(LottieLogger logger) {
        AdLogger.logger = logger;
    }

    public static void info(String message) {
        logger.warning(message);
    }

    public static void error(String message, Throwable throwable) {
        logger.error(message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        logger.warning(message, throwable);
    }
}
