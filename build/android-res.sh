#!/bin/bash
# Unpacks the AAR dependencies, puts their classes into target/classes, and links the app's and
# the AARs' resources with aapt into target/resources.ap_ and R classes; writes Robolectric's
# test_config.properties. The code imports R from many package names: R is made for each.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ]; then
    # aapt (v1) reads no <id> tag and no redefined android: attribute format
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[a-z|]+" name="(android:[a-zA-Z]+)"\s*/>#<attr name="\1"/>#g' {} +
    S+=(-S "$d/res")
  fi
done
app=$(grep -rhoE "(^import [a-zA-Z0-9_.]+\.R;|\b[a-z][a-zA-Z0-9_]*(\.[a-zA-Z0-9_]+)+\.R\.[a-z]+\.)" src/main/java | sed -E "s/^import (.*)\.R;/\1/; s/\.R\.[a-z]+\.$//"; echo app.ad.util; echo app.helper.system; echo ran8.fr4.chxyvqqwgp)
pkgs=$( (echo "$app"; for d in $T/aar/*/; do if [ -d "$d/res" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; fi; done) | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$pkgs"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
