/*
 * Shows a screen where the user picks a vehicle color from every VehicleColor value and confirms
 * the choice. The fragment hosts Compose content inside a ComposeView. The body collects the view
 * model's color state, and the list marks the row equal to that state with a check icon. Tapping a
 * row calls setColor, and the Continue button calls saveColor with the fragment's
 * notifyDestroyView as its callback. Instances are meant to come from create, which sets the
 * delegate before the fragment is used.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vw.remote.R
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EditVehicleColorFragment : BaseViewModelFragment<PairingUiState>(),
    RetainInstanceOwner {

    /**
     * Resolved lazily through Koin's viewModel delegate on first access, which happens when the
     * composable body is first built.
     */
    private val viewModel: VehicleColorViewModel by viewModel()
    val showToolbar = true
    override fun defaultTitle(): String = DesignTokens.getString(R.string.got_it)

    companion object {
        fun create(): EditVehicleColorFragment {
            val fragment = EditVehicleColorFragment()
            // A fresh PairingUiState is assigned before the fragment is returned; constructing the
            // fragment directly skips this step.
            fragment.delegate = PairingUiState()
            return fragment
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Falls back to requireContext() when no container is supplied, so the fragment must
        // already be attached at this point.
        return ComposeView(container?.context ?: requireContext()).apply {
            // Setting isTransitionGroup makes fragment transitions animate this view as one unit
            // rather than its individual children.
            isTransitionGroup = true
            setContent {
                // Any Text without an explicit style inherits the body style from here; the row
                // labels override it with the label style.
                ProvideTextStyle(DesignTokens.TextStyles.body) {
                    // The back callback is a reference to notifyDestroyView, which is handed to
                    // saveColor when Continue is tapped.
                    EditVehicleColorFragmentBody(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = DesignTokens.Sizes.screenPadding,
                                vertical = DesignTokens.Sizes.lg
                            ),
                        viewModel = viewModel,
                        onBack = this@EditVehicleColorFragment::notifyDestroyView
                    )
                }
            }
        }
    }

    @Composable
    private fun EditVehicleColorFragmentBody(
        modifier: Modifier,
        viewModel: VehicleColorViewModel,
        onBack: () -> Unit
    ) {
        // collectAsState without an initial value reads a StateFlow, so each new color emission
        // recomposes the list and moves the check mark.
        val selectedRecord by viewModel.color.collectAsState()

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md)
        ) {
            // weight(1f) gives the list all the height the button does not use, which keeps the
            // button at the bottom of the column.
            ColorList(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                selected = selectedRecord,
                onSelect = viewModel::setColor
            )

            // Saving goes through the view model together with onBack; when onBack runs is decided
            // inside saveColor.
            VWPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.continue_button),
                onClick = {
                    viewModel.saveColor(onBack)
                }
            )
        }
    }

    @Composable
    private fun ColorList(
        modifier: Modifier,
        selected: VehicleColor,
        onSelect: (VehicleColor) -> Unit
    ) {
        // The extra 100.dp bottom content padding adds scroll room after the last row.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.xs)
        ) {
            // Builds one row per VehicleColor constant in declaration order; because selected is a
            // non-null enum value, exactly one row compares equal and shows the check.
            items(VehicleColor.values()) { record ->
                VehicleColorListItem(
                    modifier = Modifier.fillMaxWidth(),
                    record = record,
                    selected = record == selected,
                    onClick = { onSelect(record) }
                )
            }
        }
    }

    @Composable
    private fun VehicleColorListItem(
        modifier: Modifier,
        record: VehicleColor,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        // One shape is shared by the row border, the clip and the swatch, so all their corners
        // match.
        val shape = RoundedCornerShape(CornerSize(DesignTokens.Sizes.sm))
        // The clip comes before clickable so that the press ripple stays inside the rounded
        // corners.
        Box(
            modifier = modifier.then(
                Modifier
                    .border(DesignTokens.Sizes.borderWidth, DesignTokens.ColorPalette.border, shape)
                    .clip(shape)
                    .clickable(onClick = onClick)
            )
        ) {
            Row(
                modifier = Modifier.padding(DesignTokens.Sizes.md),
                horizontalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color swatch
                Box(
                    modifier = Modifier
                        .size(DesignTokens.Sizes.lg)
                        .background(colorResource(record.colorRes), shape)
                        .border(DesignTokens.Sizes.borderWidth, DesignTokens.ColorPalette.border, shape)
                )

                // The label's weight(1f) takes the remaining width, which pushes the check icon to
                // the row's end.
                Text(
                    text = stringResource(record.label),
                    modifier = Modifier.weight(1f),
                    style = DesignTokens.TextStyles.label
                )

                // With a null contentDescription, accessibility services do not announce the check
                // icon separately.
                if (selected) {
                    Image(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier.size(DesignTokens.Sizes.iconSize)
                    )
                }
            }
        }
    }
}
