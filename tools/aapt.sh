#!/usr/bin/env bash
# Builds the Android side that Gradle would: unpacks each AAR's classes for javac and Robolectric,
# runs Debian's aapt over the app's and the AARs' resources (R classes and the resource APK), and
# tells Robolectric where they are. Argument: the build directory.
set -euo pipefail
b=$1
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$b/classes" "$b/test-classes/com/android/tools" "$b/generated-sources/r"
res=(-S "$top/src/main/res")
packages=(com.bratalia.appwall com.dotools.webview.x5)
for file in "$b"/aar/*.aar; do
  aar=${file%.aar}
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  case $(basename "$aar") in
    monitor-*|espresso-idling-resource-*) out="$b/test-classes" ;;
    *) out="$b/classes" ;;
  esac
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$aar/res" ] && [ -s "$aar/R.txt" ]; then
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$top/src/main/assets" -I "$framework" -J "$b/generated-sources/r" -F "$b/app.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$b/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$b/app.ap_
android_custom_package=com.cytedex.netradio
PROPS
