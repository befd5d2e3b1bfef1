/*
 * Routes Failure and SdkError values to AppLogger at warn, error or debug level. Each public entry
 * point null-checks its arguments and wraps the caller's supplier in a lambda that appends the
 * error's text. All entry points except debugFailureInModule then pass through a *WithDefaults
 * method, whose bit mask can swap in the default module and clear the flag. logFailure and
 * logSdkError check AppLogger.isLoggable(), convert the error with throwableFrom, and hand the
 * result to logThrowable, which captures caller info and dispatches on the level. throwableFrom
 * unwraps nested errors recursively, using KeychainErrorMapper for keychain results and reflection
 * for any other object.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import technology.cariad.cat.utility.result.Failure;

/**
 * Static helpers that log a Failure or SdkError at a fixed level. Each one turns the error into a
 * Throwable first. Messages are built lazily through Function0 suppliers.
 */
public abstract class LoggerExtensionsKt {

   /**
    * Module name "Utility". throwableFrom logs its own extraction failures under it, and
    * getUtilityModule returns it.
    */
   public static final AppLogger.ModuleName utilityModule = new AppLogger.ModuleName("Utility");

   /**
    * Mask 8 keeps the caller's module and forces the flag to false. The text is the supplier's
    * result followed by " - " and the failure, or by a line separator and getDescription() when
    * the failure's error is a KeychainResult.
    */
   public static final void warnFailureInModule(AppLogger logger, AppLogger.ModuleName moduleName, Failure failure, Function0 message) {
      Intrinsics.checkNotNullParameter(logger, "<this>");
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(failure, "failure");
      Intrinsics.checkNotNullParameter(message, "message");
      logFailureWithDefaults(logger, LogLevel.WARN, moduleName, failure, false, () -> {
         return describeFailureDetail(failure, message);
      }, 8, null);
   }

   /**
    * Mask 10 is 2|8. It swaps the null module for AppLogger.getDefaultModule() and forces the flag
    * to false.
    */
   public static final void warnSdkError(AppLogger logger, SdkError sdkError, Function0 message) {
      // A null argument throws here before anything reaches the logger; "<this>" is the name
      // reported for the logger receiver.
      Intrinsics.checkNotNullParameter(logger, "<this>");
      Intrinsics.checkNotNullParameter(sdkError, "sdkError");
      Intrinsics.checkNotNullParameter(message, "message");
      logSdkErrorWithDefaults(logger, LogLevel.WARN, null, sdkError, false, () -> {
         return describeSdkError(sdkError, message);
      }, 10, null);
   }

   /**
    * Uses the same mask-10 defaults as warnSdkError, but builds its description from the Failure
    * rather than from a bare SdkError.
    */
   public static final void warnFailure(AppLogger logger, Failure failure, Function0 message) {
      Intrinsics.checkNotNullParameter(logger, "<this>");
      Intrinsics.checkNotNullParameter(failure, "failure");
      Intrinsics.checkNotNullParameter(message, "message");
      logFailureWithDefaults(logger, LogLevel.WARN, null, failure, false, () -> {
         return describeFailure(failure, message);
      }, 10, null);
   }

   /**
    * The supplier is invoked once per call, so it runs only when the wrapping lambda is evaluated.
    * Example: a supplier returning "Load failed" with a non-keychain error gives "Load failed - "
    * followed by the error's toString(); with a KeychainResult it gives "Load failed", a line
    * separator, then that result's getDescription().
    */
   public static final Object describeSdkError(SdkError sdkError, Function0 message) {
      String description;
      if(sdkError instanceof Keychain.KeychainResult) {
         description = message.invoke() + System.lineSeparator() + ((Keychain.KeychainResult)sdkError).getDescription();
      } else {
         description = message.invoke() + " - " + sdkError;
      }

      return description;
   }

   /**
    * Builds the same text as describeSdkError; warnSdkErrorInModule uses it.
    */
   public static final Object describeSdkErrorDetail(SdkError sdkError, Function0 message) {
      String description;
      if(sdkError instanceof Keychain.KeychainResult) {
         description = message.invoke() + System.lineSeparator() + ((Keychain.KeychainResult)sdkError).getDescription();
      } else {
         description = message.invoke() + " - " + sdkError;
      }

      return description;
   }

