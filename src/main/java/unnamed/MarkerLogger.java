/*
 * Logger interface extending SLF4J's LocationAwareLogger, adding level constants spaced by ten and
 * a marker-aware log call.
 */
package unnamed;

import org.slf4j.Marker;

public interface MarkerLogger extends org.slf4j.spi.LocationAwareLogger {
   int LEVEL_NONE = 0;
   int LEVEL_TRACE = 10;
   int LEVEL_DEBUG = 20;
   int LEVEL_INFO = 30;
   int LEVEL_WARN = 40;

   void log(Marker marker, String callerName, int level, String message, Object[] args, Throwable throwable);
}
