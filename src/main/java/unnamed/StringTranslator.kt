package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedStringRepresentation

/**
 * Gives the text for a string id, and which kind of strings it gives (ResourceStringProvider: the
 * app's string resources, the developer strings).
 */
interface StringTranslator {
    val stringSource: GeneratedStringRepresentation

    fun translatedStringFor(stringId: String): String
}
