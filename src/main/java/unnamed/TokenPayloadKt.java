/*
 * Reads identity and vehicle claims from a token payload. A raw token or a bearer header string is
 * parsed into a TokenPayload first. Each getter looks up one string claim ("sub", "vbnd", "vctr"
 * or "vin") and returns Success with its value or Failure with a "'claim' not found in token."
 * message. A JSONException during the lookup is logged under module "mbbauth" with a message from
 * the matching error helper and then handled as a missing claim. hasRequiredClaims combines all
 * four getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

public abstract class TokenPayloadKt {
    public static final String userIdError(final TokenPayload tokenPayload) {
        // The helpers put the whole claims object's string form into the log text, so each log
        // line shows what the payload held.
        return "userId: Unable to get userID from payload " + tokenPayload.getClaims() + ".";
    }

    public static final String vehicleBrandError(final TokenPayload tokenPayload) {
        return "vehicleBrand: Unable to get brand from payload " + tokenPayload.getClaims() + ".";
    }

    public static final String vehicleCountryError(final TokenPayload tokenPayload) {
        return "vehicleCountry: Unable to get country from payload " + tokenPayload.getClaims() + ".";
    }

    public static final String vehicleVinError(final TokenPayload tokenPayload) {
        return "vehicleVin: Unable to get vin from payload " + tokenPayload.getClaims() + ".";
    }

    public static final TokenPayload toPayload(RawToken rawToken) {
        Intrinsics.checkNotNullParameter(rawToken, "<this>");
        return TokenPayload.Companion.parse(rawToken.getValue());
    }

    public static final TokenPayload bearerToPayload(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // replace removes every occurrence of "Bearer ", not only a leading one, so "Bearer abc"
        // parses as "abc".
        return TokenPayload.Companion.parse(str.replace("Bearer ", ""));
    }

    public static final Result getSub(TokenPayload tokenPayload) {
        String optionalString;
        Intrinsics.checkNotNullParameter(tokenPayload, "<this>");
        try {
            // A null from this lookup ends in the same Failure as a blank value or a JSON error.
            optionalString = JsonUtils.getOptionalString(tokenPayload.getClaims(), "sub");
        } catch (JSONException e) {
            // The message is passed as a lambda and is built from the same payload whose lookup
            // failed.
            AppLogger.errorModuleThrowable(new AppLogger.ModuleName("mbbauth"), e, () -> userIdError(tokenPayload));
            optionalString = null;
        }
        // a blank claim counts as missing
        if (optionalString != null && kotlin.text.StringsKt.isBlank(optionalString)) {
            optionalString = null;
        }
        // For example, a payload with "sub": "  " is trimmed to null by the blank check and yields
        // Failure, while "sub": "u1" yields Success("u1").
        return optionalString != null ? new Success(optionalString) : new Failure(new ErrorWrapper.Message(ContextUtilsKt.messageContext(ScopeContext.DEFAULT, "'sub' not found in token.")));
    }

    public static final Result getVehicleBrand(TokenPayload tokenPayload) {
        String optionalString;
        Intrinsics.checkNotNullParameter(tokenPayload, "<this>");
        try {
            optionalString = JsonUtils.getOptionalString(tokenPayload.getClaims(), "vbnd");
        } catch (JSONException e) {
            AppLogger.errorModuleThrowable(new AppLogger.ModuleName("mbbauth"), e, () -> vehicleBrandError(tokenPayload));
            optionalString = null;
        }
        if (optionalString != null && kotlin.text.StringsKt.isBlank(optionalString)) {
            optionalString = null;
        }
        // The brand, country and vin getters repeat the sub pattern and differ only in the claim
        // key, the error helper and the failure text.
        return optionalString != null ? new Success(optionalString) : new Failure(new ErrorWrapper.Message(ContextUtilsKt.messageContext(ScopeContext.DEFAULT, "'vbnd' not found in token.")));
    }

    public static final Result getVehicleCountry(TokenPayload tokenPayload) {
        String optionalString;
        Intrinsics.checkNotNullParameter(tokenPayload, "<this>");
        try {
            optionalString = JsonUtils.getOptionalString(tokenPayload.getClaims(), "vctr");
        } catch (JSONException e) {
            AppLogger.errorModuleThrowable(new AppLogger.ModuleName("mbbauth"), e, () -> vehicleCountryError(tokenPayload));
            optionalString = null;
        }
        if (optionalString != null && kotlin.text.StringsKt.isBlank(optionalString)) {
            optionalString = null;
        }
        return optionalString != null ? new Success(optionalString) : new Failure(new ErrorWrapper.Message(ContextUtilsKt.messageContext(ScopeContext.DEFAULT, "'vctr' not found in token.")));
    }

    public static final Result getVin(final TokenPayload tokenPayload) {
        String optionalString;
        Intrinsics.checkNotNullParameter(tokenPayload, "<this>");
        try {
            optionalString = JsonUtils.getOptionalString(tokenPayload.getClaims(), "vin");
        } catch (JSONException e) {
            AppLogger.errorModuleThrowable(new AppLogger.ModuleName("mbbauth"), e, () -> vehicleVinError(tokenPayload));
            optionalString = null;
        }
        if (optionalString != null && kotlin.text.StringsKt.isBlank(optionalString)) {
            optionalString = null;
        }
        return optionalString != null ? new Success(optionalString) : new Failure(new ErrorWrapper.Message(ContextUtilsKt.messageContext(ScopeContext.DEFAULT, "'vin' not found in token.")));
    }

    public static final boolean hasRequiredClaims(TokenPayload tokenPayload) {
        Intrinsics.checkNotNullParameter(tokenPayload, "<this>");
        // The && chain stops at the first Failure, in the order brand, country, vin, sub. Each
        // getter parses the claims again, and any JSON error is logged once for every call made.
        return getVehicleBrand(tokenPayload) instanceof Success && getVehicleCountry(tokenPayload) instanceof Success && getVin(tokenPayload) instanceof Success && getSub(tokenPayload) instanceof Success;
    }
}
