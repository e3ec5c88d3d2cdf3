#!/usr/bin/env bash
# Prepares what Maven can't: puts the classes of the AAR libraries on the class path and links the
# app's resources with theirs through Debian's aapt, which writes R.java for com.lantalio.qua, the
# extra packages the code imports R from, and each library, plus the resource package Robolectric loads.
set -euo pipefail
base=$(cd "$1" && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=(com.lantalio.patch com.lantalio.framework qunar.sdk.pay)
for aar in "$t"/aars/*.aar "$t"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  d=$t/aar/$(basename "$aar" .aar)
  mkdir -p "$d" && (cd "$d" && unzip -qo "$aar")
  case $aar in */test-aars/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  # exit 11: a jar with nothing beside META-INF
  if [ -f "$d/classes.jar" ]; then (cd "$out" && unzip -qo "$d/classes.jar" -x 'META-INF/*' 2>/dev/null) || [ $? = 11 ]; fi
  case $aar in */test-aars/*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.lantalio.qua
EOT
