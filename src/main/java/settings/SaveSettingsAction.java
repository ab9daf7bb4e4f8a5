/*
 * Suspend lambda that writes each field of one FilterSettings into the MutablePreferences it
 * receives, one DetectionSettingsKeys key per field, overwriting whatever was stored. invoke binds
 * the preferences to a fresh copy from create and runs invokeSuspend at once. The copy shares the
 * same settings object, whose fields are read only when invokeSuspend runs.
 */
package settings;

import app.attention.FilterSettings;
import app.fenvedor.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveSettingsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Handed unchanged to every copy from create.
     */
    public final FilterSettings settings;

    public SaveSettingsAction(
            final FilterSettings filterSettings,
            Continuation continuation) {
        super(2, continuation);
        this.settings = filterSettings;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation<?> continuation) {
        SaveSettingsAction action = new SaveSettingsAction(this.settings, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // All 13 keys are set, so a later read finds every detection setting present.
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.set(DetectionSettingsKeys.filterStrengthKey,
                Integer.valueOf(this.settings.filterStrength));
        mutablePreferences.set(DetectionSettingsKeys.sensitivityKey,
                Integer.valueOf(this.settings.sensitivity));
        // The int cast matches the int key; a value already in int range, such as 1500, is stored
        // unchanged.
        mutablePreferences.set(DetectionSettingsKeys.inattentionDelayMsKey,
                Integer.valueOf((int) this.settings.inattentionDelayMs));
        mutablePreferences.set(DetectionSettingsKeys.captureFpsKey,
                Integer.valueOf(this.settings.captureFps));
        mutablePreferences.set(DetectionSettingsKeys.hapticOnAlertKey,
                Boolean.valueOf(this.settings.hapticOnAlert));
        mutablePreferences.set(DetectionSettingsKeys.rearmOnBootKey,
                Boolean.valueOf(this.settings.rearmOnBoot));
        mutablePreferences.set(DetectionSettingsKeys.batteryThresholdPercentKey,
                Integer.valueOf(this.settings.batteryThresholdPercent));
        mutablePreferences.set(DetectionSettingsKeys.glassesCompatKey,
                Boolean.valueOf(this.settings.glassesCompat));
        mutablePreferences.set(DetectionSettingsKeys.overlayOnCameraBusyKey,
                Boolean.valueOf(this.settings.overlayOnCameraBusy));
        mutablePreferences.set(DetectionSettingsKeys.privacyMatrixEnabledKey,
                Boolean.valueOf(this.settings.privacyMatrixEnabled));
        // The coefficient and stripe alpha floats are stored as given, with no range check.
        mutablePreferences.set(DetectionSettingsKeys.privacyMatrixCoefficientKey,
                Float.valueOf(this.settings.privacyMatrixCoefficient));
        // Each boxed type must match its key's type: the keys are raw, so a mismatch compiles and
        // fails only when a reader casts the stored value.
        mutablePreferences.set(DetectionSettingsKeys.matrixColorArgbKey,
                Long.valueOf(this.settings.matrixColorArgb));
        mutablePreferences.set(DetectionSettingsKeys.matrixStripeAlphaKey,
                Float.valueOf(this.settings.matrixStripeAlpha));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        SaveSettingsAction action = (SaveSettingsAction) create((MutablePreferences) mutablePreferences, (Continuation) continuation);
        // create gives a new instance, so this one keeps a null preferences field.
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
