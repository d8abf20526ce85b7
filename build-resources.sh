#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the classes of the AARs that copy-dependencies left in
# target/aar-main and target/aar-test onto the class paths, compiles the resources with aapt into
# the R classes and the resource apk, and tells Robolectric where the manifest, assets and apk are.
set -e
cd "$(dirname "$0")"
target=$PWD/target
res=()
packages=()
for scope in main test; do
  classes=$target/classes
  [ $scope = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target"/aar-$scope/*.aar; do
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    [ $scope = test ] && [ -d "$dir" ] && continue
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    [ $scope = main ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  done
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=bird.stickerforwhatsapp.avtechlab
END
