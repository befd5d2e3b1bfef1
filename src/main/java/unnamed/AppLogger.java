/*
 * Routes log calls at five levels to pluggable sinks. Each entry point captures the caller's
 * simple class name, line and thread from a stack trace and keeps the text as a Function0. The
 * per-level method then builds an AppLogMessage, and dispatch submits it to the shared executor,
 * whose LogMessageRunnable hands it to every registered sink. Sinks sit in a copy-on-write set
 * that setSinks and removeSink may change from any thread, and nothing is captured or queued
 * unless enabled is true and at least one sink is registered. The *Default helpers fill arguments
 * from a bit mask, and the format helpers defer String.format until the message is resolved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/**
 * Holds no instance state: INSTANCE exists so the level methods and captureCaller can be called on
 * it, and all shared state lives in static fields.
 */
public final class AppLogger {

   /**
    * Adapts Function0 so a subclass only supplies build(); invoke() just forwards to it, so the text is
    * produced only when something resolves the message.
    */
   public static abstract class LazyMessage implements Function0 {
      /**
       * Called on every resolve with no caching, so the text is rebuilt each time a sink or
       * toString asks for it.
       */
      public abstract String build();

      @Override
      public String invoke() {
         return build();
      }
   }

   /**
    * Caller location captured on the logging thread; the thread name is taken here because
    * delivery later runs on an executor thread.
    */
   public static final class LogInformation {
      public final String className;
      public final int lineNumber;
      public final String threadName;

      public LogInformation(String className, int lineNumber, String threadName) {
         Intrinsics.checkNotNullParameter(className, "className");
         Intrinsics.checkNotNullParameter(threadName, "threadName");
         this.className = className;
         this.lineNumber = lineNumber;
         this.threadName = threadName;
      }

      public final String getClassName() {
         return this.className;
      }

      public final int getLineNumber() {
         return this.lineNumber;
      }

      public final String getThreadName() {
         return this.threadName;
      }

      /**
       * Compares className, lineNumber and threadName in that order and stops at the first
       * difference.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LogInformation)) {
            return false;
         } else {
            LogInformation that = (LogInformation) other;
            if (!Intrinsics.areEqual(this.className, that.className)) {
               return false;
            } else if (this.lineNumber != that.lineNumber) {
               return false;
            } else if (!Intrinsics.areEqual(this.threadName, that.threadName)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Folds the same three fields that equals compares, in the order className, lineNumber,
         // threadName, with multiplier 31, so equal values hash alike.
         return ((this.className.hashCode() * 31 + Integer.hashCode(this.lineNumber)) * 31 + this.threadName.hashCode());
      }

      @Override
      public String toString() {
         return "LogInformation(className=" + this.className + ", lineNumber=" + this.lineNumber + ", threadName=" + this.threadName + ")";
      }
   }

   /**
    * Task that dispatch queues; it carries one message to the executor thread.
    */
   public static final class LogMessageRunnable implements Runnable {
      public final AppLogMessage message;

      public LogMessageRunnable(AppLogMessage logMessage) {
         Intrinsics.checkNotNullParameter(logMessage, "logMessage");
         this.message = logMessage;
      }

      @Override
      public void run() {
         // Runs on the executor thread, so sink work and message resolution happen off the
         // caller's thread.
         AppLogger.INSTANCE.deliver(this.message);
      }

      @Override
      public String toString() {
         String tag = this.message.getLocation();
         int priority = this.message.getLogLevel().getPriority();
         Throwable throwable = this.message.getThrowable();
         // Invokes the lazy message, so calling toString runs the caller's message code; failures
         // come back as text from resolveMessage instead of an exception.
         String text = AppLogger.INSTANCE.resolveMessage(this.message.getMessage());
         return "LogMessageRunnable(tag='" + tag + "', priority=" + priority + ", throwable=" + throwable + ", message=" + text + ")";
      }
   }

   /**
    * Tags messages with the module they belong to; compared by value, so two instances with the
    * same text are equal.
    */
   public static final class ModuleName {
      public final String value;