   /**
    * The type test looks at failure.getError(), but the non-keychain branch appends the whole
    * Failure's string form, not just its error.
    */
   public static final Object describeFailure(Failure failure, Function0 message) {
      String description;
      if(failure.getError() instanceof Keychain.KeychainResult) {
         description = message.invoke() + System.lineSeparator() + ((Keychain.KeychainResult)failure.getError()).getDescription();
      } else {
         description = message.invoke() + " - " + failure;
      }

      return description;
   }

   /**
    * Builds the same text as describeFailure; warnFailureInModule uses it.
    */
   public static final Object describeFailureDetail(Failure failure, Function0 message) {
      String description;
      if(failure.getError() instanceof Keychain.KeychainResult) {
         description = message.invoke() + System.lineSeparator() + ((Keychain.KeychainResult)failure.getError()).getDescription();
      } else {
         description = message.invoke() + " - " + failure;
      }

      return description;
   }

   /**
    * Calls logFailure directly, so no mask defaults apply and the caller's flag reaches the logger
    * unchanged.
    */
   public static final void debugFailureInModule(AppLogger logger, AppLogger.ModuleName moduleName, Failure failure, boolean flag, Function0 message) {
      Intrinsics.checkNotNullParameter(logger, "<this>");
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(failure, "failure");
      Intrinsics.checkNotNullParameter(message, "message");
      logFailure(logger, LogLevel.DEBUG, moduleName, failure, flag, () -> {
         return describeFailureForDebug(failure, message);
      });
   }

   /**
    * Builds the same text as describeFailure; debugFailureInModule uses it.
    */
   public static final Object describeFailureForDebug(Failure failure, Function0 message) {
      String description;
      if(failure.getError() instanceof Keychain.KeychainResult) {
         description = message.invoke() + System.lineSeparator() + ((Keychain.KeychainResult)failure.getError()).getDescription();
      } else {
         description = message.invoke() + " - " + failure;
      }

      return description;
   }

   /**
    * Error-level counterpart of warnFailureInModule. Mask 8 keeps the given module and forces the
    * flag to false.
    */
   public static final void errorFailureInModule(AppLogger logger, AppLogger.ModuleName moduleName, Failure failure, Function0 message) {
      Intrinsics.checkNotNullParameter(logger, "<this>");
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(failure, "failure");
      Intrinsics.checkNotNullParameter(message, "message");
      logFailureWithDefaults(logger, LogLevel.ERROR, moduleName, failure, false, () -> {
         return describeFailureForErrorLog(failure, message);
      }, 8, null);
   }

   /**
    * Error-level counterpart of warnSdkError. Mask 10 replaces the null module with the default
    * and forces the flag to false.
    */
   public static final void errorSdkError(AppLogger logger, SdkError sdkError, Function0 message) {
      Intrinsics.checkNotNullParameter(logger, "<this>");
      Intrinsics.checkNotNullParameter(sdkError, "sdkError");
      Intrinsics.checkNotNullParameter(message, "message");
      logSdkErrorWithDefaults(logger, LogLevel.ERROR, null, sdkError, false, () -> {
         return describeSdkErrorForError(sdkError, message);
      }, 10, null);
   }

   /**
    * Error-level counterpart of warnFailure, with the same mask-10 defaults.
    */
   public static final void errorFailure(AppLogger logger, Failure failure, Function0 message) {
      Intrinsics.checkNotNullParameter(logger, "<this>");
      Intrinsics.checkNotNullParameter(failure, "failure");
      Intrinsics.checkNotNullParameter(message, "message");
      logFailureWithDefaults(logger, LogLevel.ERROR, null, failure, false, () -> {
         return describeFailureForError(failure, message);
      }, 10, null);
   }

   /**
    * Builds the same text as describeSdkError, for errorSdkError.
    */
   public static final Object describeSdkErrorForError(SdkError sdkError, Function0 message) {
      String description;
      if(sdkError instanceof Keychain.KeychainResult) {
         description = message.invoke() + System.lineSeparator() + ((Keychain.KeychainResult)sdkError).getDescription();
      } else {
         description = message.invoke() + " - " + sdkError;
      }

      return description;
   }

