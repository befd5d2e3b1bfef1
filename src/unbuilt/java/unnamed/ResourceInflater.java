/*
 * Turns an XML resource into a Vo0.a. It creates a builder from the parser's start, then
 * repeatedly hands the parser to Rq2.g, threading the returned state into the next call, until
 * Rq2.d reports the end. The result is tagged with configFlags. Any throwable, checked or not,
 * propagates unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

public abstract class ResourceInflater {
    public static final Vo0.a inflate(Resources.Theme theme, Resources resources, XmlResourceParser parser, int configFlags) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            y6 vectorParser = new y6(parser, 0, 2, null);
            Uo0.a builder = Rq2.a(vectorParser, resources, theme, attrs);
            int parseState = 0;
            while(true) {
                // The end check runs before each step, so input that is already finished produces
                // no steps at all.
                if(Rq2.d(parser)) {
                    break;
                }
                // Each step gets the state returned by the previous step, starting from 0.
                parseState = Rq2.g(vectorParser, resources, attrs, theme, builder, parseState);
                // The parser advances only after the current event has been handled.
                parser.next();
            }
            return new Vo0.a(builder.e(), configFlags);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword is there only so the compiler accepts
            // that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic erasure removes the cast at runtime, so the original throwable itself is thrown.
        throw (T) throwable;
    }
}
