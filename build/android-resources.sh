#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs into the class folders and packs the app's
# resources with Debian's aapt v1 for Robolectric (facts in shared/build-notes.md).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/aapt" "$T/generated-sources/aapt"
mkdir -p "$T/aapt" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes/com/android/tools"

# attributes that the API 29 framework-res knows; library lines naming any other are dropped
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z_]*\):.*/\1/p' | sort -u > "$T/aapt/framework-attrs.txt"

res_args=() packages=()
for kind in main test; do
  dest=$T/classes; [ "$kind" = test ] && dest=$T/test-classes
  for aar in "$T"/aar/"$kind"/*.aar; do
    dir=$T/aar-unpacked/$kind/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"; done
    [ "$kind" = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    [ -d "$dir/res" ] || continue
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item name="\1" type="id"\/>/g'
    for attr in $(grep -rhoE '(name="| )android:[A-Za-z_]+("|=)' "$dir/res" | grep -oE 'android:[A-Za-z_]+' | sort -u | cut -d: -f2 | grep -vxF -f "$T/aapt/framework-attrs.txt"); do
      grep -rlE "(name=\"| )android:$attr(\"|=)" "$dir/res" | xargs -r sed -i -E "/(name=\"| )android:$attr(\"|=)/d"
    done
    res_args+=(-S "$dir/res")
  done
done

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FW" -J "$T/generated-sources/aapt" --extra-packages "$extra" -F "$T/aapt/resources.ap_"
# the committed R.java stays the app's R; public.xml pins its ids
rm -f "$T/generated-sources/aapt/com/galsalio/mma/manage/R.java"

mkdir -p "$T/aapt/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/aapt/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/aapt/assets
android_custom_package=com.galsalio.mma.manage
PROPS