   /**
    * Builds the same text as describeFailure, for errorFailure.
    */
   public static final Object describeFailureForError(Failure failure, Function0 message) {
      String description;
      if(failure.getError() instanceof Keychain.KeychainResult) {
         description = message.invoke() + System.lineSeparator() + ((Keychain.KeychainResult)failure.getError()).getDescription();
      } else {
         description = message.invoke() + " - " + failure;
      }

      return description;
   }

   /**
    * Builds the same text as describeFailure, for errorFailureInModule.
    */
   public static final Object describeFailureForErrorLog(Failure failure, Function0 message) {
      String description;
      if(failure.getError() instanceof Keychain.KeychainResult) {
         description = message.invoke() + System.lineSeparator() + ((Keychain.KeychainResult)failure.getError()).getDescription();
      } else {
         description = message.invoke() + " - " + failure;
      }

      return description;
   }

   public static final AppLogger.ModuleName getUtilityModule() {
      return utilityModule;
   }

   /**
    * When AppLogger.isLoggable() is false, conversion is skipped entirely, so the reflection in
    * throwableFrom only runs when logging is on.
    */
   public static final void logSdkError(AppLogger logger, LogLevel logLevel, AppLogger.ModuleName moduleName, SdkError sdkError, boolean flag, Function0 message) {
      if(AppLogger.isLoggable()) {
         logThrowable(logger, logLevel, moduleName, throwableFrom(sdkError), flag, message);
      }

   }

