/*
 * Gates Android log calls behind a level check. Each helper passes its tag through formatTag,
 * which returns it unchanged, and logs only when isLoggable allows that level. The static logLevel
 * is shared by all callers: setLogLevel changes it and resetLogLevel restores 3. The levels used
 * are 3 debug, 4 info, 5 warn and 6 error.
 */
package unnamed;

import android.util.Log;

public abstract class LogWrapper {
   public static int logLevel = 3;

   public static boolean isLoggable(String tag, int level) {
      // A level at or above logLevel passes without asking Android; below it, Log.isLoggable
      // decides for each tag. With the default 3, every helper logs. After setLogLevel(6), a warn
      // at 5 logs only if the system enables that tag.
      boolean result = logLevel <= level;
      if (!result) {
         result = Log.isLoggable(tag, level);
      }

      return result;
   }

   public static boolean isDebugEnabled(String tag) {
      String formattedTag = formatTag(tag);
      return isLoggable(formattedTag, 3);
   }

   public static boolean isInfoEnabled(String tag) {
      String formattedTag = formatTag(tag);
      return isLoggable(formattedTag, 4);
   }

   public static String formatTag(String tag) {
      return tag;
   }

   public static void setLogLevel(int level) {
      logLevel = level;
   }

   public static void resetLogLevel() {
      logLevel = 3;
   }

   public static void error(String tag, String message) {
      String formattedTag = formatTag(tag);
      if (isLoggable(formattedTag, 6)) {
         Log.e(formattedTag, message);
      }
   }

   public static void errorWithThrowable(String tag, String message, Throwable throwable) {
      String formattedTag = formatTag(tag);
      if (isLoggable(formattedTag, 6)) {
         Log.e(formattedTag, message, throwable);
      }
   }

   public static void warn(String tag, String message) {
      String formattedTag = formatTag(tag);
      if (isLoggable(formattedTag, 5)) {
         Log.w(formattedTag, message);
      }
   }

   public static void warnWithThrowable(String tag, String message, Throwable throwable) {
      String formattedTag = formatTag(tag);
      if (isLoggable(formattedTag, 5)) {
         Log.w(formattedTag, message, throwable);
      }
   }

   public static void info(String tag, String message) {
      String formattedTag = formatTag(tag);
      if (isLoggable(formattedTag, 4)) {
         Log.i(formattedTag, message);
      }
   }

   public static void debug(String tag, String message) {
      String formattedTag = formatTag(tag);
      if (isLoggable(formattedTag, 3)) {
         Log.d(formattedTag, message);
      }
   }

   public static void debugWithThrowable(String tag, String message, Throwable throwable) {
      String formattedTag = formatTag(tag);
      if (isLoggable(formattedTag, 3)) {
         Log.d(formattedTag, message, throwable);
      }
   }
}