      public ModuleName(String value) {
         Intrinsics.checkNotNullParameter(value, "value");
         this.value = value;
      }

      public final String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ModuleName)) {
            return false;
         } else {
            ModuleName that = (ModuleName) other;
            if (!Intrinsics.areEqual(this.value, that.value)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         return this.value.hashCode();
      }

      @Override
      public String toString() {
         return "ModuleName(value=" + this.value + ")";
      }
   }

   /**
    * The only instance; the static helpers reach the level methods and captureCaller through it.
    */
   public static final AppLogger INSTANCE = new AppLogger();
   /**
    * Used when a *Default helper's mask has bit 1 set, as it is for every entry point without a
    * module argument.
    */
   public static final ModuleName defaultModule = new ModuleName("Main");
   /**
    * Registered LogSink objects; copy-on-write, so deliver can iterate while other threads add or
    * remove sinks, and a sink registered twice is kept once.
    */
   public static final Set sinks = new CopyOnWriteArraySet<>();
   /**
    * Receives every LogMessageRunnable; dispatch is the only place in this class that submits to
    * it.
    */
   public static final ExecutorService executor = new NamedThreadExecutor("L");
   /**
    * Master switch read by isLoggable; when false nothing is captured, queued or delivered,
    * whatever sinks are registered.
    */
   public static boolean enabled = true;
   public static boolean verboseEnabled = true;
   public static boolean debugEnabled = true;
   public static boolean infoEnabled = true;
   public static boolean warnEnabled = true;
   public static boolean errorEnabled = true;

   // Bit 1 of the mask selects the logger's own class name as the class to skip.
   public static LogInformation captureCallerDefault(AppLogger logger, String className, LogLevel logLevel, int mask, Object marker) {
      // The className argument is ignored whenever bit 1 is set, and every caller here passes mask
      // 1 with a null name, so the frames skipped are exactly AppLogger's own.
      return logger.captureCaller((mask & 1) != 0 ? INSTANCE.getClass().getName() : className, logLevel);
   }

   /**
    * Filter used by captureCaller on "$" segments: for "Outer$1" the parts are "Outer" and "1",
    * and only "Outer" passes.
    */
   public static final boolean isResolvable(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // True only when toIntOrNull returns null for the part. captureCaller keeps just those "$"
      // segments.
      return StringsKt.toIntOrNull(it) == null;
   }

   public static final ModuleName getDefaultModule() {
      return defaultModule;
   }

   /**
    * Mask 13 sets bits 1, 4 and 8: default module, no throwable, not sensitive. The caller is
    * captured here, before logInfo makes its own level check.
    */
   public static final void info(Function0 message) {
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logInfoDefault(logger, null, captureCallerDefault(logger, null, LogLevel.INFO, 1, null), null, false, message, 13, null);
   }

   /**
    * Mask 12 sets only bits 4 and 8, so the given module is kept while the throwable and the
    * sensitivity flag take their defaults.
    */
   public static final void infoModule(ModuleName moduleName, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logInfoDefault(logger, moduleName, captureCallerDefault(logger, null, LogLevel.INFO, 1, null), null, false, message, 12, null);
   }

   /**
    * Nothing is formatted here; formatMessage returns a LazyMessage that formats only when
    * resolved.
    */
   public static final void infoFormat(String message, Object arg) {
      AppLogger logger = INSTANCE;
      logInfoDefault(logger, null, captureCallerDefault(logger, null, LogLevel.INFO, 1, null), null, false, formatMessage(message, arg), 13, null);
   }

   /**
    * The varargs array is copied before it is captured, so later writes by the caller to its array
    * slots do not change the logged text.
    */
   public static final void infoArgs(String message, Object... args) {
      Intrinsics.checkNotNullParameter(args, "args");
      AppLogger logger = INSTANCE;
      logInfoDefault(logger, null, captureCallerDefault(logger, null, LogLevel.INFO, 1, null), null, false, formatMessageArgs(message, Arrays.copyOf(args, args.length)), 13, null);
   }