   /**
    * The throwable may be null when throwableFrom found nothing. Flag and supplier are handed to
    * the chosen AppLogger method unchanged.
    */
   public static final void logThrowable(AppLogger logger, LogLevel logLevel, AppLogger.ModuleName moduleName, Throwable throwable, boolean flag, Function0 message) {
      // Caller info is captured before dispatch, passing this class's name and the level to
      // captureCaller.
      AppLogger.LogInformation callerInfo = logger.captureCaller(LoggerExtensionsKt.class.getName(), logLevel);
      switch(logLevel) {
      case VERBOSE:
         logger.logVerbose(moduleName, callerInfo, throwable, flag, message);
         return;
      case DEBUG:
         logger.logDebug(moduleName, callerInfo, throwable, flag, message);
         return;
      case INFO:
         logger.logInfo(moduleName, callerInfo, throwable, flag, message);
         return;
      case WARN:
         logger.logWarn(moduleName, callerInfo, throwable, flag, message);
         return;
      case ERROR:
         logger.logError(moduleName, callerInfo, throwable, flag, message);
         return;
      // Any LogLevel value outside the five listed cases ends in NoWhenBranchMatchedException.
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Same gate as logSdkError: throwableFrom runs only when AppLogger.isLoggable() is true.
    */
   public static final void logFailure(AppLogger logger, LogLevel logLevel, AppLogger.ModuleName moduleName, Failure failure, boolean flag, Function0 message) {
      if(AppLogger.isLoggable()) {
         logThrowable(logger, logLevel, moduleName, throwableFrom(failure), flag, message);
      }

   }

   /**
    * Bit 2 replaces the module with AppLogger.getDefaultModule(), and bit 8 forces the flag to
    * false; other bits and marker are ignored. Example: mask 8 keeps a passed module and clears
    * the flag.
    */
   public static void logSdkErrorWithDefaults(AppLogger logger, LogLevel logLevel, AppLogger.ModuleName moduleName, SdkError sdkError, boolean flag, Function0 message, int mask, Object marker) {
      if((mask & 2) != 0) {
         moduleName = AppLogger.getDefaultModule();
      }

      if((mask & 8) != 0) {
         flag = false;
      }

      logSdkError(logger, logLevel, moduleName, sdkError, flag, message);
   }

   /**
    * Same mask handling as logSdkErrorWithDefaults, ending in logFailure instead.
    */
   public static void logFailureWithDefaults(AppLogger logger, LogLevel logLevel, AppLogger.ModuleName moduleName, Failure failure, boolean flag, Function0 message, int mask, Object marker) {
      if((mask & 2) != 0) {
         moduleName = AppLogger.getDefaultModule();
      }

      if((mask & 8) != 0) {
         flag = false;
      }

      logFailure(logger, logLevel, moduleName, failure, flag, message);
   }

   /**
    * Null input returns null. The checks run in order: a Failure is unwrapped through getError()
    * recursively, a Throwable is returned as is, and a KeychainResult goes to KeychainErrorMapper.
    * Any other object is searched by reflection.
    */
   public static final Throwable throwableFrom(Object source) {
      Throwable result = null;
      if(source != null) {
         if(source instanceof Failure) {
            result = throwableFrom(((Failure)source).getError());
         } else if(source instanceof Throwable) {
            result = (Throwable)source;
         } else if(source instanceof Keychain.KeychainResult) {
            Keychain.KeychainResult keychainError = (Keychain.KeychainResult)source;
            result = KeychainErrorMapper.throwableOf(keychainError);
            // When the mapper yields no throwable, its SdkError form is converted recursively
            // instead.
            if(result == null) {
               result = throwableFrom(KeychainErrorMapper.sdkErrorOf(keychainError));
            }
         } else {
            try {
               // Look for the first no-argument method that returns an error or a throwable
               Iterator methods = ArrayIteratorKt.iterator(source.getClass().getDeclaredMethods());
               Throwable foundThrowable;
               SdkError foundSdkError;
               while(true) {
                  if(!methods.hasNext()) {
                     foundSdkError = null;
                     foundThrowable = null;
                     break;
                  }

                  Method method = (Method)methods.next();
                  Class[] parameterTypes = method.getParameterTypes();
                  Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                  // Only methods that take no arguments can be invoked here.
                  if(parameterTypes.length != 0) {
                     continue;
                  }

                  // A KeychainResult return type is invoked. A non-null value yields both a mapped
                  // throwable and a mapped SdkError and ends the search. A null value falls to the
                  // shared tail below, which also ends the search with nothing found.
                  if(Keychain.KeychainResult.class.isAssignableFrom(method.getReturnType())) {
                     Keychain.KeychainResult keychainError = (Keychain.KeychainResult)method.invoke(source);
                     if(keychainError != null) {
                        foundThrowable = KeychainErrorMapper.throwableOf(keychainError);
                     } else {
                        foundThrowable = null;
                     }

                     if(keychainError != null) {
                        foundSdkError = KeychainErrorMapper.sdkErrorOf(keychainError);
                        break;
                     }
                  } else {
                     // The first SdkError-returning method ends the search; it is converted after
                     // the loop.
                     if(SdkError.class.isAssignableFrom(method.getReturnType())) {
                        foundSdkError = (SdkError)method.invoke(source);
                        foundThrowable = null;
                        break;
                     }

                     // Methods whose return type is none of the three kinds are skipped.
                     if(!Throwable.class.isAssignableFrom(method.getReturnType())) {
                        continue;
                     }

                     // The first Throwable-returning method ends the search even if it returns
                     // null. The tail below clears any SdkError.
                     foundThrowable = (Throwable)method.invoke(source);
                  }

                  foundSdkError = null;
                  break;
               }

               // A found throwable is returned directly. Otherwise a found SdkError is converted
               // recursively, and failing that result, still null, is returned.
               if(foundThrowable == null) {
                  if(foundSdkError != null) {
                     // Avoid endless recursion when the object returns itself
                     if(Intrinsics.areEqual(foundSdkError, source)) {
                        foundSdkError = null;
                     }

                     if(foundSdkError != null) {
                        return throwableFrom(foundSdkError);
                     }
                  }

                  return result;
               }

               return foundThrowable;
            } catch (Exception exception) {
               AppLogger.warnModuleThrowable(utilityModule, (Throwable)exception, () -> {
                  return throwableFromMessage(source);
               });
            }
         }
      }

      return result;
   }

   /**
    * Warning text that embeds the source's toString().
    */
   public static final Object throwableFromMessage(Object source) {
      return "throwableFrom(): Failed to extract throwable from " + source + ".";
   }

   /**
    * Mask 8 keeps the given module and clears the flag. The text comes from
    * describeSdkErrorDetail.
    */
   public static final void warnSdkErrorInModule(AppLogger logger, AppLogger.ModuleName moduleName, SdkError sdkError, Function0 message) {
      Intrinsics.checkNotNullParameter(logger, "<this>");
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      Intrinsics.checkNotNullParameter(sdkError, "sdkError");
      Intrinsics.checkNotNullParameter(message, "message");
      logSdkErrorWithDefaults(logger, LogLevel.WARN, moduleName, sdkError, false, () -> {
         return describeSdkErrorDetail(sdkError, message);
      }, 8, null);
   }

}
