/*
 * Reads the installed package's version code and version name through the application context, and
 * builds a user-agent string from them. getPackageInfo is the one source of package data, and
 * every getter calls it again, so buildUserAgent does several package-manager lookups. A version
 * name such as "3.1 (rc1)" is split into the base version "3.1" and the build name "rc1". If the
 * lookup fails, the error is logged and the getters return 0 or an empty string.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.vw.remote.VWRemoteApplication;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppVersion {
   public static final AppVersion INSTANCE = new AppVersion();

   public final long getVersionCode() {
      // From API 28 the long version code comes from getLongVersionCode. Older releases only offer
      // the int versionCode field, which is widened to long here.
      if (Build.VERSION.SDK_INT >= 28) {
         PackageInfo info = this.getPackageInfo();
         return info != null ? info.getLongVersionCode() : 0L;
      } else {
         PackageInfo info = this.getPackageInfo();
         return info != null ? (long)info.versionCode : 0L;
      }
   }

   public final String getVersionName() {
      PackageInfo info = this.getPackageInfo();
      String versionName;
      return info != null && (versionName = info.versionName) != null ? versionName : "";
   }

   // Version name up to the first '(', trimmed.
   public final String getBaseVersion() {
      String version = this.getVersionName();
      int length = version.length();

      for (int index = 0; index < length; index++) {
         // Each character is compared as a one-character string against "(". A name with no "(" is
         // kept whole, so "2.0(17)" becomes "2.0" while "2.0" stays "2.0".
         if (Intrinsics.areEqual(String.valueOf(version.charAt(index)), "(")) {
            version = version.substring(0, index);
            Intrinsics.checkNotNullExpressionValue(version, "substring(...)");
            break;
         }
      }

      return StringsKt.trim(version).toString();
   }

   // Text between the parentheses of the version name, trimmed.
   public final String getBuildName() {
      // Splitting on both brackets puts the text inside the first pair at index 1. "1.4 (rc2)"
      // gives ["1.4 ", "rc2", ""] and so "rc2". A name with no brackets gives a single part and so
      // "".
      List parts = StringsKt.split(this.getVersionName(), new char[]{'(', ')'}, false, 0);
      return StringsKt.trim((String)(1 < parts.size() ? parts.get(1) : "")).toString();
   }

   public final String buildUserAgent() {
      String userAgent;
      // The Store flavor leaves its name out of the product token. Any other flavor adds "-" plus
      // its enum name. With base "3.1", code 42 and build "rc1", the result ends in "/3.1 (Build
      // 42.rc1) Android/" followed by the OS release.
      switch(AppBuildInfo.INSTANCE.getFlavor()) {
      case Store:
         userAgent = "RemoteParkAssist-Android/" + this.getBaseVersion() + " (Build " + this.getVersionCode() + '.' + this.getBuildName() + ") Android/" + Build.VERSION.RELEASE;
         break;
      default:
         userAgent = "RemoteParkAssist-Android-" + AppBuildInfo.INSTANCE.getFlavor().name() + '/' + this.getBaseVersion() + " (Build " + this.getVersionCode() + '.' + this.getBuildName() + ") Android/" + Build.VERSION.RELEASE;
      }

      return userAgent;
   }

   public static final Object packageInfoErrorMessage() {
      return "packageInfo: The package info could not be retrieved!";
   }

   public final PackageInfo getPackageInfo() {
      PackageInfo packageInfo;
      try {
         VWRemoteApplication.Companion application = VWRemoteApplication.Companion;
         packageInfo = application.appContext().getPackageManager().getPackageInfo(application.appContext().getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
         // The message is passed as a lambda to the logger. Returning null sends every getter to
         // its fallback value.
         AppLogger.errorThrowable(e, () -> packageInfoErrorMessage());
         packageInfo = null;
      }

      return packageInfo;
   }
}
