#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin at generate-sources):
#  1. unpack every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}/
#     and merge their classes.jar (+ libs/*.jar) into target/aar-classes (main) and
#     target/aar-test-classes (test-only AARs such as androidx.test:monitor);
#  2. aapt2 compile the resources of every AAR and of the app, aapt2 link them against
#     Debian's framework-res.apk into target/android/resources.ap_ (Robolectric reads it);
#  3. generate R.java for the app package, the extra app package(s) and every AAR package
#     (AAR classes reference their own R) into target/generated-sources/android-r.
#
# usage: android-resources.sh <basedir> <build-dir>
# needs: apt-get install -y aapt android-framework-res   (aapt brings /usr/bin/aapt2)
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
APP_PACKAGE=${APP_PACKAGE:-com.lanreza.paysdk}
EXTRA_APP_PACKAGES=${EXTRA_APP_PACKAGES:-com.foowe.rummy.gpzin}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
# app resource directories, lowest priority first
RES_DIRS=("$BASEDIR/src/main/res")

if ! command -v "$AAPT2" >/dev/null 2>&1; then
  echo "aapt2 not found; install it with: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
if [ ! -f "$FRAMEWORK_RES" ]; then
  echo "$FRAMEWORK_RES missing; install it with: apt-get install -y android-framework-res" >&2
  exit 1
fi

AAR_FILES=$TARGET/aar-files
AARS=$TARGET/aar
WORK=$TARGET/android
GEN=$TARGET/generated-sources/android-r
rm -rf "$AARS" "$TARGET/aar-classes" "$TARGET/aar-test-classes" "$WORK" "$GEN"
mkdir -p "$AARS" "$TARGET/aar-classes" "$TARGET/aar-test-classes" "$WORK/flat" "$WORK/assets" "$GEN"

extract() { # archive destination
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    mkdir -p "$2" && (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1")
  fi
}

overlays=()
packages=()
IFS=: read -r -a extra_app <<< "$EXTRA_APP_PACKAGES"
packages+=("${extra_app[@]}")

for scope in main test; do
  classes=$TARGET/aar-classes
  [ "$scope" = test ] && classes=$TARGET/aar-test-classes
  for aar in "$AAR_FILES/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$AARS/$name
    extract "$aar" "$dir"
    if [ -f "$dir/classes.jar" ]; then extract "$dir/classes.jar" "$classes"; fi
    for lib in "$dir"/libs/*.jar; do
      if [ -f "$lib" ]; then extract "$lib" "$classes"; fi
    done
    if [ -f "$dir/AndroidManifest.xml" ]; then
      pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
      if [ -n "$pkg" ]; then packages+=("$pkg"); fi
    fi
    # library resources first: with --auto-add-overlay the last -R wins, so the app's come last
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      "$AAPT2" compile --dir "$dir/res" -o "$WORK/flat/lib-$name.zip"
      overlays+=(-R "$WORK/flat/lib-$name.zip")
    fi
    if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$WORK/assets/"; fi
  done
done

i=0
for res in "${RES_DIRS[@]}"; do
  [ -d "$res" ] || continue
  "$AAPT2" compile --dir "$res" -o "$WORK/flat/app-$i.zip"
  overlays+=(-R "$WORK/flat/app-$i.zip")
  i=$((i + 1))
done
if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets/." "$WORK/assets/"; fi

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)

"$AAPT2" link \
  -o "$WORK/resources.ap_" \
  -I "$FRAMEWORK_RES" \
  --manifest "$MANIFEST" \
  --java "$GEN" \
  --extra-packages "$extra" \
  --auto-add-overlay \
  --warn-manifest-validation \
  -A "$WORK/assets" \
  "${overlays[@]}"
[ -z "${ANDROID_RES_VERBOSE:-}" ] || echo "android-resources: linked $(( ${#overlays[@]} / 2 )) resource sets; R for $APP_PACKAGE:$extra"
