/*
 * Static helpers that read one styled attribute at a time from a TypedArray, but only when the
 * attribute is literally present in the XML being parsed. Each getter first asks the XmlPullParser
 * whether the named attribute exists and otherwise returns the caller's default, so a value
 * supplied only by a style or theme is ignored. obtainStyledAttributes builds the TypedArray that
 * the getters read from.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public abstract class AttributeReader {
    public static boolean getBooleanAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, boolean defaultValue) {
        return !hasAttribute(xmlPullParser, attrName) ? defaultValue : typedArray.getBoolean(index, defaultValue);
    }

    public static int getColorAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, int defaultValue) {
        return !hasAttribute(xmlPullParser, attrName) ? defaultValue : typedArray.getColor(index, defaultValue);
    }

    /**
     * Returns null when the attribute is absent. Type 2 is rejected with an exception, types 28 to
     * 31 are wrapped as a single-color list built from the raw data, and every other type is
     * resolved as a resource id against the given theme.
     */
    public static ColorStateList getColorStateListAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index) {
        if (hasAttribute(xmlPullParser, attrName)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            if (typedValue.type != 2) {
                return (typedValue.type < 28 || typedValue.type > 31) ? ColorStateListResolver.resolve(typedArray.getResources(), typedArray.getResourceId(index, 0), theme) : toColorStateList(typedValue);
            }
            throw new UnsupportedOperationException("Failed to resolve attribute at index " + index + ": " + typedValue);
        }
        return null;
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attrName) {
        // This is only a presence check in one fixed namespace; attributes under any other
        // namespace are treated as absent.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        // Without a theme, plain Resources.obtainAttributes is used, so theme attributes and
        // default styles are not applied. With a theme, defStyleAttr and defStyleRes are both 0.
        // The caller owns the returned TypedArray and must recycle it.
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    public static ColorStateList toColorStateList(TypedValue typedValue) {
        return ColorStateList.valueOf(typedValue.data);
    }

    public static float getFloatAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, float defaultValue) {
        return !hasAttribute(xmlPullParser, attrName) ? defaultValue : typedArray.getFloat(index, defaultValue);
    }

    /**
     * Uses the same type split as getColorStateListAttribute but has no special case for type 2
     * and never returns null. Raw types 28 to 31 are used directly, other types are resolved as a
     * resource, and an absent attribute or a null resolution falls back to defaultValue.
     */
    public static AttributeValue getResourceAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index, int defaultValue) {
        if (hasAttribute(xmlPullParser, attrName)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            if (typedValue.type >= 28 && typedValue.type <= 31) {
                return AttributeValue.fromValue(typedValue.data);
            }
            AttributeValue fromResource = AttributeValue.fromResource(typedArray.getResources(), typedArray.getResourceId(index, 0), theme);
            if (fromResource != null) {
                return fromResource;
            }
        }
        return AttributeValue.fromValue(defaultValue);
    }

    public static int getIntAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, int defaultValue) {
        return !hasAttribute(xmlPullParser, attrName) ? defaultValue : typedArray.getInt(index, defaultValue);
    }
}
