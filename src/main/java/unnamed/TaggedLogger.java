/*
 * Declares a logger with five levels, each taking a message and a tag, plus static helpers that
 * forward to one of those levels after settling the tag. Each helper works in the same order: it
 * throws if handler is non-null, swaps in the fixed default tag when bit 2 of the mask is set, and
 * only then calls the matching level on the logger it was given. The helpers keep no state of
 * their own.
 */
package unnamed;

public interface TaggedLogger {
   void debug(String message, String tag);

   void error(String message, String tag);

   void info(String message, String tag);

   void verbose(String message, String tag);

   void warn(String message, String tag);

   /**
    * Default-argument bridges: bit 2 of mask means the caller omitted tag, so defaultTag replaces
    * it. A non-null handler marks an unsupported super call and throws before logging.
    */
   public abstract static class DefaultImpls {
      /**
       * Only the bit of value 2 is tested, so a mask of 3 or 6 also replaces the tag, while a mask
       * of 0 passes the caller's tag through unchanged, null included; for example message "x",
       * tag null and mask 2 reach logger.debug as ("x", "RemoteParkAssistCore").
       */
      public static void debugWithDefaultTag(TaggedLogger logger, String message, String tag, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: d");
         } else {
            if ((mask & 2) != 0) {
               tag = defaultTag(logger);
            }

            // The output and any filtering are whatever the passed logger's implementation does;
            // the helper adds nothing beyond choosing the tag.
            logger.debug(message, tag);
         }
      }

      public static void errorWithDefaultTag(TaggedLogger logger, String message, String tag, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: e");
         } else {
            if ((mask & 2) != 0) {
               tag = defaultTag(logger);
            }

            logger.error(message, tag);
         }
      }

      /**
       * Every omitted tag resolves to this one constant, whichever logger is passed.
       */
      public static String defaultTag(TaggedLogger logger) {
         // The logger argument is never read, so even a null logger yields this tag here, although
         // the level call that follows would then throw.
         return "RemoteParkAssistCore";
      }

      public static void infoWithDefaultTag(TaggedLogger logger, String message, String tag, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: i");
         } else {
            if ((mask & 2) != 0) {
               tag = defaultTag(logger);
            }

            logger.info(message, tag);
         }
      }

      public static void verboseWithDefaultTag(TaggedLogger logger, String message, String tag, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: v");
         } else {
            if ((mask & 2) != 0) {
               tag = defaultTag(logger);
            }

            logger.verbose(message, tag);
         }
      }

      public static void warnWithDefaultTag(TaggedLogger logger, String message, String tag, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: w");
         } else {
            if ((mask & 2) != 0) {
               tag = defaultTag(logger);
            }

            logger.warn(message, tag);
         }
      }
   }
}
