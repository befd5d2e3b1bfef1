package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.DesignTokens.Sizes

// The bottom sheets' frame: BottomSheetKt.java, under the names and default
// arguments its Kotlin callers use.

/** The icon on a translucent circular halo. */
@Composable
fun BottomSheetIndicatorIcon(modifier: Modifier = Modifier, helpTopic: HelpTopic) =
    BottomSheetKt.BottomSheetIndicatorIcon(modifier, helpTopic, currentComposer, 0, 0)

/** A sheet: the optional indicator icon overlapping its top edge by half, then content in a column. */
@Composable
fun BottomSheetFragmentContentWrapper(
    modifier: Modifier = Modifier,
    icon: HelpTopic? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = Sizes.xl, vertical = Sizes.xxl),
    content: @Composable ColumnScope.() -> Unit = {},
) = BottomSheetKt.BottomSheetFragmentContentWrapper(
    // The composable lambda is a Function3 on the JVM (Kotlin's own cast checks the first arity it implements, 2).
    modifier, icon, contentPadding, Function3::class.java.cast(content), currentComposer, 0, 0,
)