   // Bits of the mask select which arguments take their defaults.
   public static void logInfoDefault(AppLogger logger, ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message, int mask, Object marker) {
      // Example: mask 13 is binary 1101, so the module becomes defaultModule, the throwable null
      // and the flag false; mask 9 (1001) keeps the throwable. logInformation is always passed
      // through.
      logger.logInfo((mask & 1) != 0 ? defaultModule : moduleName, logInformation, (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? false : containsSensitiveInformation, message);
   }

   public static final boolean isLoggable() {
      // getSinks builds a fresh copy of the set on every call, and this only tests it for
      // emptiness. Both caller capture and dispatch check this, so logging with no sinks costs no
      // stack walk.
      return enabled && !((Collection) INSTANCE.getSinks()).isEmpty();
   }

   public static final void dispatch(AppLogMessage logMessage) {
      Intrinsics.checkNotNullParameter(logMessage, "logMessage");
      // Checked again because enabled or the sink set can change after the level method's own
      // check; when false, the message is dropped without notice.
      if (isLoggable()) {
         // Only the runnable is queued. The Function0 message is not invoked on the calling thread here.
         executor.submit(new LogMessageRunnable(logMessage));
      }
   }

   public static final LazyMessage formatMessage(String format, Object arg) {
      return new LazyMessage() {
         public static final Object formatFailureMessage(String pattern, Object value) {
            // Builds the warning text; a null pattern shows as empty.
            return "printToSinks(): Unable to format string " + (pattern == null ? "" : pattern) + " with " + value;
         }

         @Override
         public String build() {
            String result;
            // A null format, or a blank one, is returned as is, without formatting.
            if (format != null && !StringsKt.isBlank(format)) {
               try {
                  // The single argument goes in a one-element array, with null replaced by the
                  // string "null"; "%s items" with 3 gives "3 items", and with null gives "null
                  // items".
                  result = String.format(Locale.US, format == null ? "" : format, Arrays.copyOf(new Object[]{arg == null ? "null" : arg}, 1));
                  Intrinsics.checkNotNullExpressionValue(result, "format(...)");
               } catch (Exception e) {
                  AppLogger.warnModuleThrowable(LogModules.getLoggerModule(), e, () -> formatFailureMessage(format, arg));
                  result = format;
               }
            } else {
               result = format;
            }

            // Only a null format reaches here as null; it becomes the empty string.
            return result == null ? "" : result;
         }
      };
   }

   /**
    * Like formatMessage but for several arguments: null arguments reach String.format as null, and
    * an empty argument list returns the pattern untouched, so "100%" with no arguments is logged
    * as is.
    */
   public static final LazyMessage formatMessageArgs(String format, Object... args) {
      Intrinsics.checkNotNullParameter(args, "args");
      return new LazyMessage() {
         public static final Object formatFailureMessage(String pattern, Object[] values) {
            // Joins the values as "[a, b]" with no limit on their count, for the warning text.
            return "printToSinks(): Unable to format string " + (pattern == null ? "" : pattern) + " with " + ArraysKt.joinToString(Arrays.copyOf(values, values.length), ", ", "[", "]", -1, "...", null);
         }

         @Override
         public String build() {
            if (format != null && !StringsKt.isBlank(format) && args.length != 0) {
               Collection printableArgs = new ArrayList<>(args.length);
               for (Object value : args) {
                  printableArgs.add(value == null ? "null" : value);
               }

               try {
                  Object[] argsCopy = Arrays.copyOf(args, args.length);
                  // "%s and %s" with "a" and "b" yields "a and b"; String.format ignores an extra
                  // argument, while a missing one throws, and the code falls through to the raw
                  // pattern.
                  String result = String.format(Locale.US, format == null ? "" : format, Arrays.copyOf(argsCopy, argsCopy.length));
                  Intrinsics.checkNotNullExpressionValue(result, "format(...)");
                  return result;
               } catch (Exception e) {
                  AppLogger.warnModuleThrowable(LogModules.getLoggerModule(), e, () -> formatFailureMessage(format, args));
               }
            }

            // Reached for null, blank or argument-free patterns and after a caught failure; null
            // becomes the empty string.
            return format == null ? "" : format;
         }
      };
   }

   public static LazyMessage formatMessageDefault(String format, Object arg, int mask, Object marker) {
      // Bit 2 replaces arg with null. The *Message entry points pass mask 2, so a plain string
      // still goes through String.format with one "null" argument: "a %s b" is logged as "a null
      // b", and "50%" fails to format and is kept unchanged after a warning.
      return formatMessage(format, (mask & 2) != 0 ? null : arg);
   }

   public static final void removeSink(LogSink sink) {
      Intrinsics.checkNotNullParameter(sink, "sink");
      // The note is logged while the sink is still registered; removing a sink that is not in the
      // set changes nothing but still logs the note.
      verboseModule(LogModules.getLoggerModule(), () -> removingSinkMessage(sink));
      sinks.remove(sink);
   }

   public static final Object removingSinkMessage(LogSink sink) {
      return "removeSink(): Removing sink (" + sink.getClass().getSimpleName() + ")";
   }

   /**
    * Replaces the whole set, and duplicates in sinkList collapse. The summary is logged after
    * addAll so that the new sinks can receive it; with an empty list, isLoggable fails and nothing
    * is logged.
    */
   public static final void setSinks(List sinkList) {
      Intrinsics.checkNotNullParameter(sinkList, "sinkList");
      sinks.clear();
      sinks.addAll(sinkList);
      verboseModule(LogModules.getLoggerModule(), () -> setupCompletedMessage());
   }

   public static final Object setupCompletedMessage() {
      AppLogger logger = INSTANCE;
      // Evaluated only when a sink resolves the message, so the count and names describe the sinks
      // at delivery time; with two sinks of classes A and B it reads "setup(): Log setup completed
      // (2 sinks: A, B)".
      return "setup(): Log setup completed (" + logger.getSinks().size() + " sinks: "
            + CollectionsKt.joinToString((Iterable) logger.getSinks(), ", ", "", "", -1, "...", sink -> sinkSimpleName((LogSink) sink))
            + ")";
   }

   /**
    * Maps a sink to its class's simple name for the setup summary; an anonymous sink class gives
    * an empty name.
    */
   public static final CharSequence sinkSimpleName(LogSink it) {
      Intrinsics.checkNotNullParameter(it, "it");
      String simpleName = it.getClass().getSimpleName();
      Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
      return simpleName;
   }

   /**
    * Same mask 13 as info, routed through logVerboseDefault.
    */
   public static final void verbose(Function0 message) {
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logVerboseDefault(logger, null, captureCallerDefault(logger, null, LogLevel.VERBOSE, 1, null), null, false, message, 13, null);
   }

   public static final void verboseModule(ModuleName moduleName, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logVerboseDefault(logger, moduleName, captureCallerDefault(logger, null, LogLevel.VERBOSE, 1, null), null, false, message, 12, null);
   }

   public static final void verboseFormat(String message, Object arg) {
      AppLogger logger = INSTANCE;
      logVerboseDefault(logger, null, captureCallerDefault(logger, null, LogLevel.VERBOSE, 1, null), null, false, formatMessage(message, arg), 13, null);
   }

   public static final void verboseArgs(String message, Object... args) {
      Intrinsics.checkNotNullParameter(args, "args");
      AppLogger logger = INSTANCE;
      logVerboseDefault(logger, null, captureCallerDefault(logger, null, LogLevel.VERBOSE, 1, null), null, false, formatMessageArgs(message, Arrays.copyOf(args, args.length)), 13, null);
   }

   // Bits of the mask select which arguments take their defaults.
   public static void logVerboseDefault(AppLogger logger, ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message, int mask, Object marker) {
      // Only this helper honours bit 2, which captures the caller afresh; no entry point here sets
      // it, since 13 and 12 both leave that bit clear.
      logger.logVerbose((mask & 1) != 0 ? defaultModule : moduleName,
            (mask & 2) != 0 ? captureCallerDefault(logger, null, LogLevel.VERBOSE, 1, null) : logInformation,
            (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? false : containsSensitiveInformation, message);
   }

   public static final void warn(Function0 message) {
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logWarnDefault(logger, null, captureCallerDefault(logger, null, LogLevel.WARN, 1, null), null, false, message, 13, null);
   }

   public static final void warnModule(ModuleName moduleName, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logWarnDefault(logger, moduleName, captureCallerDefault(logger, null, LogLevel.WARN, 1, null), null, false, message, 12, null);
   }

   public static final void debug(Function0 message) {
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logDebugDefault(logger, null, captureCallerDefault(logger, null, LogLevel.DEBUG, 1, null), null, false, message, 13, null);
   }

   public static final void warnModuleLazy(ModuleName moduleName, LazyMessage message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logWarnDefault(logger, moduleName, captureCallerDefault(logger, null, LogLevel.WARN, 1, null), null, false, message, 12, null);
   }

   /**
    * Mask 4 defaults only the throwable, so the module and the sensitivity flag both come from the
    * arguments; this is the only entry point that passes the flag through.
    */
   public static final void debugModule(ModuleName moduleName, boolean containsSensitiveInformation, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logDebugDefault(logger, moduleName, captureCallerDefault(logger, null, LogLevel.DEBUG, 1, null), null, containsSensitiveInformation, message, 4, null);
   }

   /**
    * Mask 8 keeps the module and the throwable and forces the flag to false; the format helpers
    * use this to report their own failures.
    */
   public static final void warnModuleThrowable(ModuleName moduleName, Throwable throwable, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logWarnDefault(logger, moduleName, captureCallerDefault(logger, null, LogLevel.WARN, 1, null), throwable, false, message, 8, null);
   }

   public static final void debugMessage(String message) {
      AppLogger logger = INSTANCE;
      logDebugDefault(logger, null, captureCallerDefault(logger, null, LogLevel.DEBUG, 1, null), null, false, formatMessageDefault(message, null, 2, null), 13, null);
   }

   public static final void warnMessage(String message) {
      AppLogger logger = INSTANCE;
      logWarnDefault(logger, null, captureCallerDefault(logger, null, LogLevel.WARN, 1, null), null, false, formatMessageDefault(message, null, 2, null), 13, null);
   }

   public static final void debugFormat(String message, Object arg) {
      AppLogger logger = INSTANCE;
      logDebugDefault(logger, null, captureCallerDefault(logger, null, LogLevel.DEBUG, 1, null), null, false, formatMessage(message, arg), 13, null);
   }

   public static final void warnFormat(String message, Object arg) {
      AppLogger logger = INSTANCE;
      logWarnDefault(logger, null, captureCallerDefault(logger, null, LogLevel.WARN, 1, null), null, false, formatMessage(message, arg), 13, null);
   }

   public static final void debugArgs(String message, Object... args) {
      Intrinsics.checkNotNullParameter(args, "args");
      AppLogger logger = INSTANCE;
      logDebugDefault(logger, null, captureCallerDefault(logger, null, LogLevel.DEBUG, 1, null), null, false, formatMessageArgs(message, Arrays.copyOf(args, args.length)), 13, null);
   }

   public static final void warnArgs(String message, Object... args) {
      Intrinsics.checkNotNullParameter(args, "args");
      AppLogger logger = INSTANCE;
      logWarnDefault(logger, null, captureCallerDefault(logger, null, LogLevel.WARN, 1, null), null, false, formatMessageArgs(message, Arrays.copyOf(args, args.length)), 13, null);
   }

   /**
    * Mask 9 keeps the throwable and uses defaultModule; the message text is empty.
    */
   public static final void debugThrowable(Throwable throwable) {
      AppLogger logger = INSTANCE;
      logDebugDefault(logger, null, captureCallerDefault(logger, null, LogLevel.DEBUG, 1, null), throwable, false, () -> emptyMessage(), 9, null);
   }

   public static final void warnThrowable(Throwable throwable, Function0 message) {
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logWarnDefault(logger, null, captureCallerDefault(logger, null, LogLevel.WARN, 1, null), throwable, false, message, 9, null);
   }

   public static final void debugWithThrowable(Throwable throwable, Function0 message) {
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logDebugDefault(logger, null, captureCallerDefault(logger, null, LogLevel.DEBUG, 1, null), throwable, false, message, 9, null);
   }

   /**
    * Mask 9 with a deferred one-argument format: default module, given throwable, not sensitive.
    */
   public static final void warnWithThrowable(Throwable throwable, String message, Object arg) {
      AppLogger logger = INSTANCE;
      logWarnDefault(logger, null, captureCallerDefault(logger, null, LogLevel.WARN, 1, null), throwable, false, formatMessage(message, arg), 9, null);
   }

   // Bits of the mask select which arguments take their defaults.
   public static void logDebugDefault(AppLogger logger, ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message, int mask, Object marker) {
      // Same mask bits as logInfoDefault; logInformation is passed through as given.
      logger.logDebug((mask & 1) != 0 ? defaultModule : moduleName, logInformation, (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? false : containsSensitiveInformation, message);
   }

   // Bits of the mask select which arguments take their defaults.
   public static void logWarnDefault(AppLogger logger, ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message, int mask, Object marker) {
      logger.logWarn((mask & 1) != 0 ? defaultModule : moduleName, logInformation, (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? false : containsSensitiveInformation, message);
   }

   /**
    * Empty text for throwable-only calls such as debugThrowable.
    */
   public static final Object emptyMessage() {
      return "";
   }

   public static final void error(Function0 message) {
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logErrorDefault(logger, null, captureCallerDefault(logger, null, LogLevel.ERROR, 1, null), null, false, message, 13, null);
   }

   public static final void errorModule(ModuleName moduleName, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logErrorDefault(logger, moduleName, captureCallerDefault(logger, null, LogLevel.ERROR, 1, null), null, false, message, 12, null);
   }

   public static final void errorModuleThrowable(ModuleName moduleName, Throwable throwable, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logErrorDefault(logger, moduleName, captureCallerDefault(logger, null, LogLevel.ERROR, 1, null), throwable, false, message, 8, null);
   }

   /**
    * Differs from errorModuleThrowable only in taking a LazyMessage, which is itself a Function0.
    */
   public static final void errorModuleLazy(ModuleName moduleName, Throwable throwable, LazyMessage message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logErrorDefault(logger, moduleName, captureCallerDefault(logger, null, LogLevel.ERROR, 1, null), throwable, false, message, 8, null);
   }

   public static final void errorMessage(String message) {
      AppLogger logger = INSTANCE;
      logErrorDefault(logger, null, captureCallerDefault(logger, null, LogLevel.ERROR, 1, null), null, false, formatMessageDefault(message, null, 2, null), 13, null);
   }

   public static final void errorFormat(String message, Object arg) {
      AppLogger logger = INSTANCE;
      logErrorDefault(logger, null, captureCallerDefault(logger, null, LogLevel.ERROR, 1, null), null, false, formatMessage(message, arg), 13, null);
   }

   public static final void errorArgs(String message, Object... args) {
      Intrinsics.checkNotNullParameter(args, "args");
      AppLogger logger = INSTANCE;
      logErrorDefault(logger, null, captureCallerDefault(logger, null, LogLevel.ERROR, 1, null), null, false, formatMessageArgs(message, Arrays.copyOf(args, args.length)), 13, null);
   }

   public static final void errorThrowable(Throwable throwable, Function0 message) {
      Intrinsics.checkNotNullParameter(message, "message");
      AppLogger logger = INSTANCE;
      logErrorDefault(logger, null, captureCallerDefault(logger, null, LogLevel.ERROR, 1, null), throwable, false, message, 9, null);
   }

   public static final void errorThrowableMessage(Throwable throwable, String message) {
      AppLogger logger = INSTANCE;
      // Mask 2 on formatMessageDefault and mask 9 here: the string goes through String.format with
      // a "null" argument, and the throwable is kept.
      logErrorDefault(logger, null, captureCallerDefault(logger, null, LogLevel.ERROR, 1, null), throwable, false, formatMessageDefault(message, null, 2, null), 9, null);
   }

   // Bits of the mask select which arguments take their defaults.
   public static void logErrorDefault(AppLogger logger, ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message, int mask, Object marker) {
      logger.logError((mask & 1) != 0 ? defaultModule : moduleName, logInformation, (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? false : containsSensitiveInformation, message);
   }

   // Finds the first stack frame outside the logger and the given class.
   public final LogInformation captureCaller(String classNameToIgnoreInStackTrace, LogLevel logLevel) {
      Intrinsics.checkNotNullParameter(classNameToIgnoreInStackTrace, "classNameToIgnoreInStackTrace");
      Intrinsics.checkNotNullParameter(logLevel, "logLevel");
      // The stack walk allocates a Throwable and scans frames, so it runs only when some sink
      // could receive the message.
      if (isLoggable()) {
         // The new Throwable's stack starts at this method, so the AppLogger frames above the
         // caller (captureCaller, captureCallerDefault and the public entry point) are passed over
         // before the caller is reached.
         StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();
         Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
         StackTraceElement caller = null;

         for (int index = 0; index < stackTrace.length; ++index) {
            StackTraceElement element = stackTrace[index];
            // Only exact class-name matches are skipped. Nested or anonymous classes such as
            // AppLogger$1 have other names and count as the caller.
            if (!Intrinsics.areEqual(element.getClassName(), classNameToIgnoreInStackTrace)
                  && !Intrinsics.areEqual(element.getClassName(), INSTANCE.getClass().getName())) {
               caller = element;
               break;
            }
         }

         if (caller == null) {
            // Reached only when every frame belongs to AppLogger or to the ignored class.
            throw new IllegalStateException("Only calls from L or " + classNameToIgnoreInStackTrace + " are not expected");
         } else {
            String className = caller.getClassName();
            Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
            // Keeps the text after the last dot: "com.example.Foo$Bar" becomes "Foo$Bar".
            String simpleClassName = (String) CollectionsKt.last(StringsKt.split(className, new String[]{"."}, false, 0));
            // May be negative when the frame carries no line information, as StackTraceElement
            // reports it.
            int lineNumber = caller.getLineNumber();
            // Read on the logging thread, before the message is handed to the executor.
            String threadName = Thread.currentThread().getName();
            String displayName;
            if (StringsKt.contains(simpleClassName, "$", false)) {
               // Drops purely numeric segments such as anonymous-class indices: "Foo$Bar$1"
               // becomes "Foo$Bar", and "AppLogger$1" becomes "AppLogger".
               displayName = SequencesKt.joinToString(SequencesKt.filter(CollectionsKt.asSequence(StringsKt.split(simpleClassName, new String[]{"$"}, false, 0)),
                     part -> isResolvable((String) part)), "$", "", "", -1, "...", null);
            } else {
               displayName = simpleClassName;
            }

            Intrinsics.checkNotNull(threadName);
            return new LogInformation(displayName, lineNumber, threadName);
         }
      } else {
         // Placeholder returned without a stack walk, with text naming the level and line -1; the
         // level methods check isLoggable again and drop it while logging stays off.
         String disabledMessage = "Logging of " + logLevel + " is disabled";
         String threadName = Thread.currentThread().getName();
         Intrinsics.checkNotNullExpressionValue(threadName, "getName(...)");
         return new LogInformation(disabledMessage, -1, threadName);
      }
   }

   /**
    * Built with toSet from the live set.
    */
   public final Set getSinks() {
      // Returns a new set on each call, so callers can count or iterate it without seeing later
      // changes.
      return CollectionsKt.toSet((Iterable) sinks);
   }

   public final void logInfo(ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(logInformation, "logInformation");
      Intrinsics.checkNotNullParameter(message, "message");
      LogLevel logLevel = LogLevel.INFO;
      if (isLoggable()) {
         // Copies the captured class name, line and thread into the message, and stores the
         // Function0 itself rather than its text.
         dispatch(new AppLogMessage(moduleName, logLevel, message, logInformation.getClassName(), logInformation.getLineNumber(), logInformation.getThreadName(), throwable, containsSensitiveInformation, 0L, 256, null));
      }
   }

   /**
    * Runs on the executor through LogMessageRunnable.run; each sink receives the same
    * AppLogMessage object, in the set's insertion order.
    */
   public final void deliver(AppLogMessage logMessage) {
      Intrinsics.checkNotNullParameter(logMessage, "logMessage");
      // Iterates a snapshot of the set, so sinks added or removed during delivery do not change
      // this loop. If one sink throws, its exception is printed and the sinks after it still get this message.
      for (LogSink sink : (Set<LogSink>) sinks) {
         try {
            sink.log(logMessage);
         } catch (Exception e) {
            // Catches Exception only; an Error thrown by a sink stops the loop and escapes to the
            // executor.
            e.printStackTrace();
         }
      }
   }

   /**
    * Turns a lazy message into text: a null result becomes "", and an Exception thrown by the
    * message code becomes "Log message invocation failed: " followed by that exception, so callers
    * get text, not an exception, in that case.
    */
   public final String resolveMessage(Function0 message) {
      Intrinsics.checkNotNullParameter(message, "<this>");

      String result;
      try {
         Object value = message.invoke();
         if (value != null) {
            result = value.toString();
         } else {
            result = null;
         }

         if (result == null) {
            result = "";
         }
      } catch (Exception e) {
         result = "Log message invocation failed: " + e;
      }

      return result;
   }

   /**
    * Identical to logInfo except for the level stored in the message.
    */
   public final void logVerbose(ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(logInformation, "logInformation");
      Intrinsics.checkNotNullParameter(message, "message");
      LogLevel logLevel = LogLevel.VERBOSE;
      if (isLoggable()) {
         dispatch(new AppLogMessage(moduleName, logLevel, message, logInformation.getClassName(), logInformation.getLineNumber(), logInformation.getThreadName(), throwable, containsSensitiveInformation, 0L, 256, null));
      }
   }

   public final void logWarn(ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(logInformation, "logInformation");
      Intrinsics.checkNotNullParameter(message, "message");
      LogLevel logLevel = LogLevel.WARN;
      if (isLoggable()) {
         dispatch(new AppLogMessage(moduleName, logLevel, message, logInformation.getClassName(), logInformation.getLineNumber(), logInformation.getThreadName(), throwable, containsSensitiveInformation, 0L, 256, null));
      }
   }

   public final void logDebug(ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(logInformation, "logInformation");
      Intrinsics.checkNotNullParameter(message, "message");
      LogLevel logLevel = LogLevel.DEBUG;
      if (isLoggable()) {
         dispatch(new AppLogMessage(moduleName, logLevel, message, logInformation.getClassName(), logInformation.getLineNumber(), logInformation.getThreadName(), throwable, containsSensitiveInformation, 0L, 256, null));
      }
   }

   public final void logError(ModuleName moduleName, LogInformation logInformation, Throwable throwable, boolean containsSensitiveInformation, Function0 message) {
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(logInformation, "logInformation");
      Intrinsics.checkNotNullParameter(message, "message");
      LogLevel logLevel = LogLevel.ERROR;
      if (isLoggable()) {
         dispatch(new AppLogMessage(moduleName, logLevel, message, logInformation.getClassName(), logInformation.getLineNumber(), logInformation.getThreadName(), throwable, containsSensitiveInformation, 0L, 256, null));
      }
   }
}
