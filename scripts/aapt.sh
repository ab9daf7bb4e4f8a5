#!/bin/bash
# Link app + library (AAR) resources with Debian's aapt2 (package "aapt") into target/app.ap_,
# generate R.java for the app package and for every AAR package that declares resources,
# and write com/android/tools/test_config.properties for Robolectric.
# Needs: apt-get install aapt android-framework-res
# usage: aapt.sh BASEDIR TARGETDIR APP_PACKAGE
set -euo pipefail
B=$1; T=$2; PKG=$3
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # Android 10, API 29
W=$T/aapt; GEN=$T/generated-sources/r; CFG=$T/generated-test-resources/com/android/tools
rm -rf "$W" "$GEN"; mkdir -p "$W/flat" "$GEN" "$CFG"

# The manifest linked into app.ap_ is the one Robolectric registers activities from (the
# android_merged_manifest text file is not used for that). Like ui-test-manifest does in a Gradle
# merge, add androidx.activity.ComponentActivity so that createComposeRule() can launch it.
MAN=$W/AndroidManifest.xml
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$B/src/main/AndroidManifest.xml" > "$MAN"

# Framework attributes newer than API 29 that AAR resources use (android:lStar, API 31, in
# androidx.core's ColorStateListItem), declared at their real ids (from android-all 35's
# android.R$attr) in a tiny package "android" (id 0x01), given to aapt as an extra -I.
# It also redeclares android:foregroundServiceType (0x01010599) with the API 34 flags
# (camera, microphone, specialUse, ...); its flag names need explicit unused id numbers
# (0x0102fXXX), otherwise aapt2 resolves them to framework ids (background, checkbox, ...).
aapt2 compile --dir "$B/scripts/fw-extra/res" -o "$W/fw-extra.zip"
aapt2 link --manifest "$B/scripts/fw-extra/AndroidManifest.xml" -o "$W/fw-extra.apk" "$W/fw-extra.zip"

RES=(); PKGS=()
for d in "$T"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=("$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library needs its own R class if it declares any resource (R.txt not empty)
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

LIBS=(); i=0
for r in "${RES[@]}"; do
  i=$((i+1)); aapt2 compile --dir "$r" -o "$W/flat/$i.zip"; LIBS+=("$W/flat/$i.zip")
done
aapt2 compile --dir "$B/src/main/res" -o "$W/app.zip"
# the libraries are the base, the app's own res an overlay that wins
# fw-extra first: it also redeclares android:foregroundServiceType (API 29's has no specialUse etc.)
aapt2 link -I "$W/fw-extra.apk" -I "$FW" --manifest "$MAN" \
  "${LIBS[@]}" -R "$W/app.zip" --auto-add-overlay --no-version-vectors --warn-manifest-validation \
  --java "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} --output-text-symbols "$W/R.txt" \
  -o "$T/app.ap_"

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MAN
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
PROPS
echo "aapt2: ${#RES[@]} AAR res dirs; R classes for $PKG + ${#PKGS[@]} library packages"
