/*
 * Converts a SpeechText to an Android TtsSpan: a VerbatimText becomes a verbatim span of its text,
 * and any other subtype throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.text.style.TtsSpan;

public abstract class TtsSpanKt {
    public static final TtsSpan toTtsSpan(SpeechText speechText) {
        if (speechText instanceof VerbatimText) {
            return toVerbatimTtsSpan((VerbatimText) speechText);
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final TtsSpan toVerbatimTtsSpan(VerbatimText verbatimText) {
        return new TtsSpan.VerbatimBuilder(verbatimText.getText()).build();
    }
}
