package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import unnamed.DesignTokens.ColorPalette
import unnamed.DesignTokens.Dimens
import unnamed.DesignTokens.Sizes

// The bottom sheets' frame, written from its decompiled form (BottomSheetKt.java).

/** The icon on a translucent circular halo of the same colour. */
@Composable
fun BottomSheetIndicatorIcon(modifier: Modifier = Modifier, helpTopic: HelpTopic) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Box(
            Modifier
                .size(Dimens.huge)
                .clip(CircleShape)
                .background(helpTopic.color.copy(alpha = 0.25f))
                .padding(Sizes.sm)
                .clip(CircleShape)
                .background(helpTopic.color),
            contentAlignment = Alignment.Center,
        ) {
            AppIcon(helpTopic)
        }
    }
}

/** A sheet: the optional indicator icon overlapping its top edge by half, then content in a column. */
@Composable
fun BottomSheetFragmentContentWrapper(
    modifier: Modifier = Modifier,
    icon: HelpTopic? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = Sizes.xl, vertical = Sizes.xxl),
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(modifier) {
        if (icon != null) {
            BottomSheetIndicatorIcon(
                Modifier
                    .padding(horizontal = Sizes.xl)
                    .zIndex(1f)
                    .offset(y = Dimens.huge / 2)
                    .align(Alignment.End),
                icon,
            )
        }
        Box(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppResources.Dimens.thin.dp))
                .background(ColorPalette.background)
                .padding(contentPadding)
                .navigationBarsPadding(),
        ) {
            Column(Modifier.fillMaxWidth(), content = content)
        }
    }
}
