#!/bin/bash
# Run by Maven (exec-maven-plugin at generate-sources) as: bash tools/aapt.sh <app package> <target dir>
# Needs unzip, Debian's aapt (v1) and /usr/share/android-framework-res/framework-res.apk (API 29).
# Input: target/aar/<scope>/*.aar, copied there by dependency:copy-dependencies.
# Output: the AARs' classes in target/classes (test-scope ones in target/test-classes), R for the app and
# every library package in target/generated-sources/r, target/resources.ap_ and the
# com/android/tools/test_config.properties through which Robolectric loads that resource APK.
set -euo pipefail
pkg=$1; T=$2
res=(-S src/main/res); extra=()
for f in "$T"/aar/*/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  case $f in */test/*) out=$T/test-classes;; *) out=$T/classes;; esac
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  [ "$out" = "$T/classes" ] || continue            # test-scope AARs: classes only
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && extra+=("$p")                     # every library gets its own R
  [ -d "$d/res" ] || continue
  # aapt v1 rejects some of what aapt2 builds: <id name=".."/>, a format on an android: attr,
  # "30%" dimens, an @id/x used before its @+id/x; API 30+ qualifiers name attrs API 29 lacks
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
         -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
         -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
         -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  rm -rf "$d"/res/*-v3[0-9]*
  res+=(-S "$d/res")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
P
