/*
 * Keeps a required subject identifier plus nine optional profile fields and converts them to and
 * from JSON. The JSONObject constructor reads snake_case keys such as email_verified and
 * family_name. Companion.instantiate reads the camelCase keys that serialize writes, so serialized
 * output is read back through the companion. equals, hashCode and toString cover all ten fields,
 * and every field but sub may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds information about a user.
 */
public final class UserInfo implements JsonSerializable {
    /**
     * Implements Instantiator to rebuild a UserInfo from the camelCase JSON that serialize writes.
     */
    public static final Companion Companion = new Companion(null);
    public final String email;
    public final String familyName;
    public final String gender;
    public final String givenName;
    /**
     * Boxed so that an absent email_verified or isEmailVerified value stays null instead of
     * turning into false.
     */
    public final Boolean emailVerified;
    public final String locale;
    public final String middleName;
    public final String name;
    public final String nickname;
    public final String sub;

    public UserInfo(String sub, String email, Boolean emailVerified, String name, String familyName, String givenName, String middleName, String gender, String locale, String nickname) {
        // sub is the only parameter checked here, and a null sub throws at once.
        Intrinsics.checkNotNullParameter(sub, "sub");
        this.sub = sub;
        this.email = email;
        this.emailVerified = emailVerified;
        this.name = name;
        this.familyName = familyName;
        this.givenName = givenName;
        this.middleName = middleName;
        this.gender = gender;
        this.locale = locale;
        this.nickname = nickname;
    }

    public final String getName() {
        return this.name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getSub() {
        return this.sub;
    }

    public UserInfo(JSONObject jsonObject) throws JSONException {
        // sub is read with getString and every other key with an optional getter, all under
        // snake_case names.
        this(JsonUtils.getString((JSONObject) checkNotNull(jsonObject, "jsonObject"), "sub"), JsonUtils.getOptionalString(jsonObject, "email"), JsonUtils.getOptionalBoolean(jsonObject, "email_verified"), JsonUtils.getOptionalString(jsonObject, "name"), JsonUtils.getOptionalString(jsonObject, "family_name"), JsonUtils.getOptionalString(jsonObject, "given_name"), JsonUtils.getOptionalString(jsonObject, "middle_name"), JsonUtils.getOptionalString(jsonObject, "gender"), JsonUtils.getOptionalString(jsonObject, "locale"), JsonUtils.getOptionalString(jsonObject, "nickname"));
    }

    /**
     * Lets the null check on jsonObject run inside the this(...) argument list, since no statement
     * may come before that call.
     */
    private static <T> T checkNotNull(T value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
        return value;
    }

    public static final class Companion implements Instantiator {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public UserInfo instantiate(JSONObject jsonObject) throws JSONException {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            // These keys are camelCase and match serialize; for example, isEmailVerified replaces
            // email_verified.
            return new UserInfo(JsonUtils.getString(jsonObject, "sub"), JsonUtils.getOptionalString(jsonObject, "email"), JsonUtils.getOptionalBoolean(jsonObject, "isEmailVerified"), JsonUtils.getOptionalString(jsonObject, "name"), JsonUtils.getOptionalString(jsonObject, "familyName"), JsonUtils.getOptionalString(jsonObject, "givenName"), JsonUtils.getOptionalString(jsonObject, "middleName"), JsonUtils.getOptionalString(jsonObject, "gender"), JsonUtils.getOptionalString(jsonObject, "locale"), JsonUtils.getOptionalString(jsonObject, "nickname"));
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so fields that are absent on both sides
        // still match.
        return Intrinsics.areEqual(this.sub, userInfo.sub) && Intrinsics.areEqual(this.email, userInfo.email) && Intrinsics.areEqual(this.emailVerified, userInfo.emailVerified) && Intrinsics.areEqual(this.name, userInfo.name) && Intrinsics.areEqual(this.familyName, userInfo.familyName) && Intrinsics.areEqual(this.givenName, userInfo.givenName) && Intrinsics.areEqual(this.middleName, userInfo.middleName) && Intrinsics.areEqual(this.gender, userInfo.gender) && Intrinsics.areEqual(this.locale, userInfo.locale) && Intrinsics.areEqual(this.nickname, userInfo.nickname);
    }

    public int hashCode() {
        // Uses a 31-multiplier fold in constructor field order, with each null field adding 0.
        // With every optional field null, the result is sub.hashCode() times 31 to the ninth
        // power, wrapping on int overflow.
        int result = this.sub.hashCode() * 31;
        String email = this.email;
        int result2 = (result + (email == null ? 0 : email.hashCode())) * 31;
        Boolean emailVerified = this.emailVerified;
        int result3 = (result2 + (emailVerified == null ? 0 : emailVerified.hashCode())) * 31;
        String name = this.name;
        int result4 = (result3 + (name == null ? 0 : name.hashCode())) * 31;
        String familyName = this.familyName;
        int result5 = (result4 + (familyName == null ? 0 : familyName.hashCode())) * 31;
        String givenName = this.givenName;
        int result6 = (result5 + (givenName == null ? 0 : givenName.hashCode())) * 31;
        String middleName = this.middleName;
        int result7 = (result6 + (middleName == null ? 0 : middleName.hashCode())) * 31;
        String gender = this.gender;
        int result8 = (result7 + (gender == null ? 0 : gender.hashCode())) * 31;
        String locale = this.locale;
        int result9 = (result8 + (locale == null ? 0 : locale.hashCode())) * 31;
        String nickname = this.nickname;
        return result9 + (nickname != null ? nickname.hashCode() : 0);
    }

    @Override
    public JSONObject serialize() {
        JSONObject jsonObject = new JSONObject();
        // sub alone is passed false and the optional fields true. The keys are the camelCase names
        // that Companion.instantiate reads.
        jsonObject = JsonUtils.putNested(jsonObject, false, this.sub, "sub");
        jsonObject = JsonUtils.putNested(jsonObject, true, this.email, "email");
        jsonObject = JsonUtils.putNested(jsonObject, true, this.emailVerified, "isEmailVerified");
        jsonObject = JsonUtils.putNested(jsonObject, true, this.name, "name");
        jsonObject = JsonUtils.putNested(jsonObject, true, this.familyName, "familyName");
        jsonObject = JsonUtils.putNested(jsonObject, true, this.givenName, "givenName");
        jsonObject = JsonUtils.putNested(jsonObject, true, this.middleName, "middleName");
        jsonObject = JsonUtils.putNested(jsonObject, true, this.gender, "gender");
        jsonObject = JsonUtils.putNested(jsonObject, true, this.locale, "locale");
        jsonObject = JsonUtils.putNested(jsonObject, true, this.nickname, "nickname");
        return jsonObject;
    }

    public String toString() {
        String sub = this.sub;
        String email = this.email;
        Boolean emailVerified = this.emailVerified;
        String name = this.name;
        String familyName = this.familyName;
        String givenName = this.givenName;
        String middleName = this.middleName;
        String gender = this.gender;
        String locale = this.locale;
        String nickname = this.nickname;
        // Labels emailVerified as isEmailVerified, the same key serialize uses.
        return "UserInfo(sub=" + sub + ", email=" + email + ", isEmailVerified=" + emailVerified + ", name=" + name + ", familyName=" + familyName + ", givenName=" + givenName + ", middleName=" + middleName + ", gender=" + gender + ", locale=" + locale + ", nickname=" + nickname + ")";
    }
}
