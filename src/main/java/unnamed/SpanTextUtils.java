/*
 * Finds the first occurrence of a substring in a text and applies a style or span over it, both
 * for Compose AnnotatedString builders and for Android SpannableStrings. Every range lookup goes
 * through findSpanRange, and each caller skips the span when the text is absent or the range
 * overruns the target. setTextWithLinks fills format specifiers in a template with placeholder
 * strings and then makes each placeholder that has a click action clickable. It HTML-encodes the
 * template and the placeholders in the same way, so the searched text matches the formatted
 * result.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import com.vw.remote.VWRemoteApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class SpanTextUtils {
    public static final void applySpanAction(AnnotatedString.Builder target,
                                             String wholeString,
                                             String textToSpan,
                                             Function2 action) {
        forEachSpanRange(target, wholeString, textToSpan, action);
    }

    public static final String decodeApostrophe(String $this$decodeApostrophe) {
        return decodeApostropheEntity($this$decodeApostrophe);
    }

    public static final void forEachSpanRange(AnnotatedString.Builder target,
                                              String wholeString,
                                              String textToSpan,
                                              Function2 action) {
        // The range comes from wholeString but is checked against the builder's length, so both
        // should hold the same text. For example, "Hello world" with "world" gives (6, 11), and
        // the action runs only if the builder has at least 11 characters.
        Pair range = findSpanRange(wholeString, textToSpan);
        int start = ((Number) range.component1()).intValue();
        int end = ((Number) range.component2()).intValue();
        // When the text is missing, start is -1 and nothing is applied.
        if (start < 0 || end > target.getLength()) {
            return;
        }

        // The offsets reach the action boxed as Integers, which is why the style lambda below
        // casts them.
        action.invoke(start, end);
    }

    public static final String decodeApostropheEntity(String $this$decodeApostropheEntity) {
        // Turns the "&#39;" entity back into an apostrophe, e.g. "it&#39;s" becomes "it's".
        return StringsKt.replace($this$decodeApostropheEntity, "&#39;", "'", false);
    }

    public static final void applyStyleToText(AnnotatedString.Builder $this$applyStyleToText,
                                              String wholeString,
                                              String textToStyle,
                                              SpanStyle spanStyle) {
        Intrinsics.checkNotNullParameter($this$applyStyleToText, "<this>");
        Intrinsics.checkNotNullParameter(wholeString, "wholeString");
        Intrinsics.checkNotNullParameter(textToStyle, "textToStyle");
        Intrinsics.checkNotNullParameter(spanStyle, "spanStyle");
        forEachSpanRange($this$applyStyleToText, wholeString, textToStyle,
                (start, end) -> drawStyledSpan($this$applyStyleToText, spanStyle, (Integer) start, (Integer) end));
    }

    public static final Unit drawStyledSpan(AnnotatedString.Builder target,
                                                  SpanStyle spanStyle,
                                                  int dstStartX,
                                                  int dstStartY) {
        // The two int parameters are passed to addStyle as the start and end character offsets of
        // the style.
        target.addStyle(spanStyle, dstStartX, dstStartY);

        return Unit.INSTANCE;
    }

    public static final String stripNonAlphanumeric(String $this$stripNonAlphanumeric) {
        Intrinsics.checkNotNullParameter($this$stripNonAlphanumeric, "<this>");
        // Removes every character outside ASCII letters and digits; for example, "A-1 b!" becomes
        // "A1b".
        return new Regex("[^A-Za-z0-9]").replace($this$stripNonAlphanumeric, "");
    }

    public static final void setSpanOnText(SpannableString $this$setSpanOnText, String textToSpan, Object span) {
        Intrinsics.checkNotNullParameter($this$setSpanOnText, "<this>");
        Intrinsics.checkNotNullParameter(textToSpan, "textToSpan");
        Intrinsics.checkNotNullParameter(span, "span");
        Pair spanRange = findSpanRange($this$setSpanOnText, textToSpan);
        int start = ((Number) spanRange.component1()).intValue();
        int end = ((Number) spanRange.component2()).intValue();
        // If the text is missing, start is -1 and no span is set.
        if (start < 0 || end > $this$setSpanOnText.length()) {
            return;
        }

        // The flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
        // the span is not added to it.
        $this$setSpanOnText.setSpan(span, start, end, 33);
    }

    public static final Pair findSpanRange(CharSequence $this$findSpanRange, String textToSpan) {
        // The search is case-sensitive and finds only the first occurrence. An empty textToSpan
        // gives (0, 0). For a missing text the end is -1 plus its length, which the callers ignore
        // because they check start first.
        int start = StringsKt.indexOf($this$findSpanRange, textToSpan, 0, false);
        int end = start + textToSpan.length();
        return new Pair(start, end);
    }

    public static final void setTextWithLinks(TextView $this$setTextWithLinks,
                                              String textWithPlaceholder,
                                              List placeholderTexts,
                                              LinkSpanFactory.LinkTextStyle linkTextStyle) {
        Intrinsics.checkNotNullParameter($this$setTextWithLinks, "<this>");
        Intrinsics.checkNotNullParameter(textWithPlaceholder, "textWithPlaceholder");
        Intrinsics.checkNotNullParameter(placeholderTexts, "placeholderTexts");
        Intrinsics.checkNotNullParameter(linkTextStyle, "linkTextStyle");
        Context context = VWRemoteApplication.Companion.appContext();
        // When there are no placeholders, the raw template is shown as is, with no encoding and no
        // formatting.
        SpannableString linkText = new SpannableString(textWithPlaceholder);
        if (!placeholderTexts.isEmpty()) {
            // htmlEncode escapes characters such as &, <, > and quotes, turning an apostrophe into
            // "&#39;". That entity is turned back into an apostrophe right away, so text with
            // apostrophes reads normally.
            String encoded = TextUtils.htmlEncode(textWithPlaceholder);
            Intrinsics.checkNotNullExpressionValue(encoded, "htmlEncode(...)");
            String decoded = StringsKt.replace(encoded, "&#39;", "'", false);
            // Placeholder texts are encoded the same way as the template so the spans match the formatted text
            ArrayList encodedPlaceholders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(placeholderTexts, 10));
            // Each element is a Pair of placeholder text and an optional click action. The text
            // gets the same encoding as the template so that it can be found in the formatted
            // string.
            for (Pair it : (List<Pair>) placeholderTexts) {
                encodedPlaceholders.add(new Pair(decodeApostropheEntity(TextUtils.htmlEncode((String) it.getFirst())), it.getSecond()));
            }
            StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
            Collection placeholderStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(encodedPlaceholders, 10));
            Iterator iterator = encodedPlaceholders.iterator();
            while (iterator.hasNext()) {
                placeholderStrings.add((String) ((Pair) iterator.next()).getFirst());
            }
            String[] objectArray = (String[]) placeholderStrings.toArray(new String[0]);
            Object[] formatArgs = Arrays.copyOf(objectArray, objectArray.length);
            // The placeholder strings become format arguments in list order, so the first
            // placeholder fills the first specifier. If there are fewer arguments than specifiers,
            // String.format throws.
            String replaced = String.format(decoded, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(replaced, "format(...)");
            linkText = new SpannableString(replaced);
            for (Pair it : (ArrayList<Pair>) encodedPlaceholders) {
                Function0 clickAction = (Function0) it.getSecond();
                // A placeholder without an action stays plain text.
                if (clickAction != null) {
                    Object text = it.getFirst();
                    Intrinsics.checkNotNullExpressionValue(text, "<get-first>(...)");
                    // Only the first occurrence of each placeholder text is linked. If two
                    // placeholders have the same text, both spans land on that first occurrence.
                    setSpanOnText(linkText, (String) text,
                            LinkSpanFactory.Companion.createLinkSpan(clickAction, context, linkTextStyle));
                }
            }
        }
        $this$setTextWithLinks.setText(linkText);
        // A link movement method is set so that taps on link spans in the text are handled.
        $this$setTextWithLinks.setMovementMethod(new LinkMovementMethod());
    }

    public static void
    setTextWithLinks(TextView textView, String textWithPlaceholder, List placeholderTexts, LinkSpanFactory.LinkTextStyle linkTextStyle, int n, Object object) {
        // When bit 0x4 of n is set, the passed style is replaced by LABEL; the other bits and the
        // object are ignored.
        if ((n & 0x4) != 0)
            linkTextStyle = LinkSpanFactory.LinkTextStyle.LABEL;
        setTextWithLinks(textView, textWithPlaceholder, placeholderTexts, linkTextStyle);
    }
}
