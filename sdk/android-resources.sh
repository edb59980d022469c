#!/bin/bash
# Called by sdk/pom.xml (generate-sources) as: android-resources.sh TARGET_DIR SRC_MAIN_DIR
# TARGET_DIR/aars holds the compile/runtime AARs, TARGET_DIR/aars-test all AARs incl. test scope
# (both copied by maven-dependency-plugin). This script
#  - unzips each AAR; AndroidX classes go to TARGET_DIR/classes (test-only ones to test-classes);
#    the AARs shaded into libs/ only give their res/,
#  - edits AAR resources that aapt v1 rejects but aapt2 accepted when they were built,
#  - runs aapt: R.java for the SDK and each AAR package into generated-sources/r, binary
#    resources into resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
shopt -s nullglob
t=$1 main=$(cd "$2" && pwd)
shaded='^(rxandroid|exoplayer-.*|glide|gifdecoder|flexbox)-[0-9]'   # relocated in libs/pom.xml
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
[ -d "$main/res" ] && res+=(-S "$main/res")
for aar in "$t"/aars/*.aar; do
  d=${aar%.aar} n=$(basename "${aar%.aar}")
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [[ $n =~ $shaded ]] || unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then
    # values: <id name=".."/> -> <item type="id" ..>; no format on an android: attr in a styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=("[^"]+") */>#<item type="id" name=\1/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # layouts etc.: forward @id/ references need @+id/; class names follow the relocation
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E \
      -e 's#="@id/#="@+id/#g' \
      -e 's#([^.[:alnum:]_])(com\.google\.android\.exoplayer2\.)#\1com.dordavel.\2#g' {} +
    res+=(-S "$d/res")
  fi
  # An R class only where the AAR's code uses one (non-empty R.txt): aapt v1 puts every
  # resource into each --extra-packages R.
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    case $p in
      rx.*|com.google.android.exoplayer2*) p=com.dordavel.$p ;;
      com.bumptech.glide*|com.google.android.flexbox*) p=io.channel.$p ;;
    esac
    pkgs+=("$p")
  fi
done
for aar in "$t"/aars-test/*.aar; do   # test scope only (androidx.test:monitor for Robolectric)
  if [ ! -e "$t/aars/${aar##*/}" ]; then
    unzip -qo -p "$aar" classes.jar > "$t/test.jar" && unzip -qo "$t/test.jar" -d "$t/test-classes"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -I /usr/share/android-framework-res/framework-res.apk \
  -M "$main/AndroidManifest.xml" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.dordavel.channel.plugin.android
EOF
