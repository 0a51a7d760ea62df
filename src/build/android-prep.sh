#!/usr/bin/env bash
# Called by the pom (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs to target/aars/<scope>/ (Maven cannot unpack type "aar" itself: "No such archiver: 'aar'").
#  1. unpacks every AAR; classes.jar (+ libs/*.jar) go to target/classes (compile scope) or
#     target/test-classes (test scope), so javac, kotlinc and surefire see them;
#  2. links the app's res, the stand-ins' res (stubs/res) and all AAR res with aapt 1 into target/resources.ap_
#     and generates R.java for the app package, for every library package and for each stand-in library
#     whose code reads its own R;
#  3. writes com/android/tools/test_config.properties, which Robolectric reads from the test class path;
#  4. copies the .kt files that the pom's <excludes> list does not name to target/kotlin-in for kotlinc, which has
#     no exclude list.
set -euo pipefail
base=$(cd "$(dirname "$0")/../.." && pwd); t=$base/target
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
# stand-in libraries (stubs/java) whose code reads their own R
stubpkgs=(com.luck.picture.lib)
rm -rf "$t/aar" "$t/generated-sources/r" "$t/kotlin-in"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/kotlin-in"
res=() libpkgs=("${stubpkgs[@]}")
for scope in compile test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for f in "$t"/aars/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$t/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out"; done
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then libpkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
done
stubres=(); [ -d "$base/stubs/res" ] && stubres=(-S "$base/stubs/res")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${stubres[@]}" "${res[@]}" \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${libpkgs[@]}" | sort -u | paste -sd:)"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
leftout=$(sed -n 's|.*<exclude>\(.*\.kt\)</exclude>.*|\1|p' "$base/pom.xml")
(cd "$base/src/main/java" && find . -name '*.kt' | sed 's|^\./||') | while read -r f; do
  if ! grep -qxF "$f" <<<"$leftout"; then mkdir -p "$t/kotlin-in/$(dirname "$f")"; cp "$base/src/main/java/$f" "$t/kotlin-in/$f"; fi
done
