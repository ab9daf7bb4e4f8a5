package app.fenvedor

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.DarkText
import app.ui.theme.LocalDimens
import app.ui.theme.MutedText
import app.ui2.StatsViewModel
import com.jalrotia.fenvedor.R

/**
 * Shows value above label; active switches to the primary tint and a larger 56sp value instead of
 * 36sp.
 */
@Composable
fun StatusCard(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    active: Boolean = false
) {
    // Fades the card in when it first appears
    val fadeIn = remember { Animatable(0f) }
    // Keyed on Unit, so the fade runs once per entry into composition; recompositions neither
    // restart it nor reset the remembered Animatable.
    LaunchedEffect(Unit) {
        fadeIn.animateTo(1f)
    }

    val cardShape = RoundedCornerShape(16.dp)
    val colors = MaterialTheme.colorScheme
    val backgroundColor =
        if (active) colors.primary.copy(alpha = 0.15f) else colors.onBackground.copy(alpha = 0.08f)

    Column(
        modifier = modifier
            .background(color = backgroundColor, shape = cardShape)
            .padding(20.dp)
            .alpha(fadeIn.value),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val typography = MaterialTheme.typography

        Text(
            text = value,
            color = if (active) colors.onBackground else DarkText,
            style = typography.displayMedium.copy(
                fontSize = if (active) 56.sp else 36.sp,
                fontWeight = FontWeight.Light
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = label,
            color = colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = typography.bodySmall
        )
    }
}

@Composable
fun TimerScreen(
    onBack: () -> Unit,
    viewModel: StatsViewModel = hiltViewModel()
) {
    // Each new state emission recomposes the screen.
    val stats by viewModel.stats.collectAsState()
    val dims = LocalDimens.current
    // Controls the dialog; plain remember, so it resets to false when the activity is recreated.
    val hasConfirm = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // ─── Top bar ─────────────────────────────────────
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(dims.topBarPadding)
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = stringResource(R.string.back)
            )
        }

        IconButton(
            onClick = { hasConfirm.value = true },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(dims.topBarPadding)
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = stringResource(R.string.about)
            )
        }

        // ─── Main Content ────────────────────────────────
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = dims.screenHorizontalPadding)
                .padding(top = 72.dp, bottom = dims.screenHorizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val typography = MaterialTheme.typography
            Text(
                text = stringResource(R.string.pomodoro_timer),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = typography.titleMedium
            )

            Spacer(modifier = Modifier.height(dims.spacingSmall))

            Text(
                text = stringResource(R.string.disguised_chrome),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = typography.headlineMedium.copy(fontWeight = FontWeight.Normal)
            )

            Spacer(modifier = Modifier.height(dims.paddingMedium))

            // Status card
            StatusCard(
                value = stats.alertCount.toString(),
                label = stringResource(R.string.status),
                active = true
            )

            Spacer(modifier = Modifier.height(dims.spacingMedium))

            // Counters
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dims.spacingMedium, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weights split the row width evenly between the two cards.
                StatusCard(
                    value = stats.sessionCount.toString(),
                    label = stringResource(R.string.minutes),
                    modifier = Modifier.weight(1f)
                )

                // With integer division this is whole hours plus leftover minutes, dropping
                // seconds: 3725 gives "1h 2m", 59 gives "0m".
                val totalSecs = stats.totalActiveSeconds
                val hrs = totalSecs / 3600
                val mins = (totalSecs % 3600) / 60
                StatusCard(
                    value = if (hrs > 0) "${hrs}h ${mins}m" else "${mins}m",
                    label = stringResource(R.string.hours),
                    modifier = Modifier.weight(1f)
                )
            }

            Spacer(modifier = Modifier.height(dims.paddingMedium))
        }

        // Footer
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = dims.paddingSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val typography = MaterialTheme.typography
            Text(
                text = stringResource(R.string.calculator, "1.7.8"),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                style = typography.bodySmall
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Composition locals must be read here in composable scope, because the onClick
            // lambdas below run outside composition.
            val navigator = LocalNavigator.current
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(
                    onClick = { navigator.navigateTo(2) },
                    contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp)
                ) {
                    Text(
                        stringResource(R.string.stats),
                        style = typography.bodySmall.copy(fontSize = 11.sp),
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
                Text(
                    "·",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MutedText,
                    style = typography.labelSmall.copy(fontSize = 11.sp)
                )
                TextButton(
                    onClick = { navigator.navigateTo(3) },
                    contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp)
                ) {
                    Text(
                        stringResource(R.string.statistics),
                        style = typography.bodySmall.copy(fontSize = 11.sp),
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }
    }

    // ─── Disguise dialog ─────────────────────────────
    if (hasConfirm.value) {
        AlertDialog(
            onDismissRequest = { hasConfirm.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.setDisguiseMode(DisguiseMode.CALCULATOR)
                        hasConfirm.value = false
                    }
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { hasConfirm.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.about)) }
        )
    }
}
