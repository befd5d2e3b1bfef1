/*
 * Loads a table of per-region phone support details once, in the static initializer, from a JSON
 * asset opened through the application context. Each top-level key of that JSON object becomes one
 * PhoneSupport entry. Its details come from the key's optional "phoneSupport" object. If the asset
 * can't be opened, read, parsed or decoded, the error is logged and the table is left empty.
 * Lookups scan the list in order: isSupportedRegion matches region codes exactly, while
 * findDetails ignores case. Because loading runs at class initialization, the application context
 * must already be available the first time this class is touched.
 */
package unnamed;

import com.vw.remote.VWRemoteApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Manages phone support details for different regions from an assets file. The JSON file contains
 * phone numbers keyed by region.
 */
public final class PhoneSupportRegistry {

  public static final @NotNull PhoneSupportRegistry INSTANCE = new PhoneSupportRegistry();

  /**
   * Pairs a region key from the JSON with its details; details is null when that region's object
   * has no "phoneSupport" object.
   */
  public static final class PhoneSupport {
    public final @NotNull String regionCode;
    public final @Nullable PhoneSupportDetails details;

    public PhoneSupport(final @NotNull String regionCode, final @Nullable PhoneSupportDetails details) {
      Intrinsics.checkNotNullParameter(regionCode, "regionCode");

      this.regionCode = regionCode;
      this.details = details;
    }

    public final @Nullable PhoneSupportDetails getDetails() {
      return this.details;
    }

    public final @NotNull String getRegionCode() {
      return this.regionCode;
    }

    @Override
    public boolean equals(final @Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof PhoneSupport)) return false;

      final PhoneSupport that = (PhoneSupport)o;
      if (!Intrinsics.areEqual(this.regionCode, that.regionCode)) return false;
      if (!Intrinsics.areEqual(this.details, that.details)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = this.regionCode.hashCode();
      // A null details value contributes 0, so two entries that equals treats as equal, including
      // both-null details, hash the same.
      result = result * 31 + (this.details == null ? 0 : this.details.hashCode());

      return result;
    }

