/*
 * Holds OpenID Connect provider metadata as public final fields. It is built either from values
 * already in hand or directly from a JSON object keyed by the standard discovery names, and
 * localTimeDelay is always passed in by the caller. The JSON constructor turns endpoint strings
 * into Android Uri values with Uri.parse, reads the other keys through JsonUtils and JsonLists
 * helpers, and makes a new list from each one with Kotlin's toList. It then applies the same ten
 * null checks as the value constructor, so those ten fields are non-null after either constructor
 * while every other field may be null. The getters and supportsS256CodeChallenge read the stored
 * fields, and equals, hashCode and toString walk all of them in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenIdConfiguration {
    /**
     * Not read from the JSON: both constructors take it from the caller. It still counts in equals
     * and hashCode, so one document loaded with two different values gives two unequal objects.
     */
    public final long localTimeDelay;

    /**
     * This field and the five endpoint Uris after it, down to jwksURI, are never null after
     * construction. The JSON constructor reads their keys with getString instead of
     * getOptionalString, and both constructors null-check them before assigning, which hashCode
     * relies on when it calls their hashCode directly.
     */
    public final Uri issuer;

    public final Uri authorizationEndpoint;

    public final Uri revocationEndpoint;

    public final Uri tokenEndpoint;

    public final Uri userInfoEndpoint;

    public final Uri jwksURI;

    /**
     * May be null. It is set from registration_endpoint when getOptionalString returns a string
     * and left null otherwise; when null it adds 0 to hashCode and prints as null in toString.
     */
    public final Uri registrationEndpoint;

    /**
     * Like each optional list field here, this holds a new list made by Kotlin's toList from what
     * getOptionalList returned, or null when that call returned null. No element type is fixed,
     * since the field is a raw List.
     */
    public final List scopesSupported;

    /**
     * One of four list fields that are never null after construction, together with
     * subjectTypesSupported, idTokenSigningAlgValuesSupported and codeChallengeMethodsSupported.
     * The JSON constructor reads this one with getList rather than getOptionalList.
     */
    public final List responseTypesSupported;

    public final List responseModesSupported;

    public final List grantTypesSupported;

    public final List acrValuesSupported;

    public final List subjectTypesSupported;

    public final List idTokenSigningAlgValuesSupported;

    public final List idTokenEncryptionAlgValuesSupported;

    public final List idTokenEncryptionEncValuesSupported;

    public final List userinfoSigningAlgValuesSupported;

    public final List userinfoEncryptionAlgValuesSupported;

    public final List userinfoEncryptionEncValuesSupported;

    public final List requestObjectSigningAlgValuesSupported;

    public final List requestObjectEncryptionAlgValuesSupported;

    public final List requestObjectEncryptionEncValuesSupported;

    public final List tokenEndpointAuthMethodsSupported;

    public final List tokenEndpointAuthSigningAlgValuesSupported;

    public final List displayValuesSupported;

    public final List claimTypesSupported;

    public final List claimsSupported;

    public final List serviceDocumentation;

    public final List claimsLocalesSupported;

    public final List uiLocalesSupported;

    public final List claimsParameterSupported;

    public final List requestParameterSupported;

    public final List requestUriParameterSupported;

    public final List requireRequestUriRegistration;

    /**
     * Parsed from op_policy_uri when that key yields a string, else null; toString labels it
     * opPolicyURI rather than by the field name.
     */
    public final Uri opPolicyUri;

    /**
     * Same handling as opPolicyUri, read from op_tos_uri and printed as opTOSURI. hashCode folds
     * it in through a separate variable that stays 0 when it is null.
     */
    public final Uri opTosUri;

    /**
     * supportsS256CodeChallenge reads this list. For a document that omits
     * code_challenge_methods_supported it holds an empty list, so that check answers false instead
     * of failing.
     */
    public final List codeChallengeMethodsSupported;

    /**
     * Stores each argument as given after checking the ten that must be non-null. A null in any of
     * those makes Kotlin's Intrinsics throw before a single field is assigned, while the remaining
     * arguments accept null.
     */
    public OpenIdConfiguration(
            long localTimeDelay,
            Uri issuer,
            Uri authorizationEndpoint,
            Uri revocationEndpoint,
            Uri tokenEndpoint,
            Uri userInfoEndpoint,
            Uri jwksURI,
            Uri registrationEndpoint,
            List scopesSupported,
            List responseTypesSupported,
            List responseModesSupported,
            List grantTypesSupported,
            List acrValuesSupported,
            List subjectTypesSupported,
            List idTokenSigningAlgValuesSupported,
            List idTokenEncryptionAlgValuesSupported,
            List idTokenEncryptionEncValuesSupported,
            List userinfoSigningAlgValuesSupported,
            List userinfoEncryptionAlgValuesSupported,
            List userinfoEncryptionEncValuesSupported,
            List requestObjectSigningAlgValuesSupported,
            List requestObjectEncryptionAlgValuesSupported,
            List requestObjectEncryptionEncValuesSupported,
            List tokenEndpointAuthMethodsSupported,
            List tokenEndpointAuthSigningAlgValuesSupported,
            List displayValuesSupported,
            List claimTypesSupported,
            List claimsSupported,
            List serviceDocumentation,
            List claimsLocalesSupported,
            List uiLocalesSupported,
            List claimsParameterSupported,
            List requestParameterSupported,
            List requestUriParameterSupported,
            List requireRequestUriRegistration,
            Uri opPolicyUri,
            Uri opTosUri,
            List codeChallengeMethodsSupported
    ) {
        Intrinsics.checkNotNullParameter(issuer, "issuer");
        Intrinsics.checkNotNullParameter(authorizationEndpoint, "authorizationEndpoint");
        Intrinsics.checkNotNullParameter(revocationEndpoint, "revocationEndpoint");
        Intrinsics.checkNotNullParameter(tokenEndpoint, "tokenEndpoint");
        Intrinsics.checkNotNullParameter(userInfoEndpoint, "userInfoEndpoint");
        Intrinsics.checkNotNullParameter(jwksURI, "jwksURI");
        Intrinsics.checkNotNullParameter(responseTypesSupported, "responseTypesSupported");
        Intrinsics.checkNotNullParameter(subjectTypesSupported, "subjectTypesSupported");
        Intrinsics.checkNotNullParameter(idTokenSigningAlgValuesSupported, "idTokenSigningAlgValuesSupported");
        Intrinsics.checkNotNullParameter(codeChallengeMethodsSupported, "codeChallengeMethodsSupported");
        // Lists are stored by reference here, not copied. A caller that later changes a mutable
        // list it passed in also changes what equals, hashCode and toString report for this
        // object.
        this.localTimeDelay = localTimeDelay;
        this.issuer = issuer;
        this.authorizationEndpoint = authorizationEndpoint;
        this.revocationEndpoint = revocationEndpoint;
        this.tokenEndpoint = tokenEndpoint;
        this.userInfoEndpoint = userInfoEndpoint;
        this.jwksURI = jwksURI;
        this.registrationEndpoint = registrationEndpoint;
        this.scopesSupported = scopesSupported;
        this.responseTypesSupported = responseTypesSupported;
        this.responseModesSupported = responseModesSupported;
        this.grantTypesSupported = grantTypesSupported;
        this.acrValuesSupported = acrValuesSupported;
        this.subjectTypesSupported = subjectTypesSupported;
        this.idTokenSigningAlgValuesSupported = idTokenSigningAlgValuesSupported;
        this.idTokenEncryptionAlgValuesSupported = idTokenEncryptionAlgValuesSupported;
        this.idTokenEncryptionEncValuesSupported = idTokenEncryptionEncValuesSupported;
        this.userinfoSigningAlgValuesSupported = userinfoSigningAlgValuesSupported;
        this.userinfoEncryptionAlgValuesSupported = userinfoEncryptionAlgValuesSupported;
        this.userinfoEncryptionEncValuesSupported = userinfoEncryptionEncValuesSupported;
        this.requestObjectSigningAlgValuesSupported = requestObjectSigningAlgValuesSupported;
        this.requestObjectEncryptionAlgValuesSupported = requestObjectEncryptionAlgValuesSupported;
        this.requestObjectEncryptionEncValuesSupported = requestObjectEncryptionEncValuesSupported;
        this.tokenEndpointAuthMethodsSupported = tokenEndpointAuthMethodsSupported;
        this.tokenEndpointAuthSigningAlgValuesSupported = tokenEndpointAuthSigningAlgValuesSupported;
        this.displayValuesSupported = displayValuesSupported;
        this.claimTypesSupported = claimTypesSupported;
        this.claimsSupported = claimsSupported;
        this.serviceDocumentation = serviceDocumentation;
        this.claimsLocalesSupported = claimsLocalesSupported;
        this.uiLocalesSupported = uiLocalesSupported;
        this.claimsParameterSupported = claimsParameterSupported;
        this.requestParameterSupported = requestParameterSupported;
        this.requestUriParameterSupported = requestUriParameterSupported;
        this.requireRequestUriRegistration = requireRequestUriRegistration;
        this.opPolicyUri = opPolicyUri;
        this.opTosUri = opTosUri;
        this.codeChallengeMethodsSupported = codeChallengeMethodsSupported;
    }

    /**
     * Parses a JSON object keyed by the OpenID Connect discovery names into the same fields,
     * taking localTimeDelay from the caller. The six endpoint keys and three list keys go through
     * getString and getList. Other keys go through an optional reader whose null result leaves the
     * field null, except code_challenge_methods_supported, which falls back to an empty list. This
     * constructor does not delegate to the first one, so it repeats that constructor's null checks
     * itself.
     */
    public OpenIdConfiguration(JSONObject jsonObject, long localTimeDelay) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Android's Uri.parse does not validate its input, so an odd string such as a relative
        // path is kept as a Uri rather than rejected. The checkNotNullExpressionValue after each
        // parse guards the platform-typed return value.
        Uri issuer = Uri.parse(JsonUtils.getString(jsonObject, "issuer"));
        Intrinsics.checkNotNullExpressionValue(issuer, "parse(...)");
        Uri authorizationEndpoint = Uri.parse(JsonUtils.getString(jsonObject, "authorization_endpoint"));
        Intrinsics.checkNotNullExpressionValue(authorizationEndpoint, "parse(...)");
        Uri revocationEndpoint = Uri.parse(JsonUtils.getString(jsonObject, "revocation_endpoint"));
        Intrinsics.checkNotNullExpressionValue(revocationEndpoint, "parse(...)");
        Uri tokenEndpoint = Uri.parse(JsonUtils.getString(jsonObject, "token_endpoint"));
        Intrinsics.checkNotNullExpressionValue(tokenEndpoint, "parse(...)");
        Uri userInfoEndpoint = Uri.parse(JsonUtils.getString(jsonObject, "userinfo_endpoint"));
        Intrinsics.checkNotNullExpressionValue(userInfoEndpoint, "parse(...)");
        Uri jwksURI = Uri.parse(JsonUtils.getString(jsonObject, "jwks_uri"));
        Intrinsics.checkNotNullExpressionValue(jwksURI, "parse(...)");
        // A null from getOptionalString skips Uri.parse and leaves registrationEndpoint null.
        String registrationEndpointString = JsonUtils.getOptionalString(jsonObject, "registration_endpoint");
        Uri registrationEndpoint = registrationEndpointString != null ? Uri.parse(registrationEndpointString) : null;
        // Optional list pattern, repeated for most keys below: a null from getOptionalList stays
        // null. Anything else passes through Kotlin's toList, which returns a new list, so the
        // field does not share the object JsonLists returned.
        List scopesRaw = JsonLists.getOptionalList(jsonObject, "scopes_supported");
        List scopes = scopesRaw != null ? kotlin.collections.CollectionsKt.toList(scopesRaw) : null;
        // Required lists are read with getList and handed straight to toList with no null guard,
        // unlike the optional ones. subject_types_supported and
        // id_token_signing_alg_values_supported follow the same path.
        List responseTypes = kotlin.collections.CollectionsKt.toList(JsonLists.getList(jsonObject, "response_types_supported"));
        List responseModesRaw = JsonLists.getOptionalList(jsonObject, "response_modes_supported");
        List responseModes = responseModesRaw != null ? kotlin.collections.CollectionsKt.toList(responseModesRaw) : null;
        List grantTypesRaw = JsonLists.getOptionalList(jsonObject, "grant_types_supported");
        List grantTypes = grantTypesRaw != null ? kotlin.collections.CollectionsKt.toList(grantTypesRaw) : null;
        List acrValuesRaw = JsonLists.getOptionalList(jsonObject, "acr_values_supported");
        List acrValues = acrValuesRaw != null ? kotlin.collections.CollectionsKt.toList(acrValuesRaw) : null;
        List subjectTypes = kotlin.collections.CollectionsKt.toList(JsonLists.getList(jsonObject, "subject_types_supported"));
        List idTokenSigningAlgValues = kotlin.collections.CollectionsKt.toList(JsonLists.getList(jsonObject, "id_token_signing_alg_values_supported"));
        List idTokenEncryptionAlgRaw = JsonLists.getOptionalList(jsonObject, "id_token_encryption_alg_values_supported");
        List idTokenEncryptionAlg = idTokenEncryptionAlgRaw != null ? kotlin.collections.CollectionsKt.toList(idTokenEncryptionAlgRaw) : null;
        List idTokenEncryptionEncRaw = JsonLists.getOptionalList(jsonObject, "id_token_encryption_enc_values_supported");
        List idTokenEncryptionEnc = idTokenEncryptionEncRaw != null ? kotlin.collections.CollectionsKt.toList(idTokenEncryptionEncRaw) : null;
        List userinfoSigningAlgRaw = JsonLists.getOptionalList(jsonObject, "userinfo_signing_alg_values_supported");
        List userinfoSigningAlg = userinfoSigningAlgRaw != null ? kotlin.collections.CollectionsKt.toList(userinfoSigningAlgRaw) : null;
        List userinfoEncryptionAlgRaw = JsonLists.getOptionalList(jsonObject, "userinfo_encryption_alg_values_supported");
        List userinfoEncryptionAlg = userinfoEncryptionAlgRaw != null ? kotlin.collections.CollectionsKt.toList(userinfoEncryptionAlgRaw) : null;
        List userinfoEncryptionEncRaw = JsonLists.getOptionalList(jsonObject, "userinfo_encryption_enc_values_supported");
        List userinfoEncryptionEnc = userinfoEncryptionEncRaw != null ? kotlin.collections.CollectionsKt.toList(userinfoEncryptionEncRaw) : null;
        List requestObjectSigningAlgRaw = JsonLists.getOptionalList(jsonObject, "request_object_signing_alg_values_supported");
        List requestObjectSigningAlg = requestObjectSigningAlgRaw != null ? kotlin.collections.CollectionsKt.toList(requestObjectSigningAlgRaw) : null;
        List requestObjectEncryptionAlgRaw = JsonLists.getOptionalList(jsonObject, "request_object_encryption_alg_values_supported");
        List requestObjectEncryptionAlg = requestObjectEncryptionAlgRaw != null ? kotlin.collections.CollectionsKt.toList(requestObjectEncryptionAlgRaw) : null;
        List requestObjectEncryptionEncRaw = JsonLists.getOptionalList(jsonObject, "request_object_encryption_enc_values_supported");
        List requestObjectEncryptionEnc = requestObjectEncryptionEncRaw != null ? kotlin.collections.CollectionsKt.toList(requestObjectEncryptionEncRaw) : null;
        List tokenEndpointAuthMethodsRaw = JsonLists.getOptionalList(jsonObject, "token_endpoint_auth_methods_supported");
        List tokenEndpointAuthMethods = tokenEndpointAuthMethodsRaw != null ? kotlin.collections.CollectionsKt.toList(tokenEndpointAuthMethodsRaw) : null;
        List tokenEndpointAuthSigningAlgRaw = JsonLists.getOptionalList(jsonObject, "token_endpoint_auth_signing_alg_values_supported");
        List tokenEndpointAuthSigningAlg = tokenEndpointAuthSigningAlgRaw != null ? kotlin.collections.CollectionsKt.toList(tokenEndpointAuthSigningAlgRaw) : null;
        List displayValuesRaw = JsonLists.getOptionalList(jsonObject, "display_values_supported");
        List displayValues = displayValuesRaw != null ? kotlin.collections.CollectionsKt.toList(displayValuesRaw) : null;
        List claimTypesRaw = JsonLists.getOptionalList(jsonObject, "claim_types_supported");
        List claimTypes = claimTypesRaw != null ? kotlin.collections.CollectionsKt.toList(claimTypesRaw) : null;
        List claimsRaw = JsonLists.getOptionalList(jsonObject, "claims_supported");
        List claims = claimsRaw != null ? kotlin.collections.CollectionsKt.toList(claimsRaw) : null;
        List serviceDocumentationRaw = JsonLists.getOptionalList(jsonObject, "service_documentation");
        List serviceDocumentation = serviceDocumentationRaw != null ? kotlin.collections.CollectionsKt.toList(serviceDocumentationRaw) : null;
        List claimsLocalesRaw = JsonLists.getOptionalList(jsonObject, "claims_locales_supported");
        List claimsLocales = claimsLocalesRaw != null ? kotlin.collections.CollectionsKt.toList(claimsLocalesRaw) : null;
        List uiLocalesRaw = JsonLists.getOptionalList(jsonObject, "ui_locales_supported");
        List uiLocales = uiLocalesRaw != null ? kotlin.collections.CollectionsKt.toList(uiLocalesRaw) : null;
        List claimsParameterRaw = JsonLists.getOptionalList(jsonObject, "claims_parameter_supported");
        List claimsParameter = claimsParameterRaw != null ? kotlin.collections.CollectionsKt.toList(claimsParameterRaw) : null;
        List requestParameterRaw = JsonLists.getOptionalList(jsonObject, "request_parameter_supported");
        List requestParameter = requestParameterRaw != null ? kotlin.collections.CollectionsKt.toList(requestParameterRaw) : null;
        List requestUriParameterRaw = JsonLists.getOptionalList(jsonObject, "request_uri_parameter_supported");
        List requestUriParameter = requestUriParameterRaw != null ? kotlin.collections.CollectionsKt.toList(requestUriParameterRaw) : null;
        List requireRequestUriRegistrationRaw = JsonLists.getOptionalList(jsonObject, "require_request_uri_registration");
        List requireRequestUriRegistration = requireRequestUriRegistrationRaw != null ? kotlin.collections.CollectionsKt.toList(requireRequestUriRegistrationRaw) : null;
        // op_policy_uri and op_tos_uri follow the registration_endpoint pattern: a null from
        // getOptionalString leaves the Uri field null.
        String opPolicyUriString = JsonUtils.getOptionalString(jsonObject, "op_policy_uri");
        Uri opPolicyUri = opPolicyUriString != null ? Uri.parse(opPolicyUriString) : null;
        String opTosUriString = JsonUtils.getOptionalString(jsonObject, "op_tos_uri");
        Uri opTosUri = opTosUriString != null ? Uri.parse(opTosUriString) : null;
        // This key is optional in the JSON, but the field is not. When the key is absent, or KB.f0
        // gives null, the value comes from kotlin.collections.CollectionsKt.emptyList() instead of staying null. That is because
        // supportsS256CodeChallenge and hashCode call methods on this field directly.
        List codeChallengeRaw = JsonLists.getOptionalList(jsonObject, "code_challenge_methods_supported");
        List codeChallengeMethods;
        // Example: a document listing plain and S256 stores both entries, and
        // supportsS256CodeChallenge returns true. A document without the key stores an empty list,
        // and the method returns false.
        if (codeChallengeRaw == null || (codeChallengeMethods = kotlin.collections.CollectionsKt.toList(codeChallengeRaw)) == null) {
            codeChallengeMethods = kotlin.collections.CollectionsKt.emptyList();
        }
        // These are the same ten checks, with the same names, as in the first constructor, so a
        // null value is reported identically whichever constructor built the object. All of them
        // run before any field is assigned.
        Intrinsics.checkNotNullParameter(issuer, "issuer");
        Intrinsics.checkNotNullParameter(authorizationEndpoint, "authorizationEndpoint");
        Intrinsics.checkNotNullParameter(revocationEndpoint, "revocationEndpoint");
        Intrinsics.checkNotNullParameter(tokenEndpoint, "tokenEndpoint");
        Intrinsics.checkNotNullParameter(userInfoEndpoint, "userInfoEndpoint");
        Intrinsics.checkNotNullParameter(jwksURI, "jwksURI");
        Intrinsics.checkNotNullParameter(responseTypes, "responseTypesSupported");
        Intrinsics.checkNotNullParameter(subjectTypes, "subjectTypesSupported");
        Intrinsics.checkNotNullParameter(idTokenSigningAlgValues, "idTokenSigningAlgValuesSupported");
        Intrinsics.checkNotNullParameter(codeChallengeMethods, "codeChallengeMethodsSupported");
        // Java requires every final field to be assigned in each constructor. A new field
        // therefore needs a read here, a parameter and assignment in the first constructor, and
        // entries in equals, hashCode and toString.
        this.localTimeDelay = localTimeDelay;
        this.issuer = issuer;
        this.authorizationEndpoint = authorizationEndpoint;
        this.revocationEndpoint = revocationEndpoint;
        this.tokenEndpoint = tokenEndpoint;
        this.userInfoEndpoint = userInfoEndpoint;
        this.jwksURI = jwksURI;
        this.registrationEndpoint = registrationEndpoint;
        this.scopesSupported = scopes;
        this.responseTypesSupported = responseTypes;
        this.responseModesSupported = responseModes;
        this.grantTypesSupported = grantTypes;
        this.acrValuesSupported = acrValues;
        this.subjectTypesSupported = subjectTypes;
        this.idTokenSigningAlgValuesSupported = idTokenSigningAlgValues;
        this.idTokenEncryptionAlgValuesSupported = idTokenEncryptionAlg;
        this.idTokenEncryptionEncValuesSupported = idTokenEncryptionEnc;
        this.userinfoSigningAlgValuesSupported = userinfoSigningAlg;
        this.userinfoEncryptionAlgValuesSupported = userinfoEncryptionAlg;
        this.userinfoEncryptionEncValuesSupported = userinfoEncryptionEnc;
        this.requestObjectSigningAlgValuesSupported = requestObjectSigningAlg;
        this.requestObjectEncryptionAlgValuesSupported = requestObjectEncryptionAlg;
        this.requestObjectEncryptionEncValuesSupported = requestObjectEncryptionEnc;
        this.tokenEndpointAuthMethodsSupported = tokenEndpointAuthMethods;
        this.tokenEndpointAuthSigningAlgValuesSupported = tokenEndpointAuthSigningAlg;
        this.displayValuesSupported = displayValues;
        this.claimTypesSupported = claimTypes;
        this.claimsSupported = claims;
        this.serviceDocumentation = serviceDocumentation;
        this.claimsLocalesSupported = claimsLocales;
        this.uiLocalesSupported = uiLocales;
        this.claimsParameterSupported = claimsParameter;
        this.requestParameterSupported = requestParameter;
        this.requestUriParameterSupported = requestUriParameter;
        this.requireRequestUriRegistration = requireRequestUriRegistration;
        this.opPolicyUri = opPolicyUri;
        this.opTosUri = opTosUri;
        this.codeChallengeMethodsSupported = codeChallengeMethods;
    }

    /**
     * Returns the field directly. Like the other three endpoint getters, it never yields null,
     * since both constructors reject null for it.
     */
    public final Uri getAuthorizationEndpoint() {
        return this.authorizationEndpoint;
    }

    public final Uri getRevocationEndpoint() {
        return this.revocationEndpoint;
    }

    /**
     * Matches with List.contains, which uses equals, so an entry must be exactly the string S256.
     * A list of plain and S256 gives true, while a list of plain alone, or of lowercase s256,
     * gives false, as does the empty list stored when the JSON omitted the key.
     */
    public final boolean supportsS256CodeChallenge() {
        return this.codeChallengeMethodsSupported.contains("S256");
    }

    public final Uri getTokenEndpoint() {
        return this.tokenEndpoint;
    }

    public final Uri getUserInfoEndpoint() {
        return this.userInfoEndpoint;
    }

    /**
     * Compares every field in declaration order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal and a null against a value as different. Lists
     * compare by position, so S256-then-plain and plain-then-S256 make two objects unequal. The
     * class is final, so the instanceof test admits no subclass. Any field added here must also
     * enter hashCode, so that equal objects keep equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        // An object is equal to itself without walking its thirty-eight fields.
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenIdConfiguration)) {
            return false;
        }
        OpenIdConfiguration other = (OpenIdConfiguration) o;
        // A difference in localTimeDelay alone is enough for false, even when every value parsed
        // from the JSON matches.
        if (this.localTimeDelay != other.localTimeDelay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.issuer, other.issuer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorizationEndpoint, other.authorizationEndpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revocationEndpoint, other.revocationEndpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenEndpoint, other.tokenEndpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userInfoEndpoint, other.userInfoEndpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jwksURI, other.jwksURI)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registrationEndpoint, other.registrationEndpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scopesSupported, other.scopesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseTypesSupported, other.responseTypesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseModesSupported, other.responseModesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.grantTypesSupported, other.grantTypesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acrValuesSupported, other.acrValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subjectTypesSupported, other.subjectTypesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idTokenSigningAlgValuesSupported, other.idTokenSigningAlgValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idTokenEncryptionAlgValuesSupported, other.idTokenEncryptionAlgValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idTokenEncryptionEncValuesSupported, other.idTokenEncryptionEncValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userinfoSigningAlgValuesSupported, other.userinfoSigningAlgValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userinfoEncryptionAlgValuesSupported, other.userinfoEncryptionAlgValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userinfoEncryptionEncValuesSupported, other.userinfoEncryptionEncValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestObjectSigningAlgValuesSupported, other.requestObjectSigningAlgValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestObjectEncryptionAlgValuesSupported, other.requestObjectEncryptionAlgValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestObjectEncryptionEncValuesSupported, other.requestObjectEncryptionEncValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenEndpointAuthMethodsSupported, other.tokenEndpointAuthMethodsSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenEndpointAuthSigningAlgValuesSupported, other.tokenEndpointAuthSigningAlgValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayValuesSupported, other.displayValuesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimTypesSupported, other.claimTypesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimsSupported, other.claimsSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceDocumentation, other.serviceDocumentation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimsLocalesSupported, other.claimsLocalesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uiLocalesSupported, other.uiLocalesSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimsParameterSupported, other.claimsParameterSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestParameterSupported, other.requestParameterSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestUriParameterSupported, other.requestUriParameterSupported)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requireRequestUriRegistration, other.requireRequestUriRegistration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.opPolicyUri, other.opPolicyUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.opTosUri, other.opTosUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeChallengeMethodsSupported, other.codeChallengeMethodsSupported)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a 31-based hash: starting from Long.hashCode(localTimeDelay), each step
        // multiplies by 31 and adds the next field's hash, and int overflow wraps silently.
        // Long.hashCode folds the two 32-bit halves with XOR, so a delay of 0 and a delay of -1
        // both start from 0. With a delay of 0, the first term is simply issuer.hashCode(). The
        // six required Uris are dereferenced without null tests, relying on the constructors'
        // checks.
        int hash = ((((((Long.hashCode(this.localTimeDelay) * 31 + this.issuer.hashCode()) * 31 + this.authorizationEndpoint.hashCode()) * 31 + this.revocationEndpoint.hashCode()) * 31 + this.tokenEndpoint.hashCode()) * 31 + this.userInfoEndpoint.hashCode()) * 31 + this.jwksURI.hashCode()) * 31;
        // Holds opTosUri's contribution. It starts at 0 and is set near the end only when opTosUri
        // is non-null, matching the null-to-0 rule of the other nullable fields.
        int opTosHash = 0;
        // A null registrationEndpoint adds 0, and the same rule covers every nullable field below.
        // For lists this keeps null apart from empty, since an empty List hashes to 1 by the List
        // contract.
        int h2 = (hash + (this.registrationEndpoint == null ? 0 : this.registrationEndpoint.hashCode())) * 31;
        List scopes = this.scopesSupported;
        // Each intermediate value already carries its trailing multiply by 31, so the next step
        // only adds its field's hash before multiplying again. responseTypesSupported is added
        // without a null test because it is never null.
        int h3 = ((h2 + (scopes == null ? 0 : scopes.hashCode())) * 31 + this.responseTypesSupported.hashCode()) * 31;
        List responseModes = this.responseModesSupported;
        int h4 = (h3 + (responseModes == null ? 0 : responseModes.hashCode())) * 31;
        List grantTypes = this.grantTypesSupported;
        int h5 = (h4 + (grantTypes == null ? 0 : grantTypes.hashCode())) * 31;
        List acrValues = this.acrValuesSupported;
        int h6 = (h5 + (acrValues == null ? 0 : acrValues.hashCode())) * 31;
        // subjectTypesSupported and idTokenSigningAlgValuesSupported are likewise hashed without
        // null tests, relying on the constructor checks.
        int h7 = (((h6 + this.subjectTypesSupported.hashCode()) * 31 + this.idTokenSigningAlgValuesSupported.hashCode()) * 31);
        List idTokenEncryptionAlg = this.idTokenEncryptionAlgValuesSupported;
        int h8 = (h7 + (idTokenEncryptionAlg == null ? 0 : idTokenEncryptionAlg.hashCode())) * 31;
        List idTokenEncryptionEnc = this.idTokenEncryptionEncValuesSupported;
        int h9 = (h8 + (idTokenEncryptionEnc == null ? 0 : idTokenEncryptionEnc.hashCode())) * 31;
        List userinfoSigningAlg = this.userinfoSigningAlgValuesSupported;
        int h10 = (h9 + (userinfoSigningAlg == null ? 0 : userinfoSigningAlg.hashCode())) * 31;
        List userinfoEncryptionAlg = this.userinfoEncryptionAlgValuesSupported;
        int h11 = (h10 + (userinfoEncryptionAlg == null ? 0 : userinfoEncryptionAlg.hashCode())) * 31;
        List userinfoEncryptionEnc = this.userinfoEncryptionEncValuesSupported;
        int h12 = (h11 + (userinfoEncryptionEnc == null ? 0 : userinfoEncryptionEnc.hashCode())) * 31;
        List requestObjectSigningAlg = this.requestObjectSigningAlgValuesSupported;
        int h13 = (h12 + (requestObjectSigningAlg == null ? 0 : requestObjectSigningAlg.hashCode())) * 31;
        List requestObjectEncryptionAlg = this.requestObjectEncryptionAlgValuesSupported;
        int h14 = (h13 + (requestObjectEncryptionAlg == null ? 0 : requestObjectEncryptionAlg.hashCode())) * 31;
        List requestObjectEncryptionEnc = this.requestObjectEncryptionEncValuesSupported;
        int h15 = (h14 + (requestObjectEncryptionEnc == null ? 0 : requestObjectEncryptionEnc.hashCode())) * 31;
        List tokenEndpointAuthMethods = this.tokenEndpointAuthMethodsSupported;
        int h16 = (h15 + (tokenEndpointAuthMethods == null ? 0 : tokenEndpointAuthMethods.hashCode())) * 31;
        List tokenEndpointAuthSigningAlg = this.tokenEndpointAuthSigningAlgValuesSupported;
        int h17 = (h16 + (tokenEndpointAuthSigningAlg == null ? 0 : tokenEndpointAuthSigningAlg.hashCode())) * 31;
        List displayValues = this.displayValuesSupported;
        int h18 = (h17 + (displayValues == null ? 0 : displayValues.hashCode())) * 31;
        List claimTypes = this.claimTypesSupported;
        int h19 = (h18 + (claimTypes == null ? 0 : claimTypes.hashCode())) * 31;
        List claims = this.claimsSupported;
        int h20 = (h19 + (claims == null ? 0 : claims.hashCode())) * 31;
        List serviceDocumentation = this.serviceDocumentation;
        int h21 = (h20 + (serviceDocumentation == null ? 0 : serviceDocumentation.hashCode())) * 31;
        List claimsLocales = this.claimsLocalesSupported;
        int h22 = (h21 + (claimsLocales == null ? 0 : claimsLocales.hashCode())) * 31;
        List uiLocales = this.uiLocalesSupported;
        int h23 = (h22 + (uiLocales == null ? 0 : uiLocales.hashCode())) * 31;
        List claimsParameter = this.claimsParameterSupported;
        int h24 = (h23 + (claimsParameter == null ? 0 : claimsParameter.hashCode())) * 31;
        List requestParameter = this.requestParameterSupported;
        int h25 = (h24 + (requestParameter == null ? 0 : requestParameter.hashCode())) * 31;
        List requestUriParameter = this.requestUriParameterSupported;
        int h26 = (h25 + (requestUriParameter == null ? 0 : requestUriParameter.hashCode())) * 31;
        List requireRequestUriRegistration = this.requireRequestUriRegistration;
        int h27 = (h26 + (requireRequestUriRegistration == null ? 0 : requireRequestUriRegistration.hashCode())) * 31;
        Uri opPolicy = this.opPolicyUri;
        int h28 = (h27 + (opPolicy == null ? 0 : opPolicy.hashCode())) * 31;
        Uri opTos = this.opTosUri;
        if (opTos != null) {
            opTosHash = opTos.hashCode();
        }
        // The last field, codeChallengeMethodsSupported, is added with no trailing multiply, and
        // without a null test since it is never null.
        return (h28 + opTosHash) * 31 + this.codeChallengeMethodsSupported.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null for absent optional ones. Some labels
        // differ from the field names: the class appears as OpenIDConfiguration, and
        // requestUriParameterSupported, requireRequestUriRegistration, opPolicyUri and opTosUri
        // print as requestURIParameterSupported, requireRequestURIRegistration, opPolicyURI and
        // opTOSURI. Anything matching this text must use those spellings.
        return "OpenIDConfiguration(localTimeDelay=" + this.localTimeDelay + ", issuer=" + this.issuer + ", authorizationEndpoint=" + this.authorizationEndpoint + ", revocationEndpoint=" + this.revocationEndpoint + ", tokenEndpoint=" + this.tokenEndpoint + ", userInfoEndpoint=" + this.userInfoEndpoint + ", jwksURI=" + this.jwksURI + ", registrationEndpoint=" + this.registrationEndpoint + ", scopesSupported=" + this.scopesSupported + ", responseTypesSupported=" + this.responseTypesSupported + ", responseModesSupported=" + this.responseModesSupported + ", grantTypesSupported=" + this.grantTypesSupported + ", acrValuesSupported=" + this.acrValuesSupported + ", subjectTypesSupported=" + this.subjectTypesSupported + ", idTokenSigningAlgValuesSupported=" + this.idTokenSigningAlgValuesSupported + ", idTokenEncryptionAlgValuesSupported=" + this.idTokenEncryptionAlgValuesSupported + ", idTokenEncryptionEncValuesSupported=" + this.idTokenEncryptionEncValuesSupported + ", userinfoSigningAlgValuesSupported=" + this.userinfoSigningAlgValuesSupported + ", userinfoEncryptionAlgValuesSupported=" + this.userinfoEncryptionAlgValuesSupported + ", userinfoEncryptionEncValuesSupported=" + this.userinfoEncryptionEncValuesSupported + ", requestObjectSigningAlgValuesSupported=" + this.requestObjectSigningAlgValuesSupported + ", requestObjectEncryptionAlgValuesSupported=" + this.requestObjectEncryptionAlgValuesSupported + ", requestObjectEncryptionEncValuesSupported=" + this.requestObjectEncryptionEncValuesSupported + ", tokenEndpointAuthMethodsSupported=" + this.tokenEndpointAuthMethodsSupported + ", tokenEndpointAuthSigningAlgValuesSupported=" + this.tokenEndpointAuthSigningAlgValuesSupported + ", displayValuesSupported=" + this.displayValuesSupported + ", claimTypesSupported=" + this.claimTypesSupported + ", claimsSupported=" + this.claimsSupported + ", serviceDocumentation=" + this.serviceDocumentation + ", claimsLocalesSupported=" + this.claimsLocalesSupported + ", uiLocalesSupported=" + this.uiLocalesSupported + ", claimsParameterSupported=" + this.claimsParameterSupported + ", requestParameterSupported=" + this.requestParameterSupported + ", requestURIParameterSupported=" + this.requestUriParameterSupported + ", requireRequestURIRegistration=" + this.requireRequestUriRegistration + ", opPolicyURI=" + this.opPolicyUri + ", opTOSURI=" + this.opTosUri + ", codeChallengeMethodsSupported=" + this.codeChallengeMethodsSupported + ")";
    }
}
