/*
 * Builds the home screen from MainViewModel state: a flow says whether the filter is on, and
 * another gives the current attention event. The screen reads the "debug" preferences flag and the
 * usage-access condition once when first composed. It reads both again on every resume, so changes
 * made in other screens or in system settings show up on return. An animated iris shows whether
 * the filter is on and whether the attention state is Iris. When debug is enabled, a panel shows
 * the latest FaceStats snapshot. Navigation to stats and settings is left to the callbacks the
 * caller passes in.
 */
@file:JvmName("DebugScreens")

package app.fenvedor

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import app.attention.AttentionEvent
import app.fenvedor.ui.FaceStats
import app.ui.MainViewModel
import app.ui.theme.AppColors
import app.ui.theme.LocalDimens
import com.jalrotia.fenvedor.R

/** Panneau debug : FSM + visages + angles d'Euler + batterie. */
@Composable
fun DebugInfoPanel(attention: AttentionEvent) {
    // Collecting the FaceStats state flow makes each new snapshot recompose the panel.
    val s by FaceStats.state.collectAsState()
    Column(
        Modifier.fillMaxWidth()
            .background(AppColors.panel.copy(alpha = 0.9f), RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Text("DEBUG", color = AppColors.active, style = MaterialTheme.typography.labelLarge)
        Spacer(Modifier.height(4.dp))
        // Shows the runtime subtype's simple name, so an AttentionEvent.Iris event prints "Iris".
        Text(text = "FSM : ${attention::class.simpleName}", color = AppColors.text, style = MaterialTheme.typography.bodySmall)
        Text(text = "Visages : ${s.faces}", color = AppColors.text, style = MaterialTheme.typography.bodySmall)
        // format uses the default locale, so the decimal separator may be a comma. For example,
        // 12.34 becomes "12.3".
        Text(text = "EulerY : %.1f°  EulerZ : %.1f°".format(s.eulerY, s.eulerZ), color = AppColors.text, style = MaterialTheme.typography.bodySmall)
        // This row appears only when battery is 0 or more. Battery and uptime are interpolated
        // before format runs, and each "%%" then becomes a single "%". With battery 80 and drain
        // 1.24, the row reads "Batterie : 80%  Drain : 1.2%".
        if (s.battery >= 0) Text(
            text = "Batterie : ${s.battery}%%  Drain : %.1f%%  Uptime : ${s.uptime}s".format(s.drain),
            color = AppColors.text, style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The colour is chosen by priority: alert, then closed, then idle. It crossfades over 300 ms.
 */
@Composable
fun drawIris(closed: Boolean, alert: Boolean) {
    val irisColor by animateColorAsState(
        if (alert) AppColors.alert else if (closed) AppColors.active else AppColors.idle,
        tween(300),
        label = "iris_color"
    )
    // The eyelid value is 1 when open and 0 when closed, and it animates over 500 ms.
    val eyelid by animateFloatAsState(if (closed) 0f else 1f, tween(500), label = "eyelid")
    // The outer ring fades in over 400 ms as closed becomes true and fades out when it becomes
    // false.
    val ringAlpha by animateFloatAsState(if (!closed) 0f else 1f, tween(400), label = "ring_alpha")
    Canvas(Modifier.size(100.dp)) {
        // Anneau en fondu autour de l'iris, iris réduit par la paupière
        val radius = size.minDimension / 2f
        // The ring's stroke is 6 dp in alert and 4 dp otherwise.
        drawCircle(irisColor.copy(alpha = ringAlpha), radius = radius, style = Stroke(width = (if (alert) 6 else 4).dp.toPx()))
        // The inner radius is radius × 0.5 × (1 − 0.8 × eyelid). On this 100 dp canvas the radius
        // is 50 dp, so closed (eyelid 0) gives 25 dp and open (eyelid 1) gives 5 dp.
        drawCircle(irisColor, radius = radius * 0.5f * (1f - 0.8f * eyelid))
    }
}

@Composable
fun HomeScreen(onOpenSettings: () -> Unit, onOpenStats: () -> Unit, viewModel: MainViewModel = viewModel()) {
    val filterOn by viewModel.filterOnUiState.collectAsState()
    val attention by viewModel.attentionUiState.collectAsState()
    val dimens = LocalDimens.current
    val context = LocalContext.current
    // Remembered so the preferences file is looked up once per composition, not on every
    // recomposition.
    val prefs = remember { context.getSharedPreferences("debug", Context.MODE_PRIVATE) }
    // Debug defaults to false when the "enabled" key is absent.
    var debug by remember { mutableStateOf(prefs.getBoolean("enabled", false)) }

    // Écouter les changements de SharedPrefs quand on revient de Settings
    val lifecycleOwner = LocalLifecycleOwner.current
    // True only when isAnyPackageInstalled holds and hasUsageStatsPermission does not. This drives
    // the permission prompt below.
    var permUsage by remember {
        mutableStateOf(
            isAnyPackageInstalled(context) && !hasUsageStatsPermission(context)
        )
    }
    // Keyed on lifecycleOwner, so a new owner gets a fresh observer. onDispose removes the
    // observer, so it does not stay registered after the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // This re-read on resume picks up a debug toggle changed while another screen was
                // in front.
                debug = prefs.getBoolean("enabled", false)
                // Re-checked on resume because the user may have granted usage access in system
                // settings.
                permUsage = isAnyPackageInstalled(context) && !hasUsageStatsPermission(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimens.edgeSpacing, vertical = dimens.edgeSpacing),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Iris animé (teinte d'alerte en mode Iris)
            val isIrisMode = attention is AttentionEvent.Iris
            // The filter state is passed as the closed flag. Filter on therefore means a large
            // iris with a visible ring, and Iris mode switches the colour to the alert tint.
            drawIris(filterOn, isIrisMode)

            Spacer(Modifier.height(dimens.spacing))

            Text(
                stringResource(R.string.app_name),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineLarge,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(dimens.labelSpacing))

            // Statut courant puis toggle
            val statusText = if (filterOn) stringResource(R.string.status_on) else stringResource(R.string.status_off)
            Text(
                statusText,
                color = when {
                    // The when checks Iris mode first, so its tint wins over the filter-on colour
                    // when both hold.
                    isIrisMode -> AppColors.irisTint
                    filterOn   -> MaterialTheme.colorScheme.primary
                    else       -> MaterialTheme.colorScheme.onSurfaceVariant
                }, style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(dimens.edgeSpacing))

            // The switch only moves when filterOnUiState emits the value set by toggleFilter.
            Switch(
                checked = filterOn, // Affiche le toggle sur son vrai état
                onCheckedChange = { viewModel.toggleFilter(it) }, // Appelé dès que tu tapes sur le switch
                modifier = Modifier.size(72.dp, 40.dp)
            )

            // Accès à l'usage manquant : texte + bouton vers les réglages système
            if (permUsage) {
                // The text and button below appear only while permUsage is true, which hides them
                // after a resume where permission is now granted.
                Spacer(Modifier.height(dimens.edgeSpacing))
                Text(
                    stringResource(R.string.settings_title),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen launch from whatever Context
                // LocalContext provides, even one that is not an Activity.
                Button(onClick = {
                    context.startActivity(
                        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }) {
                    Text(stringResource(R.string.permission_open_button), fontWeight = FontWeight.Bold)
                }
            }

            // Panneau debug, si activé dans les préférences "debug"
            if (debug) {
                Spacer(Modifier.height(dimens.panelSpacing))
                // The panel receives the same attention event that drives the iris colour, so both
                // always show the same state.
                DebugInfoPanel(attention)
            }
        }

        // Boutons en bas : statistiques à gauche, réglages à droite
        IconButton(
            onClick = onOpenStats,
            modifier = Modifier.align(Alignment.BottomStart)
                .navigationBarsPadding()
                .padding(start = dimens.edgeSpacing, bottom = dimens.edgeSpacing)
        ) { Text("Stats") }
        // This button calls onOpenSettings, although its label comes from the about_close string
        // resource.
        IconButton(
            onClick = onOpenSettings,
            modifier = Modifier.align(Alignment.BottomEnd)
                .navigationBarsPadding()
                .padding(end = dimens.edgeSpacing, bottom = dimens.edgeSpacing)
        ) { Text(stringResource(R.string.about_close)) }
    }
}