    @Override
    public String toString() {
      return "PhoneSupport(regionCode=" + this.regionCode + ", details=" + this.details + ')';
    }
  }

  /**
   * Decoded contact data for one region; when decoding, a missing "isFree" becomes false and
   * missing numbers become empty strings, so only the flag and strings are ever stored.
   */
  public static final class PhoneSupportDetails {
    public final boolean isFree;
    public final @NotNull String phoneNumber;
    public final @NotNull String alternativePhoneNumber;

    public PhoneSupportDetails(final boolean isFree, final @NotNull String phoneNumber,
        final @NotNull String alternativePhoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      Intrinsics.checkNotNullParameter(alternativePhoneNumber, "alternativePhoneNumber");

      this.isFree = isFree;
      this.phoneNumber = phoneNumber;
      this.alternativePhoneNumber = alternativePhoneNumber;
    }

    public final boolean getIsFree() {
      return this.isFree;
    }

    public final @NotNull String getPhoneNumber() {
      return this.phoneNumber;
    }

    public final @NotNull String getAlternativePhoneNumber() {
      return this.alternativePhoneNumber;
    }

    /**
     * Returns the same flag as getIsFree.
     */
    public final boolean isFreeSupport() {
      return this.isFree;
    }

    @Override
    public boolean equals(final @Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof PhoneSupportDetails)) return false;

      final PhoneSupportDetails that = (PhoneSupportDetails)o;
      if (this.isFree != that.isFree) return false;
      if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;
      if (!Intrinsics.areEqual(this.alternativePhoneNumber, that.alternativePhoneNumber)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = Boolean.hashCode(this.isFree);
      result = result * 31 + this.phoneNumber.hashCode();
      result = result * 31 + this.alternativePhoneNumber.hashCode();

      return result;
    }

    @Override
    public String toString() {
      return "PhoneSupportDetails(isFree=" + this.isFree + ", phoneNumber=" + this.phoneNumber
          + ", alternativePhoneNumber=" + this.alternativePhoneNumber + ')';
    }
  }

  /**
   * Assigned exactly once by the static block: the decoded list on success, otherwise an empty
   * list.
   */
  public static final @NotNull List<PhoneSupport> supportDetails;
  public static final int version = 8;

  /**
   * Loads phone support information from the assets file.
   */
  static {
    List<PhoneSupport> details;
    JSONObject json;

    try {
      final InputStream input = VWRemoteApplication.Companion.appContext().getAssets().open("assets/support_details.json");
      Intrinsics.checkNotNullExpressionValue(input, "open(...)");
      final InputStreamReader inputStreamReader = new InputStreamReader(input, Charsets.UTF_8);
      final BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
      // The reader is closed on both paths; on failure any close error is attached to the original
      // throwable, which is rethrown and then logged by the outer catch as an open failure, even
      // when reading rather than opening failed.
      try {
        final String json2 = TextStreamsKt.readText(reader);
        try {
          // A parse failure is logged with the whole file content and leaves json null, which
          // later yields an empty table.
          json = new JSONObject(json2);
        } catch (final Exception e) {
          AppLogger.errorThrowable(e, () -> PhoneSupportRegistry.invalidJsonMessage(json2));
          json = null;
        }
      } catch (final Throwable t) {
        CloseableKt.closeFinally(reader, t);
        throw t;
      }
      CloseableKt.closeFinally(reader, null);
    } catch (final Exception e) {
      AppLogger.errorThrowable(e, () -> PhoneSupportRegistry.openFailureMessage());
      json = null;
    }
    if (json != null) {
      try {
        // Decoding is all-or-nothing: if any key's value is not a JSON object, getJSONObject
        // throws and the whole list is discarded in favor of an empty one, not just that entry.
        final List result = new ArrayList();
        // Iterate through all region keys in the JSON file
        final Iterator<String> iterator = json.keys();
        Intrinsics.checkNotNullExpressionValue(iterator, "keys(...)");
        while (iterator.hasNext()) {
          final String key = iterator.next();
          final JSONObject regions = json.getJSONObject(key);
          final JSONObject phoneSupport = regions.optJSONObject("phoneSupport");
          PhoneSupportDetails supportDetails = null;
          if (phoneSupport != null) {
            // A null result here (flag absent or unreadable) is turned into false when the details
            // object is built below.
            final Boolean bool = JsonUtils.getOptionalBoolean(phoneSupport, "isFree");
            final Boolean isFree = bool;
            String phoneNumber = JsonUtils.getOptionalString(phoneSupport, "phoneNumber");
            if (phoneNumber == null) {
              phoneNumber = "";
            }
            String alternativeNumber = "";
            final String s = JsonUtils.getOptionalString(phoneSupport, "alternativePhoneNumber");
            if (s != null) {
              alternativeNumber = s;
            }
            supportDetails = new PhoneSupportDetails(isFree != null ? isFree.booleanValue() : false, phoneNumber,
                alternativeNumber);
          }
          // Entries are added even when supportDetails is null, so a region listed without phone
          // data still counts for isSupportedRegion.
          result.add(new PhoneSupport(key, supportDetails));
        }
        details = result;
      } catch (final Exception e) {
        AppLogger.errorThrowable(e, () -> PhoneSupportRegistry.decodeFailureMessage());
        details = null;
      }
      if (details != null) {
        supportDetails = details;
      } else {
        supportDetails = CollectionsKt.emptyList();
      }
    } else {
      supportDetails = CollectionsKt.emptyList();
    };
  }

  /**
   * Supplies the log text used when the asset could not be opened or read.
   */
  public static final Object openFailureMessage() {
    return "init(): Failed to open assets/support_details.json from assets.";
  }

  /**
   * Supplies the log text used when the parsed JSON could not be turned into entries.
   */
  public static final Object decodeFailureMessage() {
    return "init(): Failed to decode assets/support_details.json.";
  }

  /**
   * Builds the log text for a parse failure; it embeds the entire raw file content.
   */
  public static final Object invalidJsonMessage(final String str) {
    return "init(): Content " + str + " is no valid json array.";
  }

  /**
   * Case-sensitive membership test over the loaded list; for example, with a key "DE" loaded, "DE"
   * returns true and "de" returns false. A region whose details are null still returns true.
   */
  public final boolean isSupportedRegion(final String regionCode) {
    Intrinsics.checkNotNullParameter(regionCode, "regionCode");

    final List<PhoneSupport> list = supportDetails;
    if (list != null && !list.isEmpty()) {
      for (final Object element : list) {
        if (Intrinsics.areEqual(((PhoneSupport)element).getRegionCode(), regionCode)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Case-insensitive lookup returning the first matching entry's details. Null means either no
   * region matched or the region has no phone data; isSupportedRegion tells these apart only for
   * exact-case codes. For example, with key "DE" loaded, findDetails("de") finds it although
   * isSupportedRegion("de") is false.
   */
  public final @Nullable PhoneSupportDetails findDetails(final @NotNull String regionCode) {
    Intrinsics.checkNotNullParameter(regionCode, "regionCode");
    final Iterator<PhoneSupport> iterator = PhoneSupportRegistry.supportDetails.iterator();
    PhoneSupport phoneSupport = null;
    while (iterator.hasNext()) {
      final PhoneSupport element = iterator.next();
      if (StringsKt.equals(((PhoneSupport)element).getRegionCode(), regionCode, true)) {
        phoneSupport = element;
        break;
      }
    }
    return phoneSupport != null ? phoneSupport.getDetails() : null;
  }
}
