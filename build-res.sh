#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into the build's classes folder, resources for aapt),
# runs aapt to make R and the resource package, and writes Robolectric's test_config.properties.
set -euo pipefail
build=${1:-target}
root=$(cd "$(dirname "$0")" && pwd)
work=$build/aar-unpacked
rm -rf "$work" && mkdir -p "$work" "$build/classes/com/android/tools" "$build/generated-sources/r"
res_args=() packages=()
for aar in "$build"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$work/$name"
    unzip -q -o "$aar" -d "$work/$name"
    [ -f "$work/$name/classes.jar" ] && unzip -q -o "$work/$name/classes.jar" -d "$build/classes"
    if [ -d "$work/$name/res" ] && [ -n "$(ls -A "$work/$name/res")" ]; then
        # aapt 1 reads ids only in the <item type="id"> form.
        find "$work/$name/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$work/$name/res")
        packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$build/generated-sources/r" \
    --extra-packages "$extra" -F "$build/resources.ap_"
cat > "$build/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$build" && pwd)/resources.ap_
android_custom_package=valrodex.lifecash.moneycredit.bankapproval
PROPS
