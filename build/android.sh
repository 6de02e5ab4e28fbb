#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin in generate-sources):
# unpacks the .aar dependencies (classes into target/classes, test ones into
# target/test-classes), runs Debian's aapt over src/main/res and each .aar's res/
# to make the R classes and the resource apk, and writes the test_config.properties
# that Robolectric reads to find the manifest and the resources.
set -euo pipefail
target=$1
base=$(pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar/x"
res_args=() packages=() asset_args=()
for kind in main test; do
  [ "$kind" = main ] && out="$target/classes" || out="$target/test-classes"
  for aar in "$target/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar/x/$name"
    [ "$kind" = test ] && [ -e "$target/aar/main/$name.aar" ] && continue
    if [ ! -e "$dir/.$kind" ] || [ "$aar" -nt "$dir/.$kind" ] || [ ! -d "$out/android" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && (cd "$out" && jar xf "$jar")
      done
      rm -rf "$out/META-INF/MANIFEST.MF"
      touch "$dir/.$kind"
    fi
    if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "anda.travel.base${packages[*]:+:}${packages[*]}")
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=anda.travel.passenger
PROPS
