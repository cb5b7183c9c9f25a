#!/usr/bin/env bash
# Puts each AAR's classes.jar into the build's classes (so that the compilers, the tests and the start see it),
# Robolectric's into the test classes,
# makes R (for the app, for package `unnamed` and for every AAR's package) and the packaged resources that
# Robolectric reads (binary mode); copies the files of src/main/java that the lists in $2 (comma-separated) name
# into the build's source root. Run by the build in generate-sources; $1 is the build directory.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/build-src" && mkdir -p "$target/build-src"
(cd "$root/src/main/java" && for list in ${2//,/ }; do grep -v '^\s*\(#\|$\)' "$list" || true; done | while read -r pattern; do
  for file in $pattern; do cp --parents "$file" "$target/build-src/"; done
done)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/aapt
res_args=(-S "$root/src/main/res")
packages=unnamed
mkdir -p "$target/classes"
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  if [ ! -f "$aar/.unzipped" ] || [ "$file" -nt "$aar/.unzipped" ]; then
    rm -rf "$aar" && unzip -qqo "$file" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$aar" || true
    [ -f "$aar/classes.jar" ] && unzip -qqo "$aar/classes.jar" -x 'META-INF/MANIFEST.MF' 'META-INF/services/*' -d "$target/classes" || true
    touch "$aar/.unzipped"
  fi
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  if [ -d "$aar/res" ]; then
    # API 29's aapt does not know android:lStar (androidx.core's values) nor the short form <id name=.../>.
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i -e '/android:lStar/d' \
      -e 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
    res_args+=(-S "$aar/res")
  fi
done
# Robolectric's own AARs go to the test classes.
mkdir -p "$target/test-classes"
for file in "$target"/aar/test/*.aar; do
  unzip -qqo "$file" classes.jar -d "${file%.aar}" && unzip -qqo "${file%.aar}/classes.jar" -x 'META-INF/*' -d "$target/test-classes"
done
rm -rf "$gen" && mkdir -p "$gen" "$target/classes/com/android/tools"
# API 29's aapt does not know foregroundServiceType="specialUse" (API 34): aapt gets the manifest without it.
sed 's/android:foregroundServiceType="[^"]*"//' "$root/src/main/AndroidManifest.xml" > "$target/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$target/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=ru.sybetec.vpn.android
PROPS
